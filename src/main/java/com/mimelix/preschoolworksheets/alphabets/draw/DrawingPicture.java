package com.mimelix.preschoolworksheets.alphabets.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mimelix.preschoolworksheets.alphabets.MyConstant;

/**
 * Drawing surface over a worksheet page. The page (kidBitmap) is drawn on white, stretched to the
 * view or, with setFixRatio(true), fitted and centred. The child's strokes go into a separate layer
 * (drawCanvas), so the eraser (MyConstant.erase) and startNew() remove strokes but never the page.
 * Strokes use MyConstant.strokeWidth and the colour or pattern set last.
 */
public class DrawingPicture extends View {

    /** The page; the activity sets it, then calls setKidsImage(). */
    public Bitmap kidBitmap;
    /** The child's stroke layer, the size of the view; it exists once the view has a size. */
    public Canvas drawCanvas;

    private Bitmap canvasBitmap;
    private boolean fixRatio;
    private final RectF pageRect = new RectF();
    private final Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private float lastX, lastY;

    public DrawingPicture(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint paint : new Paint[]{drawPaint, erasePaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        drawPaint.setColor(Color.RED);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setFixRatio(boolean fixRatio) {
        this.fixRatio = fixRatio;
    }

    /** Shows kidBitmap; before the first layout it is placed once the size is known. */
    public void setKidsImage() {
        placePage();
        invalidate();
    }

    /** Paints with a drawable tiled as a pattern, named like "patt_3" or "g_6". */
    public void setPattern(String name) {
        int id = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        Bitmap pattern = BitmapFactory.decodeResource(getResources(), id);
        drawPaint.setColor(Color.WHITE);
        drawPaint.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    public void setPathColor(int color) {
        drawPaint.setShader(null);
        drawPaint.setColor(color);
    }

    /** Clears the child's strokes and keeps the page. */
    public void startNew() {
        if (drawCanvas != null)
            drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0)
            return;
        Bitmap old = canvasBitmap;
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
        if (old != null)
            drawCanvas.drawBitmap(old, 0, 0, null);
        placePage();
    }

    private void placePage() {
        int w = getWidth(), h = getHeight();
        if (kidBitmap == null || w == 0 || h == 0)
            return;
        if (!fixRatio) {
            pageRect.set(0, 0, w, h);
            return;
        }
        float scale = Math.min((float) w / kidBitmap.getWidth(), (float) h / kidBitmap.getHeight());
        float pw = kidBitmap.getWidth() * scale, ph = kidBitmap.getHeight() * scale;
        pageRect.set((w - pw) / 2, (h - ph) / 2, (w + pw) / 2, (h + ph) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        if (kidBitmap != null && !kidBitmap.isRecycled())
            canvas.drawBitmap(kidBitmap, null, pageRect, bitmapPaint);
        if (canvasBitmap != null)
            canvas.drawBitmap(canvasBitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawCanvas == null)
            return false;
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // a tap leaves a dot
                drawSegment(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                drawSegment(x, y);
                break;
        }
        return true;
    }

    private void drawSegment(float x, float y) {
        Paint paint = MyConstant.erase ? erasePaint : drawPaint;
        paint.setStrokeWidth(Math.max(1, MyConstant.strokeWidth));
        if (x == lastX && y == lastY)
            drawCanvas.drawPoint(x, y, paint);
        else
            drawCanvas.drawLine(lastX, lastY, x, y, paint);
        lastX = x;
        lastY = y;
        invalidate();
    }
}
