package com.mimelix.preschoolworksheets.alphabets.ads;

import android.app.Activity;

import com.mimelix.preschoolworksheets.alphabets.tools.NetworkStats;

import java.util.ArrayList;

/**
 * The in-house promotion: when online it refreshes the kids catalogue and its banners from the
 * more-apps server, then picks the app that NewApp promotes (promoteMain stays null until then).
 */
public class AdManager {
    public static AdItem promoteMain;
    private final Activity activity;
    private boolean picked;

    public AdManager(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        if (promoteMain != null || !NetworkStats.isNetworkAvailable(activity)) {
            return;
        }
        MoreAppsNew moreAppsNew = new MoreAppsNew(activity.getApplicationContext());
        moreAppsNew.passInterfaceRef(new OnItemDownloadListenerNew() {
            @Override
            public void onDownload(AdItem item) {
                pick();
            }

            @Override
            public void onCompleteDownloadPass(ArrayList<AdItem> mDownloadList) {
            }

            @Override
            public void onCompleteCheck(boolean isCompleteDownload) {
            }

            @Override
            public void alreadyFetch(boolean isFetched, boolean isGrownUps) {
                pick();
            }
        });
        moreAppsNew.startNetworking("abc_bann_json");
    }

    private void pick() {
        if (!picked) {
            new MoreApps(activity).readJson();
            picked = promoteMain != null;
        }
    }
}
