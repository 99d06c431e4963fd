package com.mimelix.preschoolworksheets.alphabets.MatchObjects;

/**
 * Where one picture of the matching game sits (top-left x, y), its image (drawable id) and its
 * sound (raw id).
 */
public class PosModel {

    private final int x;
    private final int y;
    private final int img;
    private final int sounds;

    public PosModel(int x, int y, int img, int sounds) {
        this.x = x;
        this.y = y;
        this.img = img;
        this.sounds = sounds;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getImg() {
        return img;
    }

    public int getSounds() {
        return sounds;
    }
}
