/*
 * Runs a pair-matching worksheet inside one custom view: six images, placed from the given
 * positions, form three pairs (0-1, 2-3, 4-5), and each pair owns one of three paths keyed 0 to 2.
 * A touch down on an image picks that pair's path and records the start point, moves extend the
 * line, and a release on the other image of the pair marks the path done, raises the host
 * activity's score and notifies the OnMatchedListener. A release off every image hides the
 * unfinished line, while a release on an image from another pair lowers the score and reports a
 * wrong match. onDraw paints visible paths first and the images over them, and marks both images
 * of a finished pair as done.
 */
package com.mimelix.preschoolworksheets.alphabets.MatchNumbers;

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
     * Static, so it is shared by every instance of this view; it is set true on a touch down only
     * when an image was hit, and it gates line drawing during moves.
     */
    private static boolean toDraw = false;
    /**
     * Minimum finger travel in pixels before a move extends the line: from (100,100), a move to
     * (105,108) is ignored, while a move to (112,100) is drawn.
     */
    private static final float TOUCH_TOLERANCE = 10f;
    private MyMediaPlayer myMediaPlayer;
    private Activity activity;
    private ArrayList<PosModel> poses;
    private ArrayList<BitmapModel> mBitmaps;
    private OnMatchedListener mListener;
    private Paint mPaint;
    private HashMap<Integer, PathModel> paths;
    private Paint lPaint;
    private Path lPath;
    private float mX, mY;
    float startX, startY;
    /**
     * Key of the path started by the last touch down; a release that misses every image hides this
     * path.
     */
    int drwaingPathKey;
    /**
     * Index of the image hit on touch down, or 7 when the touch down missed all images.
     */
    int selectImgIndex;
    int selectUpImgIndex;
    private boolean enableTouchUp;
    boolean isTouchDown;
    /**
     * Set by multi-pointer events and by every image hit in clickOnBitmap; each touch event
     * schedules a reset to false one second later.
     */
    boolean isMultiTouched;
    float screen_W;
    float screen_H;

    private boolean isStraightLine;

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
        float temp_w = screen_W / 6;
        float temp_h = screen_H / 4;
        mBitmaps = new ArrayList<>();
        // Images are built only when there are more than five positions, and touch handling reads
        // indexes 0 to 5 directly.
        if (poses.size() > 5) {
            for (int k = 0; k < poses.size(); k++) {
                // Each pose's image resource must be a bitmap drawable, because the result is cast
                // to BitmapDrawable.
                Bitmap bb = ((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), poses.get(k).getImg(), null)).getBitmap();

                BitmapModel bitmapModel2 = new BitmapModel(bb, (int) temp_h, (int) temp_w, poses.get(k).getX(), poses.get(k).getY(), false, poses.get(k).getSounds());
                mBitmaps.add(bitmapModel2);
            }

        }

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        mPaint.setColor(Color.RED);

        paths = new HashMap<Integer, PathModel>();
        lPath = new Path();
        int[] colors = {Color.RED, Color.BLUE, getResources().getColor(R.color.darkgreen)};
        // Builds the three paths, keys 0 to 2, one per image pair, each with its own 10-pixel
        // round-capped stroke paint.
        for (int i = 0; i < 3; i++) {
            Paint lPaint = new Paint();
            lPaint.setColor(colors[i]);
            lPaint.setStyle(Paint.Style.STROKE);
            lPaint.setStrokeJoin(Paint.Join.ROUND);
            lPaint.setStrokeCap(Paint.Cap.ROUND);
            lPaint.setStrokeWidth(10);
            Path path = new Path();
            PathModel model = new PathModel(i, path, lPaint, true, false);
            paths.put(i, model);
            Log.d(TAG, " select Paths " + paths.size());
        }

    }

    /**
     * Paths are drawn before images, so lines run beneath the pictures; every image is rescaled
     * through bitmapResize on each frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int k = 0; k < mBitmaps.size(); k++) {
            int bx = mBitmaps.get(k).getPos_x();
            int by = mBitmaps.get(k).getPos_y();
            Bitmap bitma = bitmapResize(mBitmaps.get(k).getBitmap());
            int bw = ((int) bitma.getHeight());
        }

        for (Map.Entry<Integer, PathModel> pathModelEntry : paths.entrySet()) {
            if (pathModelEntry.getValue().isTodraw()) {
                canvas.drawPath(pathModelEntry.getValue().getPath(),
                        pathModelEntry.getValue().getPaint());
                Log.d(TAG, " path " + pathModelEntry.getKey() + " is drawing");

                // A finished path marks both images of its pair as done, which onDraw reads later
                // in the same pass.
                if (pathModelEntry.getValue().isDone()) {
                    drawDoneImage(canvas, pathModelEntry.getKey());
                }
            }
        }

        for (int n = 0; n < mBitmaps.size(); n++) {
            Bitmap bitmap = bitmapResize(mBitmaps.get(n).getBitmap());

            Bitmap resizedBitmap = bitmap;
            Log.d(TAG, "Final bitmap hight " + resizedBitmap.getHeight() + " width " + resizedBitmap.getWidth());
            canvas.drawBitmap(resizedBitmap, mBitmaps.get(n).getPos_x(), mBitmaps.get(n).getPos_y(), mPaint);
            // Done images are drawn a second time at the same position with the same paint.
            if (mBitmaps.get(n).isDone()) {
                canvas.drawBitmap(bitmapResize(mBitmaps.get(n).getBitmap()), mBitmaps.get(n).getPos_x(), mBitmaps.get(n).getPos_y(), mPaint);
            }
        }

    }

    /**
     * Keeps the aspect ratio by using the smaller of the two scale factors: a 200x100 image with a
     * maxImageSize of 100 gives a ratio of 0.5 and a 100x50 result.
     */
    public static Bitmap scaleDown(Bitmap originalImage, float maxImageSize) {

        float ratio = Math.min(
                maxImageSize / originalImage.getWidth(),
                maxImageSize / originalImage.getHeight());
        int width = Math.round(ratio * originalImage.getWidth());
        int height = Math.round(ratio * originalImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(originalImage, width,
                height, true);

        return newBitmap;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getPointerCount() > 1) {
            Log.d(TAG, "Multitouch detected!");
            isMultiTouched = true;
        }
        // A new one-second reset is posted on every event, so a multi-touch flag lasts at least
        // one second after the most recent event.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                isMultiTouched = false;
            }
        }, 1000);

        switch (event.getAction()) {
            // Images are tested in order 0 to 5 and the first hit wins; images 0 and 1 start path
            // 0, 2 and 3 start path 1, and 4 and 5 start path 2.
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
                    toDraw = false;
                    // 7 matches no image, so correctPathDone treats it like a release on the
                    // starting image and only hides the path.
                    selectImgIndex = 7;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (lPath != null && toDraw) {
                    float dx = Math.abs(event.getX() - mX);
                    float dy = Math.abs(event.getY() - mY);
                    if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {

                        mX = event.getX();
                        mY = event.getY();
                        // In straight mode the path is rewound each time, leaving one segment from
                        // the start point to the finger; otherwise every accepted move adds
                        // another segment from the start point, forming a fan of lines.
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
                // Cleared before the hit tests so that a release does not replay the image's
                // sound.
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
                    // The release missed every open image, so the line in progress is hidden;
                    // deletePath keeps finished paths visible.
                    deletePath(drwaingPathKey);
                }
                invalidate();
                break;

        }
        return true;
    }

    /**
     * Hit test against the model's stored position and size, not the drawn bitmap's size; images
     * whose pair path is already done never count as hit, so finished pairs stop responding.
     */
    private boolean clickOnBitmap(BitmapModel bitMap, MotionEvent event, int drPath) {
        boolean clicked = false;

        int bx = bitMap.getPos_x();
        int by = bitMap.getPos_y();
        Log.d(TAG, "bx :" + bx + " by :" + by + " bitmap h :" + bitMap.getHeight() + " w :" + bitMap.getWidth());
        if (event.getX() >= bx && event.getX() < bx + bitMap.getWidth()
                && event.getY() >= by && event.getY() < by + bitMap.getHeight() && !paths.get(drPath).isDone()) {
            if (isTouchDown)
                myMediaPlayer.playSound(bitMap.getSound());
            // Because every hit sets this flag, correctPathDone always takes its matching branch
            // when a release lands on an image.
            isMultiTouched = true;
            clicked = true;
        }
        return clicked;

    }

    /**
     * The target height is heightPixels / 4.5 minus 5 and the target width is widthPixels / 8,
     * minus 5 more when the source is wider than that; on a 1080x1920 screen this gives 135x421,
     * or 130x421 for a wide source. Both branches of the first test produce the same bitmap.
     */
    public Bitmap bitmapResize(Bitmap bitmap) {
        Bitmap b = bitmap;

        Bitmap after;

        int originalHeight = b.getHeight();
        int originalWidth = b.getWidth();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float bWidth = displayMetrics.heightPixels / 4.5f;
        float bHeight = displayMetrics.widthPixels / 8f;
        int bh = (int) (bWidth);
        int ww = (int) (bHeight);

        if (originalHeight > bWidth) {

            after = Bitmap.createScaledBitmap(b, ww, bh - 5, true);
        } else {
            after = Bitmap.createScaledBitmap(b, ww, bh - 5, true);
        }


        if (originalWidth > bHeight) {

            b = Bitmap.createScaledBitmap(after, ww - 5, bh - 5, true);
        } else {

            b = Bitmap.createScaledBitmap(after, ww, bh - 5, true);
        }

        return b;
    }

    public Bitmap bitmapSmallResize(Bitmap bit) {

        Bitmap b = bit;


        int originalHeight = b.getHeight();
        int originalWidth = b.getWidth();


        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int bWidth = (int) (displayMetrics.heightPixels / 4.5);
        int bHeight = displayMetrics.widthPixels / 8;

        if (originalHeight > bWidth) {

            bWidth -= 5;
            b = Bitmap.createScaledBitmap(b, bHeight, bWidth, true);
        }
        if (originalWidth > bHeight) {

            bHeight -= 5;
            b = Bitmap.createScaledBitmap(b, bHeight, bWidth, true);
        }

        return b;

    }


    /**
     * Points lPath at the stored path for key i, so that touch moves draw into that pair's path; a
     * finished path is not restarted.
     */
    private void selectPath(int i, int color, float x, float y) {
        lPaint = new Paint();
        lPaint.setColor(color);
        lPaint.setStyle(Paint.Style.STROKE);
        lPaint.setStrokeJoin(Paint.Join.ROUND);
        lPaint.setStrokeCap(Paint.Cap.ROUND);
        lPaint.setStrokeWidth(10);
        if (paths != null) {

            lPath = paths.get(i).getPath();
        }
        if (!paths.get(i).isDone()) {
            lPath.moveTo(x, y);

            paths.get(i).setTodraw(true);

        }

    }


    /**
     * Hides the path and clears its segments; finished paths are left visible.
     */
    private void deletePath(int i) {
        if (paths.get(i) != null && !paths.get(i).isDone()) {
            paths.get(i).setTodraw(false);
            paths.get(i).getPath().rewind();

        }
    }

    private void stopDraw(int i) {
        if (paths.get(i) != null) {
            paths.get(i).setTodraw(false);

        }
    }

    private void _correctPathDone(int i, int j) {

        if (!isMultiTouched) {
            if (!paths.get(i).isDone()) {
                paths.get(i).setTodraw(false);
                Log.d(TAG, "Done  " + i);
                matched(j);
            }
        } else {
            Log.d(TAG, "isMultiTouched true " + isMultiTouched);
        }
    }

    /**
     * i is the path key and j is the image released on; the match succeeds only when j is the
     * partner of the image chosen on touch down, for example a down on image 2 and a release on
     * image 3.
     */
    private void correctPathDone(int i, int j, MotionEvent event) {

        // Releasing on the starting image, or after a touch down that missed everything, just
        // hides the line without any score change.
        if (isMultiTouched) {

            // Images are matched in pairs: 0-1, 2-3, 4-5
            if (selectImgIndex == j || selectImgIndex == 7) {
                paths.get(i).setTodraw(false);
            } else if (j == 0 && selectImgIndex == 1) {
                checkDone(i, event);
            } else if (j == 1 && selectImgIndex == 0) {
                checkDone(i, event);
            } else if (j == 2 && selectImgIndex == 3) {
                checkDone(i, event);
            } else if (j == 3 && selectImgIndex == 2) {
                checkDone(i, event);
            } else if (j == 4 && selectImgIndex == 5) {
                checkDone(i, event);
            } else if (j == 5 && selectImgIndex == 4) {
                checkDone(i, event);
            } else {
                myMediaPlayer.playSound(R.raw.drag_wrong);

                deletePath(drwaingPathKey);
                ((AlphabetLineMatchActivity) activity).score--;

                nomatched();


            }
            // Runs after every branch, so the listener hears whether all three pairs are now done
            // even after a wrong match.
            matched(1);


        } else {
            paths.get(i).setTodraw(false);
        }

    }

    /**
     * Marks the path done and visible, plays the success sound, raises the activity's score and
     * calls onCorrect, then redraws the final segment from the touch-down point to the release
     * point.
     */
    private void checkDone(int i, MotionEvent event) {
        if (paths.get(i) != null) {
            paths.get(i).setDone(true);
            paths.get(i).setTodraw(true);
            myMediaPlayer.playSound(R.raw.right);
            ((AlphabetLineMatchActivity) activity).score++;

            correct();
            mX = event.getX();
            mY = event.getY();
            // Rewinding in straight mode leaves exactly one segment for the finished match.
            if (isStraightLine) {
                paths.get(i).getPath().rewind();
                paths.get(i).getPath().moveTo(startX, startY);
            } else {
                paths.get(i).getPath().moveTo(startX, startY);
            }
            paths.get(i).getPath().lineTo(mX, mY);
        }

    }

    public void setOnMatchList(OnMatchedListener listener) {
        this.mListener = listener;
    }

    /**
     * The match argument does not affect the result; the listener always receives checkAllDone().
     */
    public void matched(int match) {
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
     * Checks keys 0 to paths.size() - 1; it returns true only when all three paths are done.
     */
    public boolean checkAllDone() {
        int doneCount = 0;
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                if (paths.get(i).isDone())
                    doneCount++;

            }
        }
        Log.d(TAG, " Doneee " + doneCount);
        return doneCount == 3;
    }


    /**
     * Maps path key 0, 1 or 2 to its image pair (0-1, 2-3 or 4-5); it only sets flags and draws
     * nothing itself.
     */
    private void drawDoneImage(Canvas canvas, int index) {
        if (index == 0) {
            mBitmaps.get(0).setDone(true);
            mBitmaps.get(1).setDone(true);
        } else if (index == 1) {
            mBitmaps.get(2).setDone(true);
            mBitmaps.get(3).setDone(true);
        } else if (index == 2) {
            mBitmaps.get(4).setDone(true);
            mBitmaps.get(5).setDone(true);
        }
    }


}
