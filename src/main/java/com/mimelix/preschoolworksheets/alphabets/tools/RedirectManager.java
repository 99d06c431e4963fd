package com.mimelix.preschoolworksheets.alphabets.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.mimelix.preschoolworksheets.alphabets.MyConstant;

/**
 * Opens pages outside the app: store pages, the studio's other apps, its YouTube channel.
 * Callers may pass the application context, so each intent starts a new task.
 */
public class RedirectManager {

    public static void rateUs(Context context) {
        openStore(context, context.getPackageName());
    }

    /** The store page of the app with this package name. */
    public static void openStore(Context context, String packageName) {
        open(context, "market://details?id=" + packageName);
    }

    public static void moreApps(Context context) {
        open(context, MyConstant.moreAppLink);
    }

    public static void openYoutube(Context context) {
        open(context, MyConstant.youtubeLink);
    }

    private static void open(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("RedirectManager", "no app opens " + link);
        }
    }
}
