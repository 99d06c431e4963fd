/*
 * Loads and shows AdMob interstitials through static state shared by every screen: createAd keeps
 * the latest listener and, when ads are allowed, stores the loaded ad; showInterstitial shows that
 * ad once and clears it, so each show needs a fresh createAd. ColorByNumberActivity, for one,
 * calls createAd in onCreate and showInterstitial as it leaves.
 */
package com.mimelix.preschoolworksheets.alphabets.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.SharedPreference;

/**
 * Full-screen ads between games: createAd loads one, showInterstitial shows it if one loaded.
 * Nothing is loaded for buyers or without ad consent.
 */
public class MyAdmob {

    public interface AdListener {
        void OnLoad();

        void OnClose();

        void OnFailed();
    }

    private static InterstitialAd interstitialAd;
    /**
     * The listener of the latest createAd call; showInterstitial tells it when the shown ad
     * closes.
     */
    private static AdListener adListener;

    public static void createAd(Activity activity, AdListener listener) {
        adListener = listener;
        // The listener still hears OnFailed, so a screen waiting on the load goes on without an
        // ad.
        if (!MyConstant.canShowAd || SharedPreference.getBuyChoice(activity) > 0) {
            if (listener != null) {
                listener.OnFailed();
            }
            return;
        }
        InterstitialAd.load(activity, MyConstant.InterstitialAd_id, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        MyConstant.isAdmobInterstialLoadFailed = false;
                        if (listener != null) {
                            listener.OnLoad();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        interstitialAd = null;
                        MyConstant.isAdmobInterstialLoadFailed = true;
                        if (listener != null) {
                            listener.OnFailed();
                        }
                    }
                });
    }

    public static void showInterstitial(Activity activity) {
        if (interstitialAd == null) {
            return;
        }
        // Taken now so a createAd made while the ad is up can't redirect this ad's close.
        AdListener listener = adListener;
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (listener != null) {
                    listener.OnClose();
                }
            }
        });
        interstitialAd.show(activity);
        interstitialAd = null;
    }
}
