/*
 * Holds one gallery entry. picture is a resource id string when isLocal is true, and a file path
 * otherwise. dir names the array or folder, and max is the image count.
 */
package com.mimelix.preschoolworksheets.alphabets.learndraw.how_to_draw;

public class LearnItem {
    String picture;
    String dir;
    int max;
    boolean isLocal;
    public LearnItem(String picture, String dir, int max, boolean isLocal) {
        this.picture = picture;
        this.dir = dir;
        this.max=max;
        this.isLocal=isLocal;
    }

    public String getPicture() {
        return picture;
    }

    public String getDir() {
        return dir;
    }

    public int getMax() { return max; }

    public boolean isLocal() {
        return isLocal;
    }
}
