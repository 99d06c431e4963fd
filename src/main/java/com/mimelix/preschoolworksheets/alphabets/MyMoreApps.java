package com.mimelix.preschoolworksheets.alphabets;

/** One of the studio's other apps: its icon and its store link. */
public class MyMoreApps {
    private final int icon;
    private final String link;

    public MyMoreApps(int icon, String link) {
        this.icon = icon;
        this.link = link;
    }
}
