/*
 * Reads and writes the app's stored settings through Android SharedPreferences. An instance holds
 * one int (getValue / save) in its own file and key, while the static buy-choice calls and the
 * instance calls for flags, fetch dates, catalogue responses and download marks all share the one
 * app-wide "pref_name" file; the music flag has a file of its own. Every write uses apply(), which
 * updates the in-memory values at once and writes to disk in the background, so a read right after
 * a save already sees the new value.
 */
package com.mimelix.preschoolworksheets.alphabets;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored settings. An instance keeps one int value (getValue / save) under the file and key it
 * was made with, so the launch counter and the "never rate" flag stay apart. The named settings
 * below are app-wide: every instance reads and writes them in the same place, whatever names it
 * was made with. The music flag lives in the "name_music" file under "key_music", where the
 * drawing screens read it directly.
 */
public class SharedPreference {
    /**
     * The app-wide file behind settings(); every key below lives in it except the two music ones.
     */
    private static final String SETTINGS = "pref_name";
    private static final String MUSIC_FILE = "name_music";
    private static final String MUSIC_KEY = "key_music";
    private static final String BUY_CHOICE = "buy_choice";
    private static final String BUY_PLAY_PASS = "buy_play_pass";
    private static final String FIRST_TIME_PLAY_PASS = "first_time_play_pass";
    private static final String DIALOG_NO_SHOW = "dialog_no_show";
    private static final String STORAGE_PERMISSION_NEVER = "storage_permission_never";
    private static final String MORE_APPS_FETCH = "more_apps_fetch";
    private static final String MORE_APPS_FETCH_GROWN = "more_apps_fetch_grown";
    private static final String DOWNLOADS_KIDS = "downloads_kids";
    private static final String DOWNLOADS_GROWN = "downloads_grown";
    private static final String PARENT_VERIFIED = "parent_verified";
    private static final String SHOW_LEARN_DRAW_TUTORIAL = "show_learn_draw_tutorial";

    /**
     * File and key of this instance's one int; two instances made with different names keep
     * separate values.
     */
    private final String prefName;
    private final String prefKey;

    public SharedPreference(String prefName, String prefKey) {
        this.prefName = prefName;
        this.prefKey = prefKey;
    }

    /**
     * Opened again on each call rather than kept, so the static methods need only a Context;
     * Android keeps a loaded preferences file in memory, so repeat calls don't reread it.
     */
    private static SharedPreferences settings(Context context) {
        return context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }

    /** 0 when nothing was bought; 1 when the ad removal was bought. */
    public static int getBuyChoice(Context context) {
        return settings(context).getInt(BUY_CHOICE, 0);
    }

    /**
     * Any int can be stored; the billing code stores 1, and MyAdmob treats any value above 0 as
     * bought.
     */
    public static void setBuyChoice(Context context, int buyChoice) {
        settings(context).edit().putInt(BUY_CHOICE, buyChoice).apply();
    }

    public static boolean getBuyPlayPass(Context context) {
        return settings(context).getBoolean(BUY_PLAY_PASS, false);
    }

    /**
     * 0 until save has run for this file and key, so a counter kept here starts at 0.
     */
    public int getValue(Context context) {
        return context.getSharedPreferences(prefName, Context.MODE_PRIVATE).getInt(prefKey, 0);
    }

    public void save(Context context, int value) {
        context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().putInt(prefKey, value).apply();
    }

    /**
     * false (music off) until saved; the instance's own names play no part here.
     */
    public boolean getSettingMusic(Context context) {
        return context.getSharedPreferences(MUSIC_FILE, Context.MODE_PRIVATE).getBoolean(MUSIC_KEY, false);
    }

    public void saveSettingMusic(Context context, boolean musicOn) {
        context.getSharedPreferences(MUSIC_FILE, Context.MODE_PRIVATE).edit().putBoolean(MUSIC_KEY, musicOn).apply();
    }

    /**
     * Defaults to true, so a fresh install counts as first time until saveFirstTimePlayPass(false)
     * runs.
     */
    public boolean getFirstTimePlayPass(Context context) {
        return settings(context).getBoolean(FIRST_TIME_PLAY_PASS, true);
    }

    public void saveFirstTimePlayPass(Context context, boolean firstTime) {
        settings(context).edit().putBoolean(FIRST_TIME_PLAY_PASS, firstTime).apply();
    }

    public boolean getDialogNoShow(Context context) {
        return settings(context).getBoolean(DIALOG_NO_SHOW, false);
    }

    public void saveDialogNoShow(Context context, boolean noShow) {
        settings(context).edit().putBoolean(DIALOG_NO_SHOW, noShow).apply();
    }

    public boolean getStoragePermissionNever(Context context) {
        return settings(context).getBoolean(STORAGE_PERMISSION_NEVER, false);
    }

    public void saveStoragePermissionNever(Context context, boolean never) {
        settings(context).edit().putBoolean(STORAGE_PERMISSION_NEVER, never).apply();
    }

    /** The date part of the kids catalogue last fetched; "" before the first fetch. */
    public String getMoreAppsFetch(Context context) {
        return settings(context).getString(MORE_APPS_FETCH, "");
    }

    public void setMoreAppsFetch(Context context, String date) {
        settings(context).edit().putString(MORE_APPS_FETCH, date).apply();
    }

    /** The date part of the grown-ups catalogue last fetched; "" before the first fetch. */
    public String getMoreAppsFetchGrown(Context context) {
        return settings(context).getString(MORE_APPS_FETCH_GROWN, "");
    }

    public void setMoreAppsFetchGrown(Context context, String date) {
        settings(context).edit().putString(MORE_APPS_FETCH_GROWN, date).apply();
    }

    /**
     * The response is stored as given and replaces the previous one.
     */
    public void saveDownloadsKids(Context context, String response) {
        settings(context).edit().putString(DOWNLOADS_KIDS, response).apply();
    }

    public void saveDownloadsGrown(Context context, String response) {
        settings(context).edit().putString(DOWNLOADS_GROWN, response).apply();
    }

    /**
     * false until setParentVerified(true) is called.
     */
    public boolean getParentVerified(Context context) {
        return settings(context).getBoolean(PARENT_VERIFIED, false);
    }

    public void setParentVerified(Context context, boolean verified) {
        settings(context).edit().putBoolean(PARENT_VERIFIED, verified).apply();
    }

    /**
     * Each book and position has its own key: book 2, position 5 reads "downloaded_2_5"; an item
     * never marked reads false.
     */
    public boolean isItemDownloaded(Context context, int position, int book) {
        return settings(context).getBoolean("downloaded_" + book + "_" + position, false);
    }

    public void setItemDownloaded(Context context, int position, boolean downloaded, int book) {
        settings(context).edit().putBoolean("downloaded_" + book + "_" + position, downloaded).apply();
    }

    /**
     * Defaults to true, so the tutorial shows until saveShowLearnDrawTutorial(false) is called.
     */
    public boolean getShowLearnDrawTutorial(Context context) {
        return settings(context).getBoolean(SHOW_LEARN_DRAW_TUTORIAL, true);
    }

    public void saveShowLearnDrawTutorial(Context context, boolean show) {
        settings(context).edit().putBoolean(SHOW_LEARN_DRAW_TUTORIAL, show).apply();
    }
}
