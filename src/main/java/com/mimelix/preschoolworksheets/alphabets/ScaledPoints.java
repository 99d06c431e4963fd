package com.mimelix.preschoolworksheets.alphabets;

/**
 * One tracing point already scaled to view pixels, with its place in its stroke (sequenceNo
 * starts at 0 and counts up along the stroke).
 */
public class ScaledPoints {

    private final float x, y;
    private final int sequenceNo;

    public ScaledPoints(float x, float y, int sequenceNo) {
        this.x = x;
        this.y = y;
        this.sequenceNo = sequenceNo;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }
}
