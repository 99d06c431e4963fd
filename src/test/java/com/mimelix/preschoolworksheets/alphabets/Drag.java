package com.mimelix.preschoolworksheets.alphabets;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A finger on a view: down, moves in small steps through the given points, up. */
public class Drag {

    /** Views that lay out their data in onDraw need a drawing before touches count. */
    public static void draw(View view) {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    public static void send(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Points as fractions of the view's width and height; the view is drawn after each step. */
    public static void through(View view, float[][] points) {
        float w = view.getWidth(), h = view.getHeight();
        send(view, MotionEvent.ACTION_DOWN, points[0][0] * w, points[0][1] * h);
        for (int i = 1; i < points.length; i++) {
            float x0 = points[i - 1][0] * w, y0 = points[i - 1][1] * h;
            float x1 = points[i][0] * w, y1 = points[i][1] * h;
            int steps = (int) Math.ceil(Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0)) / 4);
            for (int s = 1; s <= steps; s++) {
                send(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * s / steps, y0 + (y1 - y0) * s / steps);
                draw(view);
            }
        }
        float[] last = points[points.length - 1];
        send(view, MotionEvent.ACTION_UP, last[0] * w, last[1] * h);
    }
}
