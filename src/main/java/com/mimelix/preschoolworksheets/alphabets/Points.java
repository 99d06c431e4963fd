package com.mimelix.preschoolworksheets.alphabets;

/**
 * A point in view pixels (LetterCanvas keeps the centres of its stroke cover circles in these).
 */
public class Points {

    private final float x, y;

    public Points(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
