package com.mimelix.preschoolworksheets.alphabets.ads;

import android.app.Activity;

import com.mimelix.preschoolworksheets.alphabets.tools.NetworkStats;

import java.util.ArrayList;

/**
 * The in-house promotion. start() refreshes, when online, the kids catalogue and its banners from
 * the more-apps server; MoreApps.readJson picks promoteMain from what was saved, the app that
 * NewApp then promotes (null until a catalogue and its banners are saved).
 */
public class AdManager {
    public static AdItem promoteMain;
    private final Activity activity;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        if (!NetworkStats.isNetworkAvailable(activity)) {
            return;
        }
        MoreAppsNew moreAppsNew = new MoreAppsNew(activity.getApplicationContext());
        moreAppsNew.passInterfaceRef(new OnItemDownloadListenerNew() {
            @Override
            public void onDownload(AdItem item) {
            }

            @Override
            public void onCompleteDownloadPass(ArrayList<AdItem> mDownloadList) {
            }

            @Override
            public void onCompleteCheck(boolean isCompleteDownload) {
            }

            @Override
            public void alreadyFetch(boolean isFetched, boolean isGrownUps) {
            }
        });
        moreAppsNew.startNetworking("abc_bann_json");
    }
}
