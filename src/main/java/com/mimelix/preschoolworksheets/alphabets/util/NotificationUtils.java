/*
 * Removes every notification this app has posted, and does nothing when the notification service
 * is unavailable.
 */
package com.mimelix.preschoolworksheets.alphabets.util;

import android.app.NotificationManager;
import android.content.Context;

/** The app's notifications in the status bar. */
public class NotificationUtils {

    public static void clearNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
