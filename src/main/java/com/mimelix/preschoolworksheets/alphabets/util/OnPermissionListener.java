package com.mimelix.preschoolworksheets.alphabets.util;

/** Which way a permission request went (see PermissionRequest). */
public interface OnPermissionListener {

    /** Nothing needs to be asked: the app may go on. */
    void onUpperVersionPermission(String[] permissions);

    /** The user must be asked for these permissions (or sent to the settings). */
    void onPermissionDialog(String[] permissions);

    /** An old system that grants at install time: ask for the write permission. */
    void onLowerVersionPermission(String[] permissions);
}
