package com.mimelix.preschoolworksheets.alphabets.ads;

/** One app of the more-apps catalogue: its banner file, its package name, and its tab. */
public class AdItem {
    private final String path;
    private final String link;
    private final boolean forGrownUps;

    public AdItem(String path, String link, boolean forGrownUps) {
        this.path = path;
        this.link = link;
        this.forGrownUps = forGrownUps;
    }

    public String getPath() {
        return path;
    }

    public String getLink() {
        return link;
    }

    public boolean isForGrownUps() {
        return forGrownUps;
    }
}
