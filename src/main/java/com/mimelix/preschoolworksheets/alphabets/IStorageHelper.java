package com.mimelix.preschoolworksheets.alphabets;

import android.content.Context;

/**
 * Storage helper of the jigsaw screens; they only construct it with themselves.
 */
public class IStorageHelper {

    private final Context context;

    public IStorageHelper(Context context) {
        this.context = context;
    }
}
