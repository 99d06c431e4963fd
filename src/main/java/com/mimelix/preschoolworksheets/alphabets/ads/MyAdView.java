/*
 * Adds an AdMob BANNER-size AdView for MyConstant.BannerAd_id to the given container and starts
 * its load; when the load fails the view is taken out again.
 */
package com.mimelix.preschoolworksheets.alphabets.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;

/** A banner ad in a screen's ad container; the container is emptied when no ad comes. */
public class MyAdView {
    private final Activity activity;

    public MyAdView(Activity activity) {
        this.activity = activity;
    }

    public void SetAD(FrameLayout adContainerView) {
        // With ads off the container is left untouched, whatever it holds.
        if (!MyConstant.canShowAd) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(MyConstant.BannerAd_id);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                adContainerView.removeView(adView);
            }
        });
        // Emptied first so calling SetAD again replaces the banner instead of stacking a second
        // one.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
