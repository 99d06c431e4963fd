/*
 * Lets the child colour a finished dot picture by drawing into a transparent layer above it.
 * onSizeChanged makes the layer (canvasBitmap with the static drawCanvas) at the view's size and
 * carries old strokes over, scaled. onTouchEvent draws each new piece of stroke into the layer.
 * onDraw paints white, then kidBitmap stretched to the view, then the layer. The eraser clears
 * layer pixels to transparent, so erasing and startNew() uncover the picture rather than removing
 * it. Touches are refused until the view has a size.
 */
package com.mimelix.preschoolworksheets.alphabets.connectthedots;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.mimelix.preschoolworksheets.alphabets.MyConstant;

/**
 * The colouring view of a finished dot picture: the picture (kidBitmap) on white, and over it the
 * child's strokes, kept in canvasBitmap through drawCanvas, so the eraser and startNew() remove
 * strokes but never the picture. Strokes take MyConstant.strokeWidth and MyConstant.drawColor, or
 * the pattern set last; MyConstant.erase makes them erase.
 */
public class CTDDrawingPicture extends View {

    public Bitmap kidBitmap;
    public Bitmap canvasBitmap;
    /**
     * Static, so it is shared by all instances and replaced by whichever view was sized last.
     */
    public static Canvas drawCanvas;

    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final RectF pageRect = new RectF();
    private final Path stroke = new Path();

    public CTDDrawingPicture(Context context) {
        super(context);
        for (Paint paint : new Paint[]{brush, eraser}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        // CLEAR makes the covered layer pixels fully transparent, which lets kidBitmap show
        // through after erasing.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** Shows kidBitmap, stretched to the view. */
    public void setKidsImage() {
        invalidate();
    }

    /** Paints with a drawable tiled as a pattern, named like "patt_3" or "g_6". */
    public void setPattern(String name) {
        int id = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        Bitmap pattern = BitmapFactory.decodeResource(getResources(), id);
        // A name that decodes to nothing leaves the brush as it was, whether that is a colour or
        // an earlier pattern.
        if (pattern != null) {
            brush.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }
    }

    public void setPathColor(int color) {
        // The shader has to be removed, or the pattern would keep painting instead of the new
        // colour.
        brush.setShader(null);
        brush.setColor(color);
    }

    /** Clears the child's strokes and keeps the picture. */
    public void startNew() {
        if (drawCanvas != null) {
            drawCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
        invalidate();
    }

    public void clearMemory() {
        if (kidBitmap != null) {
            kidBitmap.recycle();
            kidBitmap = null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        MyConstant.drawWidth = w;
        MyConstant.drawHeight = h;
        Bitmap old = canvasBitmap;
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
        // Old strokes are stretched to the new size, so a resize keeps the drawing in the same
        // place relative to the view.
        if (old != null) {
            drawCanvas.drawBitmap(old, null, new RectF(0, 0, w, h), null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        pageRect.set(0, 0, getWidth(), getHeight());
        if (kidBitmap != null && !kidBitmap.isRecycled()) {
            canvas.drawBitmap(kidBitmap, null, pageRect, bitmapPaint);
        }
        if (canvasBitmap != null && !canvasBitmap.isRecycled()) {
            canvas.drawBitmap(canvasBitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawCanvas == null) {
            return false;
        }
        // The paint is chosen per event, so changing MyConstant.erase mid-stroke switches the tool
        // from the next segment on.
        Paint paint = MyConstant.erase ? eraser : brush;
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a plain colour brush picks up MyConstant.drawColor, and it does so at the
                // start of each stroke. A pattern shader keeps painting until setPathColor is
                // called.
                if (brush.getShader() == null) {
                    brush.setColor(MyConstant.drawColor);
                }
                stroke.reset();
                stroke.moveTo(x, y);
                // a tap leaves a dot
                stroke.lineTo(x + 0.1f, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                stroke.lineTo(x, y);
                break;
            default:
                return false;
        }
        // Each event draws only the segment from the previous point to this one, then restarts the
        // path at this point. The layer accumulates the stroke, and the path never grows. The
        // width is held at 1 or more, so a zero setting still draws.
        paint.setStrokeWidth(Math.max(1, MyConstant.strokeWidth));
        drawCanvas.drawPath(stroke, paint);
        stroke.reset();
        stroke.moveTo(x, y);
        invalidate();
        return true;
    }
}
