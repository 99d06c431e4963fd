/*
 * Sorts a storage write request into one of three listener callbacks by platform level and grant
 * state, calling exactly one of them, synchronously. Below Android 6 the permission comes with
 * installation, Android 10 and later need none, and in between it is needed only if it hasn't been
 * granted. PermissionRequestNotification overrides the entry point and reuses isGranted.
 */
package com.mimelix.preschoolworksheets.alphabets.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Decides whether saving a picture needs the storage permission first. From Android 10 the
 * gallery takes new pictures without it.
 */
public class PermissionRequest {
    protected final Activity activity;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public void requestPermissionWrite(OnPermissionListener listener) {
        String[] write = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Example: API 22 gives onLowerVersionPermission, API 29 gives onUpperVersionPermission
        // with an empty array, and API 26 without the grant gives onPermissionDialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            listener.onLowerVersionPermission(write);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || isGranted(write[0])) {
            listener.onUpperVersionPermission(new String[0]);
        } else {
            listener.onPermissionDialog(write);
        }
    }

    protected boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
