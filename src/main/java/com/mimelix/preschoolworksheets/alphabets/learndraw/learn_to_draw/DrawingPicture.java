package com.mimelix.preschoolworksheets.alphabets.learndraw.learn_to_draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * The colouring canvas of ColoringActivity: the worksheet one (draw.DrawingPicture), with the
 * child's traced drawing (kidBitmap: black lines on transparent, from LearnToDrawActivity) drawn
 * once more over the colours, so that its lines stay on top.
 */
public class DrawingPicture extends com.mimelix.preschoolworksheets.alphabets.draw.DrawingPicture {
    private final RectF lines = new RectF();

    public DrawingPicture(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (kidBitmap != null && !kidBitmap.isRecycled()) {
            lines.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(kidBitmap, null, lines, null);
        }
    }
}
