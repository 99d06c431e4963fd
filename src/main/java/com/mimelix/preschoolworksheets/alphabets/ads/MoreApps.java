/*
 * Reads the saved kids catalogue, expected as {"data": [{COL_FIRST: banner file name in ad_dir,
 * COL_SECOND: package name}]}, and stores in AdManager.promoteMain the first listed app whose
 * banner file exists and which is not installed.
 */
package com.mimelix.preschoolworksheets.alphabets.ads;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.mimelix.preschoolworksheets.alphabets.tools.JsonManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * The studio's other apps as last fetched (the kids catalogue that MoreAppsNew keeps): it picks
 * the app to promote, the first listed one that is not installed and whose banner is saved.
 */
public class MoreApps {
    private final Context context;

    public MoreApps(Context context) {
        this.context = context.getApplicationContext();
    }

    public void readJson() {
        String json = JsonManager.getData(context, MoreAppsNew.ad_dir, MoreAppsNew.FILE_TXT);
        // Nothing saved yet: promoteMain keeps whatever it held.
        if (json.isEmpty()) {
            return;
        }
        File dir = context.getDir(MoreAppsNew.ad_dir, Context.MODE_PRIVATE);
        try {
            JSONArray apps = new JSONObject(json).getJSONArray("data");
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                File banner = new File(dir, app.getString(MoreAppsNew.COL_FIRST));
                String packageName = app.getString(MoreAppsNew.COL_SECOND);
                // If no entry passes, promoteMain is left unchanged rather than cleared.
                if (banner.exists() && !isInstalled(packageName)) {
                    AdManager.promoteMain = new AdItem(banner.getAbsolutePath(), packageName, false);
                    return;
                }
            }
        } catch (JSONException e) {
            // One malformed entry ends the scan; the entries after it are not tried.
            Log.w("MoreApps", "readJson: " + e);
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that isn't installed, and
            // that exception is the not-installed answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
