/*
 * Puts an activity's window into sticky immersive mode: the status and navigation bars are hidden,
 * and the layout flags place content behind them. The flags are set on the decor view, so they
 * apply to the whole window.
 */
package com.mimelix.preschoolworksheets.alphabets.tools;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/** Full-screen play: hides the status and navigation bars until the child swipes them in. */
public class HideNavigation {

    public static void hideBackButtonBar(Activity activity) {
        hideBars(activity.getWindow());
    }

    public static void hideBars(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
