package com.mimelix.preschoolworksheets.alphabets;

import android.content.Context;

/**
 * Download helper of the jigsaw screens; they only construct it with themselves.
 */
public class DownloadHelper {

    private final Context context;

    public DownloadHelper(Context context) {
        this.context = context;
    }
}
