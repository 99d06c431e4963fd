/*
 * Draws a matching worksheet where six pictures are laid out from position models and the child
 * drags a line from one picture to its partner. A touch-down on a picture picks one of three path
 * slots (pictures 0 and 1 share slot 0, 2 and 3 slot 1, 4 and 5 slot 2). Move events extend that
 * slot's path, and touch-up on a picture lets correctPathDone decide whether the pair matches. A
 * match marks the slot done, which onDraw turns into both pictures being marked done, while score
 * changes and listener callbacks go to the hosting AlphabetLineMatchActivity. The slot map, the
 * current path and the drag start point are shared between the touch handler and onDraw.
 */
package com.mimelix.preschoolworksheets.alphabets.MatchShape;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.mimelix.preschoolworksheets.alphabets.MatchObjects.AlphabetLineMatchActivity;
import com.mimelix.preschoolworksheets.alphabets.MatchObjects.OnMatchedListener;
import com.mimelix.preschoolworksheets.alphabets.MatchObjects.PosModel;
import com.mimelix.preschoolworksheets.alphabets.ModelsAndViewsMatchGame.BitmapModel;
import com.mimelix.preschoolworksheets.alphabets.ModelsAndViewsMatchGame.PathModel;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AlphabetLineDrawView extends View {

    private static final String TAG = "LineMatchView";
    /**
     * Minimum change in x or y, in pixels, before a move event extends the line; smaller jitter is
     * ignored.
     */
    private static final float TOUCH_TOLERANCE = 10;
    /**
     * Keyed 0 to 2, one entry per matching pair; checkAllDone looks entries up by index, so the
     * keys must stay consecutive from 0.
     */
    private HashMap<Integer, PathModel> paths;

    /**
     * The path being extended by move events; selectPath points it at one of the Path objects
     * inside paths, so strokes added here appear when onDraw draws that slot.
     */
    private Path lPath;
    private Paint lPaint;
    private Paint mPaint;
    /**
     * Last point accepted into the line, compared against TOUCH_TOLERANCE on each move.
     */
    private float mX, mY;
    private Activity activity;
    /**
     * Where the current drag began; every segment is drawn from this point.
     */
    float startX, startY;
    /**
     * Index of the picture the drag started on, or 7 when it started off every picture;
     * correctPathDone compares it with the picture under the finger at release.
     */
    int selectImgIndex;
    int selectUpImgIndex;
    /**
     * Slot being drawn, used to hide its line when the finger is lifted away from all pictures.
     */
    int drwaingPathKey;
    boolean isTouchDown;
    private boolean enableTouchUp;
    /**
     * Static, so the value is shared by every instance of this view.
     */
    private static boolean toDraw;
    private MyMediaPlayer myMediaPlayer;
    private ArrayList<PosModel> poses;
    /**
     * When true each move leaves a single segment from the start point; when false segments
     * accumulate.
     */
    private boolean isStraightLine;
    private ArrayList<BitmapModel> mBitmaps;
    float screen_H;
    float screen_W;

    /**
     * The touch handler reads pictures 0 to 5, so poses must hold at least six entries, with each
     * pair at an adjacent even and odd index.
     */
    public AlphabetLineDrawView(Activity activity, ArrayList<PosModel> poses, boolean isStraightLine) {
        super(activity);
        this.activity = activity;
        this.poses = poses;
        this.isStraightLine = isStraightLine;
        init();
    }

    private void init() {
        myMediaPlayer = new MyMediaPlayer(activity);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screen_H = displayMetrics.heightPixels;
        screen_W = displayMetrics.widthPixels;

        //bitmap model= img, height, width, x, y, isDone, sound;

        float temp_h = screen_H / 4;
        // Hit-test size stored in each model is a quarter of screen height by a sixth of width; on
        // a 2000 wide by 1200 high screen that is 300 by 333, while bitmapResize draws the picture
        // at 250 by 261.
        float temp_w = screen_W / 6;

        mBitmaps = new ArrayList<BitmapModel>();
        // Pictures are loaded only when more than five positions were given; otherwise mBitmaps
        // stays empty.
        if (poses.size() > 5) {
            for (int i = 0; i < poses.size(); i++) {
                // The cast requires each image resource to be a bitmap drawable.
                Bitmap imgbitmap = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), poses.get(i).getImg(), null)).getBitmap();
                mBitmaps.add(new BitmapModel(imgbitmap, (int) temp_h, (int) temp_w, poses.get(i).getX(), poses.get(i).getY(), false, poses.get(i).getSounds()));
            }
        }

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        mPaint.setColor(Color.RED);

        paths = new HashMap<Integer, PathModel>();

        lPath = new Path();

        // Slot 0 is drawn red, slot 1 blue and slot 2 dark green; onDraw uses these paints, not
        // lPaint.
        int[] color = {
                Color.RED, Color.BLUE,
                getResources().getColor(R.color.darkgreen)
        };

        for (int i = 0; i < color.length; i++) {
            Paint paint = new Paint();
            paint.setColor(color[i]);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(10);

            Path path = new Path();
            PathModel pathModel = new PathModel(i, path, paint, true, false);
            paths.put(i, pathModel);
            Log.d(TAG, " select Paths " + paths.size());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mBitmaps.size(); i++) {
            int bx = mBitmaps.get(i).getPos_x();
            int by = mBitmaps.get(i).getPos_y();

            int height = bitmapResize(mBitmaps.get(i).getBitmap()).getHeight() / 2;

            if (i % 2 == 0) {
                int width = bitmapResize(mBitmaps.get(i).getBitmap()).getWidth();
            }
        }

        // Visible paths are painted before the pictures so the pictures sit on top; a done slot
        // also flags both of its pictures through drawDoneImage.
        for (Map.Entry<Integer, PathModel> entry : paths.entrySet()) {
            if (entry.getValue().isTodraw()) {
                canvas.drawPath(entry.getValue().getPath(), entry.getValue().getPaint());
                Log.d(TAG, " path " + entry.getKey() + " is drawing");
                if (entry.getValue().isDone()) {
                    drawDoneImage(canvas, entry.getKey());
                }
            }
        }

        //draw bitmap on the canvas
        for (int i = 0; i < mBitmaps.size(); i++) {
            // Every frame rescales each picture through bitmapResize and draws it at its stored
            // top-left corner.
            Bitmap bitmap = bitmapResize(mBitmaps.get(i).getBitmap());
            Log.d(TAG, "Final bitmap hight " + bitmap.getHeight() + " width " + bitmap.getWidth());
            canvas.drawBitmap(bitmap, mBitmaps.get(i).getPos_x(), mBitmaps.get(i).getPos_y(), mPaint);

            if (mBitmaps.get(i).isDone()) {
                canvas.drawBitmap(bitmapResize(mBitmaps.get(i).getBitmap()), mBitmaps.get(i).getPos_x(), mBitmaps.get(i).getPos_y(), mPaint);
            }
        }


    }

    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize) {
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        return Bitmap.createScaledBitmap(realImage, width, height, true);
    }

    /**
     * Set when more than one pointer is down or when a hit test succeeds, and cleared one second
     * after a touch event; correctPathDone only judges pairs while it is true.
     */
    boolean isMultiTouched;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            Log.d(TAG, "Multitouch detected!");
            isMultiTouched = true;
        }

        // multitouch flag is cleared after this delay
        int deley = 1000;

        // Each event posts its own clearing task, so the flag drops one second after any event,
        // and a later hit test sets it again.
        Handler mHandler = new Handler(Looper.myLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isMultiTouched = false;
            }
        }, deley);

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            // A picture whose slot is already done fails the hit test, so a finished pair cannot
            // start a new line.
            case MotionEvent.ACTION_DOWN:
                isTouchDown = true;
                if (clickOnBitmap(mBitmaps.get(0), event, 0)) {
                    selectImgIndex = 0;
                    drwaingPathKey = 0;
                    selectPath(0, Color.RED, event.getX(), event.getY());
                    startX = event.getX();
                    startY = event.getY();
                    toDraw = true;
                } else if (clickOnBitmap(mBitmaps.get(1), event, 0)) {
                    selectImgIndex = 1;
                    drwaingPathKey = 0;
                    selectPath(0, Color.RED, event.getX(), event.getY());
                    startX = event.getX();
                    startY = event.getY();
                    toDraw = true;
                } else if (clickOnBitmap(mBitmaps.get(2), event, 1)) {
                    selectImgIndex = 2;
                    drwaingPathKey = 1;
                    selectPath(1, Color.GREEN, event.getX(), event.getY());
                    startX = event.getX();
                    startY = event.getY();
                    toDraw = true;
                } else if (clickOnBitmap(mBitmaps.get(3), event, 1)) {
                    selectImgIndex = 3;
                    drwaingPathKey = 1;
                    selectPath(1, Color.GREEN, event.getX(), event.getY());
                    startX = event.getX();
                    startY = event.getY();
                    toDraw = true;
                } else if (clickOnBitmap(mBitmaps.get(4), event, 2)) {
                    selectImgIndex = 4;
                    drwaingPathKey = 2;
                    selectPath(2, Color.BLUE, event.getX(), event.getY());
                    startX = event.getX();
                    startY = event.getY();
                    toDraw = true;
                } else if (clickOnBitmap(mBitmaps.get(5), event, 2)) {
                    selectImgIndex = 5;
                    drwaingPathKey = 2;
                    selectPath(2, Color.BLUE, event.getX(), event.getY());
                    startX = event.getX();
                    startY = event.getY();
                    toDraw = true;
                } else {
                    // 7 marks a drag that began off every picture; nothing is drawn for it.
                    selectImgIndex = 7;
                    toDraw = false;
                }

                break;

            case MotionEvent.ACTION_MOVE:
                if (lPath != null) {
                    if (toDraw) {
                        // On the first move of a drag, mX and mY still hold the last accepted
                        // point of the previous drag, so that point is what the tolerance is
                        // measured from.
                        float dx = Math.abs(event.getX() - mX);
                        float dy = Math.abs(event.getY() - mY);
                        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                            mX = event.getX();
                            mY = event.getY();
                            if (isStraightLine) {
                                // Rewinding clears the slot's path so only one segment remains; a
                                // drag from (100,100) to (300,250) shows one line between those
                                // points.
                                lPath.rewind();
                                lPath.moveTo(startX, startY);
                            } else {
                                // Without rewinding, each accepted move adds another segment from
                                // the start point, fanning out as the finger moves.
                                lPath.moveTo(startX, startY);
                            }

                            lPath.lineTo(mX, mY);
                        }
                        // Redraws on every move while drawing, even when the tolerance check
                        // rejected the point.
                        invalidate();
                    }

                }
                break;

            case MotionEvent.ACTION_UP:
                // Cleared before the release hit tests because clickOnBitmap plays a picture's
                // sound only while isTouchDown is true, so releasing on a picture is silent.
                isTouchDown = false;
                Log.d(TAG, " TOUCH IMAGE INDEX " + selectImgIndex);
                if (clickOnBitmap(mBitmaps.get(0), event, 0)) {
                    correctPathDone(0, 0, event);
                } else if (clickOnBitmap(mBitmaps.get(1), event, 0)) {
                    correctPathDone(0, 1, event);
                } else if (clickOnBitmap(mBitmaps.get(2), event, 1)) {
                    correctPathDone(1, 2, event);
                } else if (clickOnBitmap(mBitmaps.get(3), event, 1)) {
                    correctPathDone(1, 3, event);
                } else if (clickOnBitmap(mBitmaps.get(4), event, 2)) {
                    correctPathDone(2, 4, event);
                } else if (clickOnBitmap(mBitmaps.get(5), event, 2)) {
                    correctPathDone(2, 5, event);
                } else {
                    // Released away from all pictures: the unfinished line of the slot being drawn
                    // is hidden.
                    deletePath(drwaingPathKey);
                }
                invalidate();
                break;
        }

        return true;
    }

    /**
     * Hits when the touch lies in the rectangle from pos_x, pos_y spanning the stored width and
     * height, right and bottom edges excluded, and pathKey's slot is not done. A hit sets
     * isMultiTouched, which is what lets correctPathDone judge the pair after a release.
     */
    private boolean clickOnBitmap(BitmapModel imgModel, MotionEvent event, int pathKey) {
        boolean clickOnIt = false;
        int bx = imgModel.getPos_x();
        int by = imgModel.getPos_y();

        Log.d(TAG, "bx :" + bx + " by :" + by + " bitmap h :" + imgModel.getHeight() + " w :" + imgModel.getWidth());

        if (event.getX() >= bx && event.getX() < bx + imgModel.getWidth()
                && event.getY() >= by && event.getY() < by + imgModel.getHeight()
                && !paths.get(pathKey).isDone()) {

            if (isTouchDown) {
                myMediaPlayer.playSound(imgModel.getSound());
            }

            clickOnIt = true;
            isMultiTouched = true;
        }
        return clickOnIt;
    }

    /**
     * currentBitmapWidth holds the bitmap height and currentBitmapHeight the width. Both first
     * branches give image_w by image_h minus 5, and the second step trims 5 more from the width
     * when the source width exceeds image_w. On a 1200 high, 2000 wide screen a 500-wide image
     * becomes 250 by 261, then 245 by 261.
     */
    public Bitmap bitmapResize(Bitmap myBitmap) {
        int currentBitmapWidth = myBitmap.getHeight();
        int currentBitmapHeight = myBitmap.getWidth();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        float image_h = displayMetrics.heightPixels / 4.5f;
        float image_w = displayMetrics.widthPixels / 8.0f;

        Bitmap ourBitmap = null;
        Bitmap ourBitmap1 = null;
        if (currentBitmapWidth > image_h) {
            ourBitmap = Bitmap.createScaledBitmap(myBitmap, (int) image_w, (int) image_h - 5, true);
        } else {
            ourBitmap = Bitmap.createScaledBitmap(myBitmap, (int) image_w, (int) image_h - 5, true);
        }

        if (currentBitmapHeight > image_w) {
            ourBitmap1 = Bitmap.createScaledBitmap(ourBitmap, (int) image_w - 5, (int) image_h - 5, true);
        } else {
            ourBitmap1 = Bitmap.createScaledBitmap(ourBitmap, (int) image_w, (int) image_h - 5, true);
        }
        return ourBitmap1;

    }

    /**
     * Only dimensions over the limits trigger scaling, so an image within both is returned
     * unchanged. Integer maths is used, and a scale sets both sides: a 100 wide by 400 high image
     * on a 1200 by 2000 screen passes the height check and becomes 250 by 261.
     */
    public Bitmap bitmapSmallResize(Bitmap myBitmap) {
        int currentBitmapWidth = myBitmap.getHeight();
        int currentBitmapHeight = myBitmap.getWidth();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int image_h = (int) (displayMetrics.heightPixels / 4.5);
        int image_w = displayMetrics.widthPixels / 8;

        Bitmap ourBitmap = myBitmap;
        if (currentBitmapWidth > image_h) {
            image_h -= 5;
            ourBitmap = Bitmap.createScaledBitmap(ourBitmap, image_w, image_h, true);
        }

        if (currentBitmapHeight > image_w) {
            image_w -= 5;
            ourBitmap = Bitmap.createScaledBitmap(ourBitmap, image_w, image_h, true);
        }
        return ourBitmap;

    }

    /**
     * Makes lPath the slot's own Path so move events draw into the map entry; a done slot gets no
     * new starting point and keeps its flags.
     */
    private void selectPath(int key, int color, float x, float z) {
        lPaint = new Paint();
        lPaint.setColor(color);
        lPaint.setStyle(Paint.Style.STROKE);
        lPaint.setStrokeJoin(Paint.Join.ROUND);
        lPaint.setStrokeCap(Paint.Cap.ROUND);
        lPaint.setStrokeWidth(10);
        if (paths != null) {
            lPath = paths.get(key).getPath();
        }
        if (!paths.get(key).isDone()) {
            lPath.moveTo(x, z);
            paths.get(key).setTodraw(true);
        }
    }

    /**
     * Hides a slot unless it is done, and clears its earlier strokes so they do not show again
     * when the slot is next selected.
     */
    private void deletePath(int key) {
        if (paths.get(key) != null) {
            if (!paths.get(key).isDone()) {
                paths.get(key).setTodraw(false);
                paths.get(key).getPath().rewind();
            }
        }
    }

    /**
     * Hides a slot whether or not it is done.
     */
    private void stopDraw(int key) {
        if (paths.get(key) != null) {
            paths.get(key).setTodraw(false);
        }
    }

    /**
     * Acts only while isMultiTouched is false; a pending pair then has its line hidden and is
     * reported through matched.
     */
    private void _correctPathDone(int key, int imgIndex) {
        if (!isMultiTouched) {
            if (!paths.get(key).isDone()) {
                paths.get(key).setTodraw(false);
                Log.d(TAG, "Done " + " " + key);
                matched(imgIndex);
            }
        } else {
            Log.d(TAG, "isMultiTouched true " + isMultiTouched);
        }
    }

    /**
     * Drag from picture 2 to picture 3 arrives as key 1 with selectImgIndex 2 and calls
     * checkDone(1); drag from 0 to 3 hits the wrong branch, which plays the wrong sound, hides the
     * drawing slot, lowers the score and calls onWrong. Every judged release then reports
     * checkAllDone through matched.
     */
    private void correctPathDone(int key, int imgIndex, MotionEvent event) {
        if (isMultiTouched) {
            // images 0-1, 2-3 and 4-5 are matching pairs

            if (selectImgIndex != imgIndex && selectImgIndex != 7) {

                if (imgIndex == 0 && selectImgIndex == 1) {
                    checkDone(key, event);
                } else if (imgIndex == 1 && selectImgIndex == 0) {
                    checkDone(key, event);
                } else if (imgIndex == 2 && selectImgIndex == 3) {
                    checkDone(key, event);
                } else if (imgIndex == 3 && selectImgIndex == 2) {
                    checkDone(key, event);
                } else if (imgIndex == 4 && selectImgIndex == 5) {
                    checkDone(key, event);
                } else if (imgIndex == 5 && selectImgIndex == 4) {
                    checkDone(key, event);
                } else {
                    myMediaPlayer.playSound(R.raw.drag_wrong);
                    deletePath(drwaingPathKey);
                    ((AlphabetLineMatchActivity) activity).score--;
                    nomatched();
                }
            } else {
                // Released on the starting picture, or the drag began off every picture: that
                // slot's line is simply hidden.
                paths.get(key).setTodraw(false);
            }
            matched(1);
        } else {
            paths.get(key).setTodraw(false);
        }
    }

    /**
     * Marks the slot done and visible, plays the right sound, raises the score and calls
     * onCorrect. The path is then finished at the release point: straight mode rewinds to one
     * segment from the start, freehand adds a final segment.
     */
    private void checkDone(int key, MotionEvent event) {

        if (paths.get(key) != null) {
            paths.get(key).setDone(true);
            paths.get(key).setTodraw(true);
            myMediaPlayer.playSound(R.raw.right);
            ((AlphabetLineMatchActivity) activity).score++;

            correct();

            mX = event.getX();
            mY = event.getY();
            if (isStraightLine) {
                paths.get(key).getPath().rewind();
                paths.get(key).getPath().moveTo(startX, startY);
            } else {
                paths.get(key).getPath().moveTo(startX, startY);
            }
            paths.get(key).getPath().lineTo(mX, mY);
        }
    }

    /**
     * Receives onMatched with the all-done result, onCorrect after a correct pair and onWrong
     * after a wrong one.
     */
    private OnMatchedListener mListener;

    public void setOnMatchList(OnMatchedListener listener) {
        mListener = listener;
    }

    /**
     * The key argument is not used; the listener only gets whether all three slots are done.
     */
    public void matched(int key) {
        if (mListener != null) {
            mListener.onMatched(checkAllDone());
        }
    }

    public void correct() {
        if (mListener != null) {
            mListener.onCorrect();
        }
    }

    public void nomatched() {
        if (mListener != null) {
            mListener.onWrong();
        }
    }


    /**
     * Looks up keys 0 to size minus 1 and counts done slots; exactly three done means the sheet is
     * finished.
     */
    public boolean checkAllDone() {
        int done = 0;
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                if (paths.get(i).isDone()) {
                    done++;
                }
            }
        }
        Log.d(TAG, " Doneee " + done);
        return done == 3;
    }


    /**
     * Draws nothing itself; it flags both pictures of the pair done, keyed the same way as the
     * touch handler's slots.
     */
    private void drawDoneImage(Canvas mcanvas, int key) {
        if (key == 0) {
            mBitmaps.get(0).setDone(true);
            mBitmaps.get(1).setDone(true);
        } else if (key == 1) {
            mBitmaps.get(2).setDone(true);
            mBitmaps.get(3).setDone(true);
        } else if (key == 2) {
            mBitmaps.get(4).setDone(true);
            mBitmaps.get(5).setDone(true);
        }

    }

    /**
     * Turns on the view's drawing cache and returns the cached rendering of the view.
     */
    public Bitmap getFinalBitmap() {
        setDrawingCacheEnabled(true);
        return getDrawingCache();
    }

}
