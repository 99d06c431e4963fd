package com.mimelix.preschoolworksheets.alphabets.util;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

/**
 * The first-launch request: like PermissionRequest, and from Android 13 it also asks to post
 * notifications, so that the app can tell when a picture was saved.
 */
public class PermissionRequestNotification extends PermissionRequest {

    public PermissionRequestNotification(Activity activity) {
        super(activity);
    }

    @Override
    public void requestPermissionWrite(OnPermissionListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && !isGranted(Manifest.permission.POST_NOTIFICATIONS)) {
            listener.onPermissionDialog(new String[]{Manifest.permission.POST_NOTIFICATIONS});
        } else {
            super.requestPermissionWrite(listener);
        }
    }
}
