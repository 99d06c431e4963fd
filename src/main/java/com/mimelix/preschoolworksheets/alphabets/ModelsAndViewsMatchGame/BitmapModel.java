package com.mimelix.preschoolworksheets.alphabets.ModelsAndViewsMatchGame;

import android.graphics.Bitmap;

/**
 * A picture of the line-matching view: the bitmap, its hit box (height, width) at its top-left
 * position, whether its pair is done, and the sound it plays when touched.
 */
public class BitmapModel {

    private final Bitmap bitmap;
    private final int height;
    private final int width;
    private final int pos_x;
    private final int pos_y;
    private boolean isDone;
    private final int sound;

    public BitmapModel(Bitmap bitmap, int height, int width, int pos_x, int pos_y, boolean isDone, int sound) {
        this.bitmap = bitmap;
        this.height = height;
        this.width = width;
        this.pos_x = pos_x;
        this.pos_y = pos_y;
        this.isDone = isDone;
        this.sound = sound;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getPos_x() {
        return pos_x;
    }

    public int getPos_y() {
        return pos_y;
    }

    public boolean isDone() {
        return isDone;
    }

    public void setDone(boolean done) {
        isDone = done;
    }

    public int getSound() {
        return sound;
    }
}
