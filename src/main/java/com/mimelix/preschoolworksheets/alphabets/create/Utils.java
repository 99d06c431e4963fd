/*
 * Static helpers for the colouring and game screens: a network check delegated to NetworkStats,
 * full-screen mode for an activity's window, and hiding a dialog's bars through HideNavigation.
 */
package com.mimelix.preschoolworksheets.alphabets.create;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import com.mimelix.preschoolworksheets.alphabets.tools.HideNavigation;
import com.mimelix.preschoolworksheets.alphabets.tools.NetworkStats;

/** Screen and network helpers of the colouring and game screens. */
public class Utils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkStats.isNetworkAvailable(context);
    }

    public static void hideStatusBar(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void hideNavigationDialog(Dialog dialog) {
        // A dialog that has no window yet has nothing to hide, so the method returns without
        // calling HideNavigation.
        if (dialog.getWindow() == null) {
            return;
        }
        HideNavigation.hideBars(dialog.getWindow());
    }
}
