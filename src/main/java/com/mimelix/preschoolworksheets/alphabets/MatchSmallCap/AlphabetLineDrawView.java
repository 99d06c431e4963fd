/*
 * Runs a three-pair matching game on a single canvas: six images sit at positions taken from the
 * supplied PosModel list, and the player draws a line from one image to its partner. A press on an
 * image picks the shared path of that image's pair and records the start point, moves extend that
 * path, and a release on an image decides right, wrong or cancel. Touch handling and onDraw share
 * the paths map, lPath, the selection indexes and the done flags. Results go to the
 * OnMatchedListener and to the score field of the hosting AlphabetLineMatchActivity.
 */
package com.mimelix.preschoolworksheets.alphabets.MatchSmallCap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.mimelix.preschoolworksheets.alphabets.ModelsAndViewsMatchGame.BitmapModel;
import com.mimelix.preschoolworksheets.alphabets.ModelsAndViewsMatchGame.PathModel;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AlphabetLineDrawView extends View {


    /**
     * The log tag differs from the class name, so log filters must use this string.
     */
    private static final String TAG = "LineMatchView";
    private Activity activity;
    private Paint mPaint;
    private Paint lPaint;

    private static final float TOUCH_TOLERANCE = 10;
    private HashMap<Integer, PathModel> paths;
    private float mX, mY;
    private Path lPath;

    private ArrayList<PosModel> poses;

    private boolean enableTouchUp;
    int selectImgIndex;
    private ArrayList<BitmapModel> mBitmaps;
    private boolean isStraightLine;
    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP before the release hit tests run, so
     * clickOnBitmap plays an image's sound only on the press.
     */
    boolean isTouchDown;
    /**
     * Despite the name, it is also set by every successful hit test and cleared by a one-second
     * timer posted on each touch event; correctPathDone only judges a release while it is true.
     */
    boolean isMultiTouched;
    int selectUpImgIndex;
    int drwaingPathKey;
    /**
     * Static, so every instance of this view shares it; false after a press that hit no image,
     * which makes ACTION_MOVE ignore the drag.
     */
    private static boolean toDraw;
    float startX, startY;
    float screen_W, screen_H;
    private MyMediaPlayer myMediaPlayer;

    /**
     * The activity must be an AlphabetLineMatchActivity, since scoring casts to it, and poses must
     * hold at least six entries for touch handling to work.
     */
    public AlphabetLineDrawView(Activity context, ArrayList<PosModel> poses, boolean isStraightLine) {
        super(context);
        this.activity = context;
        this.poses = poses;
        this.isStraightLine = isStraightLine;
        init();
    }

    private void init() {


        myMediaPlayer = new MyMediaPlayer(activity);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screen_H = displaymetrics.heightPixels;
        screen_W = displaymetrics.widthPixels;

        // Bitmap models get a quarter of the screen height and a sixth of its width; on a
        // 1920x1080 landscape display that is h=270, w=320.
        float h = screen_H / 4;
        float w = screen_W / 6;

        mBitmaps = new ArrayList<>();
        // With five or fewer poses no bitmaps are loaded, and the fixed indexes 0 to 5 used in
        // onTouchEvent would then fail.
        if (poses.size() > 5) {

            for (int i = 0; i < poses.size(); i++) {

                Drawable drawable = ResourcesCompat.getDrawable(getResources(), poses.get(i).getImg(), null);
                Bitmap bm = ((BitmapDrawable) drawable).getBitmap();
                mBitmaps.add(new BitmapModel(bm, (int) h, (int) w, poses.get(i).getX(), poses.get(i).getY(), false, poses.get(i).getSounds()));

            }

        }

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        mPaint.setColor(Color.RED);

        paths = new HashMap<>();
        lPath = new Path();
        // Path key 0 gets red, key 1 blue and key 2 dark green, one path per pair of images.
        int colors[] = {Color.RED, Color.BLUE, activity.getResources().getColor(R.color.darkgreen)};

        for (int i = 0; i < 3; i++) {
            Paint linePaint = new Paint();
            linePaint.setColor(colors[i]);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeJoin(Paint.Join.ROUND);
            linePaint.setStrokeCap(Paint.Cap.ROUND);
            linePaint.setStrokeWidth(10f);
            Path mPath = new Path();
            PathModel _pathModel = new PathModel(i, mPath, linePaint, true, false);

            paths.put(i, _pathModel);
            Log.d(TAG, " select Paths " + paths.size());
        }


    }


    /**
     * Paths are drawn before the bitmaps, so lines appear underneath the images; a finished path
     * also marks both of its images done through drawDoneImage.
     */
    @Override


    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < mBitmaps.size(); i++) {
            int pos_x = mBitmaps.get(i).getPos_x();
            int pos_y = mBitmaps.get(i).getPos_y();
            int a = bitmapResize(mBitmaps.get(i).getBitmap()).getHeight() / 2;
            if (i % 2 == 0) {
                int b = bitmapResize(mBitmaps.get(i).getBitmap()).getWidth();
            }

        }

        for (Map.Entry<Integer, PathModel> entry : paths.entrySet()) {

            if (entry.getValue().isTodraw()) {
                canvas.drawPath(entry.getValue().getPath(), entry.getValue().getPaint());
                Log.d(TAG, " path " + entry.getKey() + " is drawing");
                if (entry.getValue().isDone()) {
                    drawDoneImage(canvas, entry.getKey());
                }
            }
        }


        for (int i = 0; i < mBitmaps.size(); i++) {

            Bitmap scaled = bitmapResize(mBitmaps.get(i).getBitmap());
            Log.d(TAG, "Final bitmap hight " + scaled.getHeight() + " width " + scaled.getWidth());

            canvas.drawBitmap(scaled, mBitmaps.get(i).getPos_x(), mBitmaps.get(i).getPos_y(), mPaint);
            if (mBitmaps.get(i).isDone()) {
                canvas.drawBitmap(bitmapResize(mBitmaps.get(i).getBitmap()), mBitmaps.get(i).getPos_x(), mBitmaps.get(i).getPos_y(), mPaint);
            }
        }


    }


    /**
     * Fits the image inside a maxImageSize square while keeping its aspect ratio: a 400x200 image
     * with max 100 gives ratio min(0.25, 0.5)=0.25 and a 100x50 result.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize) {
        float ratio = Math.min(
                (float) maxImageSize / realImage.getWidth(),
                (float) maxImageSize / realImage.getHeight());
        int width = Math.round((float) ratio * realImage.getWidth());
        int height = Math.round((float) ratio * realImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
                height, true);
        return newBitmap;
    }


    /**
     * Always returns true so the view keeps receiving the move and up events of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getPointerCount() > 1) {
            //Have more than 1 finger
            Log.d(TAG, "Multitouch detected!");
            isMultiTouched = true;

        }
        // A new delayed task is posted for every event, so isMultiTouched returns to false one
        // second after any event, whatever set it.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                isMultiTouched = false;

            }
        }, 1000);


        float x = event.getX();
        float y = event.getY();


        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                isTouchDown = true;
                // Tests run in order and the first hit wins; images 0-1 share path key 0, 2-3 key
                // 1 and 4-5 key 2, and images whose pair is already done never hit.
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
                    // 7 marks a press that missed every image; correctPathDone treats it like a
                    // release on the starting image.
                    toDraw = false;

                    selectImgIndex = 7;
                }

                break;
            case MotionEvent.ACTION_MOVE:

                // mX and mY are only updated when a move is accepted, so the first move of a
                // gesture is compared with the last accepted point of an earlier one, or with 0,0.
                if (lPath != null && toDraw) {
                    // A move is only drawn when it travels at least TOUCH_TOLERANCE on one axis:
                    // from (100,100) to (105,108) gives dx 5 and dy 8, so nothing is added.
                    float dx = Math.abs(x - mX);
                    float dy = Math.abs(y - mY);
                    if (dx >= TOUCH_TOLERANCE ||
                            dy >= TOUCH_TOLERANCE) {


                        mX = event.getX();
                        mY = event.getY();

                        // In straight mode the path is rewound to a single segment from the start
                        // point to the finger; otherwise each accepted move adds another segment
                        // from the start point, leaving a fan of lines.
                        if (isStraightLine) {
                            lPath.rewind();
                            lPath.moveTo(startX, startY);
                        } else {
                            lPath.moveTo(startX, startY);
                        }
                        lPath.lineTo(mX, mY);

                    }

                    invalidate();
                }

                break;
            case MotionEvent.ACTION_UP:
                isTouchDown = false;
                Log.d(TAG, " TOUCH IMAGE INDEX " + selectImgIndex);

                // The release point is tested against the images in the same order as the press; a
                // hit also sets isMultiTouched, so correctPathDone takes its judging branch.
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
                    // A release away from every image hides the pair's path unless that pair is
                    // already done.
                    deletePath(drwaingPathKey);
                }

                invalidate();
                break;

        }


        return true;
    }

    /**
     * Hit box uses the BitmapModel's stored width and height rather than the size of the resized
     * bitmap drawn in onDraw, and it rejects images whose pair path is already done.
     */
    private boolean clickOnBitmap(BitmapModel bitmapModel, MotionEvent event, int correctIndex) {
        int bx = bitmapModel.getPos_x();
        int by = bitmapModel.getPos_y();

        Log.d(TAG, "bx :" + bx + " by :" + by + " bitmap h :" + bitmapModel.getHeight() + " w :" + bitmapModel.getWidth());


        if (event.getX() >= (bx) &&
                event.getX() < (bx) + bitmapModel.getWidth() &&
                event.getY() >= (by) &&
                event.getY() < (by) + bitmapModel.getHeight() && !paths.get(correctIndex).isDone()) {


            if (isTouchDown)
                myMediaPlayer.playSound(bitmapModel.getSound());
            isMultiTouched = true;
            return true;

        } else {
            return false;
        }

    }

    /**
     * Always returns a new bitmap sized to the slot, whatever the source size: on 1920x1080 the
     * slot is 240x240, giving 235x235 for a source wider than 240 and 240x235 otherwise.
     */
    public Bitmap bitmapResize(Bitmap bitmap) {
        Bitmap bitmap_tmp = bitmap;
        int h = bitmap_tmp.getHeight();
        int w = bitmap_tmp.getWidth();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        float h_img = displaymetrics.heightPixels / 4.5f;
        float w_img = displaymetrics.widthPixels / 8.0f;

        if (h > h_img) {
            bitmap_tmp = Bitmap.createScaledBitmap(bitmap_tmp, (int) w_img, (int) h_img - 5, true);
        } else
            bitmap_tmp = Bitmap.createScaledBitmap(bitmap_tmp, (int) w_img, (int) h_img - 5, true);
        if (w > w_img)
            bitmap_tmp = Bitmap.createScaledBitmap(bitmap_tmp, (int) w_img - 5, (int) h_img - 5, true);
        else
            bitmap_tmp = Bitmap.createScaledBitmap(bitmap_tmp, (int) w_img, (int) h_img - 5, true);

        return bitmap_tmp;
    }

    /**
     * Returns the input unchanged when it fits the slot on both axes; a 300-wide, 200-tall image
     * on 1920x1080 becomes 235x240.
     */
    public Bitmap bitmapSmallResize(Bitmap bitmap) {
        Bitmap bitmap_tmp = bitmap;
        int h = bitmap_tmp.getHeight();
        int w = bitmap_tmp.getWidth();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        float h_img = (float) (displaymetrics.heightPixels / 4.5);
        float w_img = displaymetrics.widthPixels / 8;

        // the height is only reduced when the image is taller than the slot
        int h_scaled = (int) h_img;
        if (h > h_img) {
            h_scaled -= 5;
            bitmap_tmp = Bitmap.createScaledBitmap(bitmap_tmp, (int) w_img, h_scaled, true);
        }
        if (w > w_img)
            bitmap_tmp = Bitmap.createScaledBitmap(bitmap_tmp, (int) w_img - 5, h_scaled, true);

        return bitmap_tmp;
    }

    /**
     * lPath is pointed at the pair's shared path, so later moves append to it; moveTo opens a new
     * subpath at the press point. lPaint is built here but onDraw strokes each path with its own
     * paint.
     */
    private void selectPath(int index, int Color, float startX, float startY) {


        lPaint = new Paint();
        lPaint.setColor(Color);
        lPaint.setStyle(Paint.Style.STROKE);
        lPaint.setStrokeJoin(Paint.Join.ROUND);
        lPaint.setStrokeCap(Paint.Cap.ROUND);
        lPaint.setStrokeWidth(10f);


        if (paths != null) {

            lPath = paths.get(index).getPath();

        }
        if (!paths.get(index).isDone()) {
            lPath.moveTo(startX, startY);
            paths.get(index).setTodraw(true);
        }


    }

    /**
     * Done paths stay visible; only an unfinished pair's path is hidden.
     */
    private void deletePath(int index) {

        if (paths.get(index) != null)
            if (!paths.get(index).isDone()) {
                paths.get(index).setTodraw(false);
                paths.get(index).getPath().rewind();
            }

    }

    /**
     * Unlike deletePath, this hides the path even when its pair is done.
     */
    private void stopDraw(int index) {

        if (paths.get(index) != null)
            paths.get(index).setTodraw(false);

    }

    /**
     * Only reports a match while isMultiTouched is false, and it does not mark the path done.
     */
    private void _correctPathDone(int correctIndex, int selectIndex) {

        if (!isMultiTouched) {
            if (!paths.get(correctIndex).isDone()) {
                paths.get(correctIndex).setTodraw(false);
                Log.d(TAG, "Done  " + correctIndex);
                matched(selectIndex);
            }
        } else {
            Log.d(TAG, "isMultiTouched true " + isMultiTouched);
        }


    }

    // Images 0-1, 2-3 and 4-5 form the matching pairs
    private void correctPathDone(int correctIndex, int selectIndex, MotionEvent event) {

        // A release on the starting image, or after a press that missed, hides the path; a release
        // on the partner image completes the pair; any other image counts as wrong.
        if (isMultiTouched) {
            if (selectImgIndex == selectIndex || selectImgIndex == 7) {
                paths.get(correctIndex).setTodraw(false);
            } else {

                if (selectIndex == 0 && selectImgIndex == 1) {

                    checkDone(correctIndex, event);
                } else if (selectIndex == 1 && selectImgIndex == 0) {

                    checkDone(correctIndex, event);

                } else if (selectIndex == 2 && selectImgIndex == 3) {


                    checkDone(correctIndex, event);

                } else if (selectIndex == 3 && selectImgIndex == 2) {

                    checkDone(correctIndex, event);

                } else if (selectIndex == 4 && selectImgIndex == 5) {

                    checkDone(correctIndex, event);


                } else if (selectIndex == 5 && selectImgIndex == 4) {

                    checkDone(correctIndex, event);


                } else {
                    // A wrong match plays the error sound, hides the path being drawn, lowers the
                    // activity's score and tells the listener.
                    myMediaPlayer.playSound(R.raw.drag_wrong);
                    deletePath(drwaingPathKey);
                    ((AlphabetLineMatchActivity) activity).score--;
                    nomatched();
                }
            }
            // Runs after right and wrong outcomes alike, so the listener always hears whether all
            // three pairs are now done.
            matched(1);
        } else {
            paths.get(correctIndex).setTodraw(false);
        }

    }

    /**
     * Marks the pair done and visible, raises the score and plays the success sound, then replaces
     * the drawn path with one ending at the release point.
     */
    private void checkDone(int correctIndex, MotionEvent event) {


        if (paths.get(correctIndex) != null) {
            paths.get(correctIndex).setDone(true);
            paths.get(correctIndex).setTodraw(true);
            myMediaPlayer.playSound(R.raw.right);
            ((AlphabetLineMatchActivity) activity).score++;
            correct();

            mX = event.getX();
            mY = event.getY();

            // Straight mode keeps only the final start-to-release segment; otherwise that segment
            // is added to the strokes already drawn.
            if (isStraightLine) {
                paths.get(correctIndex).getPath().rewind();
                paths.get(correctIndex).getPath().moveTo(startX, startY);
            } else {
                paths.get(correctIndex).getPath().moveTo(startX, startY);
            }
            paths.get(correctIndex).getPath().lineTo(mX, mY);

        }
    }

    private OnMatchedListener mListener;

    public void setOnMatchList(OnMatchedListener listener) {
        mListener = listener;
    }

    /**
     * The select_index argument is not used; the listener only receives the all-done result.
     */
    public void matched(int select_index) {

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
     * Counts done paths over keys 0 up to the map size; with the three paths from init, true comes
     * back only when all three pairs are matched.
     */
    public boolean checkAllDone() {

        boolean done = false;
        int t = 0;
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {

                if (paths.get(i).isDone())
                    t++;
            }
        }

        Log.d(TAG, " Doneee " + t);

        if (t == 3)
            done = true;
        return done;

    }

    /**
     * Keys map to image pairs 0-1, 2-3 and 4-5, matching the pairing used in onTouchEvent; other
     * keys change nothing.
     */
    private void drawDoneImage(Canvas canvas, int key) {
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


}
