/*
 * Stand-in for Google Mobile Ads, which is not rebuilt here: no ad is ever served. initialize
 * only records that the SDK was started; banners and interstitials fail to load (see AdView and
 * interstitial.InterstitialAd), so the app's no-ad paths run.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {
    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        if (!initialized) {
            initialized = true;
            Log.d("MobileAds", "initialized (stand-in: no ad is served)");
        }
    }
}
