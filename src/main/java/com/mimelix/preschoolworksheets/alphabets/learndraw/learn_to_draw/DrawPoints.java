/*
 * One point at base coordinates with a checked flag. updateSize maps it to screen space by scaling
 * its offset from a pivot by scaleFactor × zoom, shifting by corner, and resizing its dot and
 * square touch area.
 */
package com.mimelix.preschoolworksheets.alphabets.learndraw.learn_to_draw;

import android.graphics.PointF;
import android.graphics.RectF;

public class DrawPoints {
    float x, y, drawX, drawY;
    boolean checked;
    float radius;
    RectF rect = new RectF();

    public DrawPoints(float x, float y, boolean checked){
        this.x = x;
        this.y = y;
        this.checked = checked;
        rect.set(x-20, y-20, x+20, y+20);

    }

    public void updateSize(PointF corner, float scaleFactor, float zoom, float pivotX, float pivotY){
        float dx = pivotX-x;
        float dy = pivotY-y;

        // Example: pivotX 100, x 80, scale 2, zoom 1, corner 0 gives dx 20 and drawX 60.
        drawX = corner.x+pivotX-dx*scaleFactor*zoom;
        drawY = corner.y+pivotY-dy*scaleFactor*zoom;

        // touch area is larger than the drawn dot
        float touchRadius = 40*scaleFactor*zoom;
        radius = scaleFactor*10*zoom;

        rect.set(drawX-touchRadius, drawY-touchRadius, drawX+touchRadius, drawY+touchRadius);
    }
}
