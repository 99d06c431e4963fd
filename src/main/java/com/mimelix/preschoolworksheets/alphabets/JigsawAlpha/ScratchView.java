/*
 * Shows a randomly chosen card image and erases it along the finger's path, while recording which
 * cells of a grid the finger has touched. An offscreen bitmap the size of the view holds the card.
 * Every redraw repaints the full card and then clears the entire accumulated path, which is why
 * the path is never reset. Touch events extend the path, mark cells and periodically play an
 * eraser sound. On lift, the view hands its grid to the hosting ScratchActivity, and the view's
 * context must be that activity.
 */
package com.mimelix.preschoolworksheets.alphabets.JigsawAlpha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mimelix.preschoolworksheets.alphabets.R;

import java.util.Random;

public class ScratchView extends View implements View.OnTouchListener{

    /**
     * This is the offscreen image that both the card and the erasures are drawn into. It is
     * recreated at the new size on every size change.
     */
    private Bitmap holder;
    private Canvas mCanvas;
    private Path mPath;
    private Paint mPaint;
    private Paint mBitmapPaint;
    Context mCtx;
    private float mX, mY;
    private static final float TOUCH_TOLERANCE = 4;
    private boolean[][] arr_scratch;
    private int numRows, numColumns;
    private int cellWidth, cellHeight;
    private int[] cards = new int[]{R.drawable.scrach_card_1, R.drawable.scarch_card_2, R.drawable.scarch_card_3};
    private Random random = new Random();
    /**
     * The card is picked once per view, so the same design stays until the view is replaced.
     */
    private int index = random.nextInt(3);
    public int gapPlaySound = 0;


    public ScratchView(Context c) {
        super(c);
        mCtx = c;

        setOnTouchListener(this);
        mPaint = new Paint();
        mPath = new Path();
        mBitmapPaint = new Paint(Paint.DITHER_FLAG);
        setNumColumns(10);
        setNumRows(10);
        init();
    }
    protected void init() {
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The CLEAR mode makes the 150-pixel round stroke turn pixels transparent instead of
        // painting them, exposing whatever lies behind the view.
        mPaint.setStrokeWidth(150);
    }
    public void setNumColumns(int n) {
        numColumns = n;
        calculateDimensions();
    }

    public int getNumColumns() {
        return numColumns;
    }

    public void setNumRows(int n) {
        numRows = n;
        calculateDimensions();
    }

    public int getNumRows() {
        return numRows;
    }

    /**
     * The grid is rebuilt as all false, so any size or row/column change discards scratch
     * progress. In the constructor the view has no size yet and cells come out 0 wide;
     * onSizeChanged repeats the calculation with the real size.
     */
    private void calculateDimensions() {
        if (numColumns < 1 || numRows < 1) {
            return;
        }
        cellWidth = getWidth() / numColumns;
        cellHeight = getHeight() / numRows;

        Log.d("draw_test", "width: " + getWidth()+" height: "+getHeight());

        arr_scratch = new boolean[numRows][numColumns];
        for (int i = 0; i < numRows; i++) {
            for (int j = 0; j < numColumns; j++) {
                arr_scratch[i][j] = false;
            }
        }
        invalidate(); // Raise onDraw
    }

    @Override
    protected void onSizeChanged (int w, int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);
        holder = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(holder);
        calculateDimensions();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        onDrawing(canvas);
    }

    private void onDrawing(Canvas canvas) {
        // The card is decoded and scaled on every draw to restore it in full, and the path that
        // follows erases every stroke made so far again.
        Bitmap cad = BitmapFactory.decodeResource(mCtx.getResources(), cards[index]);
        cad = Bitmap.createScaledBitmap(cad, getWidth(), getHeight(), false);
        mCanvas.drawBitmap(cad, 0, 0, mBitmapPaint);
        mCanvas.drawPath(mPath, mPaint);
        canvas.drawBitmap(holder, 0, 0, mBitmapPaint);
    }
    private void touch_start(float x, float y) {
        mPath.moveTo(x, y);
        mX = x;
        mY = y;

        ((ScratchActivity)mCtx).iv_hand.clearAnimation();
        ((ScratchActivity)mCtx).iv_hand.setVisibility(View.GONE);

    }
    private void touch_move(float x, float y) {
        float dx = Math.abs(x - mX);
        float dy = Math.abs(y - mY);
        // Moves of under 4 pixels on both axes are ignored. The curve uses the last point as its
        // control point and ends halfway to the new point; for example, from (0,0) toward (10,0)
        // it ends at (5,0).
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // A path should NOT be a straight line; instead, we use
            // two segments to give it a more realistic curved look.
            mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
            mX = x;
            mY = y;
        }
    }
    private void touch_up() {
        // The stroke is finished at the last recorded point.
        mPath.lineTo(mX, mY);
        mCanvas.drawPath(mPath, mPaint);
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {


        // The counter wraps from 100 back to 0, and the sound plays on every multiple of 10, so
        // once every tenth touch event.
        gapPlaySound++;
        if(gapPlaySound==100){
            gapPlaySound=0;
        }
        if(gapPlaySound%10==0){
            ((ScratchActivity)mCtx).myMediaPlayer.playSound(R.raw.eraser);
        }


        float x = event.getX();
        float y = event.getY();

        float eventX = event.getX();
        float eventY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the cell under the touch point is marked, not the full width of the stroke.
                // With a 1000-pixel-wide view and 10 columns, cellWidth is 100, so x = 250 lands
                // in column 2. Points outside the view fail the bounds check and are skipped.
                int j = (int) (event.getX() / cellWidth);
                int i = (int) (event.getY() / cellHeight);
                touch_start(x, y);
                if (i < getNumRows() && j < getNumColumns() && i >= 0 && j >= 0) {
                    if (!arr_scratch[i][j]) {
                        arr_scratch[i][j] = true;
                    }
                }
                Log.d("testing", i + " : " + j);

                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                int col = (int) (event.getX() / cellWidth);
                int row = (int) (event.getY() / cellHeight);
                touch_move(x, y);

                if (row < getNumRows() && col < getNumColumns() && row >= 0 && col >= 0) {
                    if (!arr_scratch[row][col]) {
                        arr_scratch[row][col] = true;
                    }
                }

                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                ((ScratchActivity)mCtx).checkScrachPercentage(arr_scratch);
                invalidate();
                break;

        }
        return true;
    }
}
