package com.mimelix.preschoolworksheets.alphabets.util;

import android.content.Context;

import com.mimelix.preschoolworksheets.alphabets.MyConstant;

/**
 * The app's remote settings. No remote-config service is reachable here, so the defaults apply:
 * the new-app promotion may be shown.
 */
public class FirebaseConfig {

    public FirebaseConfig(Context context) {
        MyConstant.showNewApp = true;
    }
}
