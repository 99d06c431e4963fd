package com.mimelix.preschoolworksheets.alphabets.maze;

import android.graphics.PointF;

/**
 * A point in maze view coordinates, which the maze games hand to their screens for the hint hand.
 */
public class Point extends PointF {

    public Point(float x, float y) {
        super(x, y);
    }
}
