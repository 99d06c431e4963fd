/*
 * Lets a child draw freehand strokes under a reference picture. onTouchEvent builds a Path from
 * finger movement, and on lift commits it into an off-screen bitmap, resets it, and plays
 * particles and a sound. onDraw paints a white background, draws that bitmap stretched over the
 * whole view, then draws the picture over all but the bottom strip. The context must be a
 * HowToDrawActivity, whose iv_spark view follows the finger. onSizeChanged must run before drawing
 * or touch handling, because it creates drawCanvas.
 */
package com.mimelix.preschoolworksheets.alphabets.learndraw.how_to_draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.plattysoft.leonids.ParticleSystem;

public class DrawingBoard extends View {
    private int drawHeight, drawWidth;
    public Bitmap canvasBitmap;
    private int eraseR;
    private Paint drawPaint;
    private Paint canvasPaint;
    /**
     * Frame counter that wraps after 99 to 0, so the eraser sound fires on values 30, 60, 90 and
     * 0, about once every 30 redraws.
     */
    public int gapPlaySound = 0;
    private Path drawPath;
    RectF rectF = new RectF();
    RectF imgRect = new RectF();
    /**
     * True from finger down to finger up; with a white colour it turns on the eraser ring and
     * sound.
     */
    public boolean erase;
    private float mX, mY;
    private int color;
    private Paint circlePaint;
    private Canvas drawCanvas;
    private Bitmap picture;
    HowToDrawActivity activity;
    MyMediaPlayer mediaPlayer;

    /**
     * The cast throws ClassCastException if the view is inflated outside a HowToDrawActivity.
     */
    public DrawingBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (HowToDrawActivity) context;
        erase = false;
        eraseR = 30;
        setUpTools();
        mediaPlayer = new MyMediaPlayer(context);
    }

    private void setUpTools() {
        drawPath = new Path();
        drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setPathEffect(new CornerPathEffect(10));
        drawPaint.setStrokeWidth(30);
        canvasPaint = new Paint(Paint.DITHER_FLAG);
        canvasPaint.setAntiAlias(true);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        gapPlaySound = gapPlaySound + 1;
        if (gapPlaySound == 100) {
            gapPlaySound = 0;
        }
        rectF.set(0, 0, drawWidth, drawHeight);
        // The picture is stretched to the full width but stops 100 pixels above the bottom edge.
        imgRect.set(0, 0, drawWidth, drawHeight - 100);
        canvas.drawColor(Color.WHITE);
        // Drawing the unfinished path into the bitmap on every frame makes the stroke appear live;
        // the same path is drawn once more on lift before it is reset.
        drawCanvas.drawPath(drawPath, drawPaint);
        canvas.drawBitmap(canvasBitmap, null, rectF, canvasPaint);
        if (picture != null) {
            canvas.drawBitmap(picture, null, imgRect, canvasPaint);
        }
        // White paint works as an eraser; its cursor is a black circle of radius 30 with a white
        // circle of radius 27 inside, leaving a thin ring.
        if (color == Color.WHITE && erase) {
            if (gapPlaySound % 30 == 0) {
                activity.myMediaPlayer.playSound(R.raw.eraser);
            }
            drawPaint.setShader(null);
            circlePaint.setColor(Color.BLACK);
            canvas.drawCircle(mX, mY, eraseR, circlePaint);
            circlePaint.setColor(Color.WHITE);
            canvas.drawCircle(mX, mY, (float) (eraseR * 0.9), circlePaint);
        }
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        activity.iv_spark.setX(x);
        activity.iv_spark.setY(y);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mX = event.getX();
                mY = event.getY();
                // Moving to and lining to the same point makes a tap with no movement still leave
                // a round-capped dot.
                drawPath.moveTo(x, y);
                drawPath.lineTo(x, y);
                erase = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float toX;
                float toY;
                toX = x;
                toY = y;
                float dx = Math.abs(toX - mX);
                float dy = Math.abs(toY - mY);
                if (dx >= 0 || dy >= 0) {
                    // The last point is the control point and the midpoint is the end, which
                    // smooths the stroke; from 10 to 20 on x the curve ends at 15.
                    drawPath.quadTo(mX, mY, (toX + mX) / 2, (toY + mY) / 2);
                    mX = toX;
                    mY = toY;
                }
                break;
            case MotionEvent.ACTION_UP:
                drawPath.lineTo(mX, mY);
                drawCanvas.drawPath(drawPath, drawPaint);
                // Resetting after the commit makes the next stroke start from an empty path.
                drawPath.reset();
                erase = false;
                startOneShotParticle(activity.iv_spark);
                activity.myMediaPlayer.getRandomColorSound();
                break;
            default:
                // Other actions are not consumed and do not trigger a redraw.
                return false;
        }

        invalidate();
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new white bitmap replaces any earlier one, so a size change discards strokes drawn so
        // far.
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
        drawCanvas.drawColor(Color.WHITE);
        drawHeight = h;
        drawWidth = w;
    }

    /**
     * Fires five one-shot bursts of different images from the view's position, 16 particles in
     * total.
     */
    public void startOneShotParticle(View view) {
        mediaPlayer.playColorRandomSound();
        new ParticleSystem(activity, 5, R.drawable.spark_bluedot, 200)
                .setSpeedRange(0.45f, 0.75f)
                .oneShot(view, 4);


        new ParticleSystem(activity, 5, R.drawable.effect_star1, 300)
                .setSpeedRange(0.35f, 0.7f)
                .oneShot(view, 3);

        new ParticleSystem(activity, 5, R.drawable.effect_star2, 400)
                .setSpeedRange(0.3f, 0.68f)
                .oneShot(view, 2);

        new ParticleSystem(activity, 5, R.drawable.effect_star3, 250)
                .setSpeedRange(0.42f, 0.6f)
                .oneShot(view, 4);


        new ParticleSystem(activity, 5, R.drawable.spark_yellowdot, 350)
                .setSpeedRange(0.37f, 0.65f)
                .oneShot(view, 3);

    }


    public void setColor(int color) {
        this.color = color;
        drawPaint.setColor(color);
    }

    /**
     * Changing the picture wipes committed strokes to transparent; the white fill in onDraw still
     * shows behind them.
     */
    public void setPicture(Bitmap bitmap) {
        this.picture = bitmap;
        if (drawCanvas != null) {
            drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }
        invalidate();
    }

    public void clearCanvas() {
        if (drawCanvas != null) {
            drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            invalidate();
        }
    }

}
