package com.mimelix.preschoolworksheets.alphabets.create;

import android.content.Context;

import com.mimelix.preschoolworksheets.alphabets.tools.DisplayManager;

/** The screen's size in pixels, as the colouring and matching screens lay out their pictures. */
public class ScreenWH {

    public static int getWidth(Context context) {
        return DisplayManager.getScreenWidth(context);
    }

    public static int getHeight(Context context) {
        return DisplayManager.getScreenHeight(context);
    }
}
