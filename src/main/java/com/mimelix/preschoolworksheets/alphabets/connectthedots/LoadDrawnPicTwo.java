/*
 * Runs a connect-the-dots exercise on one view. Dot positions come from a JSON object and are
 * scaled to the view on the first draw. The child advances by touching the dots in order, either
 * by lifting a finger on the next dot or, in drag mode, by dragging a rubber-band line from the
 * last reached dot. Touch handlers only record the new segment's end, raise isUpdateAvailable and
 * block input; the next onDraw appends the segment to savedPath and unblocks input, so touches and
 * draws alternate. A looping ValueAnimator pulses a circle and shows a hand at the next dot while
 * the dotsHintStatus preference is on.
 */
package com.mimelix.preschoolworksheets.alphabets.connectthedots;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.ScaledPoints;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Connect-the-dots view: draws the child's bitmap, numbered dots scaled from pointInfo, and a
 * yellow path that grows as the child reaches each dot in sequence order. Dots are stored in list
 * order, and the code assumes a dot's list index equals its sequenceNo, so sequenceNo runs 0..n-1
 * across the list and the line starts at dot 0.
 */
public class LoadDrawnPicTwo extends View {
    private Drawable handImage;
    private Bitmap kidBitmap = null;
    /**
     * Keys point0, point1, … each hold posX, posY (multiplied by view width and height) and a
     * sequenceNo; read only while scaledPoints is empty.
     */
    private JSONObject pointInfo;
    private Paint paint;
    private Paint brush;
    private Paint textBrush;
    private Context context;
    private MyMediaPlayer myMediaPlayer;

    private OnActionChangedListener onActionChangedListener;
    private Paint transParentColor;

    //COORDINATES
    float currentX, currentY;
    /**
     * Start of the pending segment; onDraw uses it only to moveTo when the first segment (dot 0 to
     * dot 1) is added.
     */
    float prevTempX, prevTempY;
    /**
     * Centre of the pulsing circle, set to the next dot by changeAnimationPos.
     */
    float circleX, circleY;

    Path savedPath, dragPath;
    ArrayList<ScaledPoints> scaledPoints;
    /**
     * previousPos is the sequenceNo of the last reached dot, starting at 0 because dot 0 is the
     * line's start; dragPrevPos is the dot the drag line is anchored at.
     */
    int previousPos = 0, dragPrevPos = 0;
    /**
     * Kept equal to previousPos when a dot is reached; hints always target currentPos + 1.
     */
    int currentPos = 0;
    int height;
    int width;

    /**
     * handX stays 0 until changeAnimationPos places the hint, and onDraw skips the circle and hand
     * while it is 0; z is the pulsing circle's radius.
     */
    int handX = 0, handY = 0, handSize = 0, z = 0;
    int border = 0, handBorder = 0;

    boolean isDrawingComplete = false;
    /**
     * Set by touch handling or the completion check, consumed and cleared by the next onDraw after
     * it extends savedPath.
     */
    boolean isUpdateAvailable = false;
    /**
     * Cleared once a dot is reached so no further touch is matched until onDraw has added that
     * segment.
     */
    boolean isDrawingAvailable = true;

    /**
     * When false, onDraw hides dragPath; ACTION_UP clears it and ACTION_DOWN on the anchor dot
     * sets it again.
     */
    boolean isDragOn = true;
    /**
     * True enables the ACTION_DOWN/ACTION_MOVE drag handling; ACTION_UP matching runs in both
     * modes.
     */
    boolean isItDrag = false;

    ValueAnimator animator;
    ArrayList<Integer> animSounds;
    Rect rect = new Rect();

    SharedPreferences sharedPreferences;

    public LoadDrawnPicTwo(Context context, JSONObject pointInfo, boolean isDrag) {
        super(context);
        // Every read of dotsHintStatus from this file defaults to true, so hints show unless the
        // flag was stored as false.
        sharedPreferences = context.getSharedPreferences("dotssettings", Context.MODE_PRIVATE);
        paint = new Paint();
        brush = new Paint(Paint.ANTI_ALIAS_FLAG);
        isItDrag = isDrag;
        handImage = ContextCompat.getDrawable(context, R.drawable.hand);
        handImage.setColorFilter(getResources().getColor(R.color.aColor), PorterDuff.Mode.SRC_ATOP);
        textBrush = new Paint();
        transParentColor = new Paint();
        myMediaPlayer = new MyMediaPlayer(context);
        transParentColor.setColor(Color.parseColor("#4D111111"));
        textBrush.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        brush.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        brush.setColor(Color.YELLOW);

        this.pointInfo = pointInfo;
        savedPath = new Path();
        dragPath = new Path();

        scaledPoints = new ArrayList<>();
        this.context = context;
        populateSounds();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        width = getWidth();
        height = getHeight();
        // Skips drawing only when both sizes are zero, as before the first layout.
        if (width == 0 && height == 0) {
            return;
        }
        // border is 1/40 of the shorter side; on 1080×1920 it is 27, giving a stroke of 4 (integer
        // 27/6), a path width of 13 and text size 81.
        if (width <= height) {
            border = width / 40;
        } else {
            border = height / 40;
        }
        textBrush.setTypeface(Typeface.createFromAsset(context.getAssets(), "TektonPro_Bold.ttf"));
        paint.setStrokeWidth(border / 6);
        brush.setStrokeWidth(border / 2);
        textBrush.setStrokeWidth(border);
        textBrush.setTextSize(border * 3);
        textBrush.setTextAlign(Paint.Align.CENTER);

        rect.set(0, 0, width, height);
        // A null source rect draws the whole bitmap stretched over the view.
        if (kidBitmap != null) {
            canvas.drawBitmap(kidBitmap, null, rect, paint);
        } else {
            Log.d("dsds", "kidBitmap is null");
        }
        // Builds the points once; posX 0.5 on a 1080-wide view gives x = 540. A key that throws
        // JSONException is logged and that point is skipped.
        if (scaledPoints.size() < 1) {
            handSize = border * 6;
            handBorder = border;
            for (int i = 0; i < pointInfo.length(); i++) {
                try {
                    scaledPoints.add(new ScaledPoints((float) (pointInfo.getJSONObject("point" + i).getDouble("posX")) * width, (float) (pointInfo.getJSONObject("point" + i).getDouble("posY")) * height, pointInfo.getJSONObject("point" + i).getInt("sequenceNo")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            changeAnimationPos();
            if (sharedPreferences != null && sharedPreferences.getBoolean("dotsHintStatus", true)) {
                // Starts the hint at dot 1, so at least two points are needed here.
                infiniteScale(scaledPoints.get(currentPos + 1).getX() - border, scaledPoints.get(currentPos + 1).getY() + border);
            }
        }
        if (isUpdateAvailable) {
            // After the first dot, the path is still empty, so it must moveTo the start dot before
            // drawing a line; later segments continue from the path's last point.
            if (previousPos == 1) {
                savedPath.moveTo(prevTempX, prevTempY);
                savedPath.lineTo(currentX, currentY);
            } else if (isDrawingComplete) {
                savedPath.close();
                myMediaPlayer.speakApplause();
            } else {
                savedPath.lineTo(currentX, currentY);
            }
            // Reopens touch input only now that the reached dot's segment is in savedPath.
            isDrawingAvailable = true;
            isUpdateAvailable = false;
        }
        canvas.drawPath(savedPath, brush);
        if (isDragOn)
            canvas.drawPath(dragPath, brush);
        // Dots up to previousPos are green and the rest red; labels are numbered from 1, offset
        // two borders to the right.
        for (int i = 0; i < scaledPoints.size(); i++) {
            if (i <= previousPos) {
                paint.setColor(Color.GREEN);
            } else {
                paint.setColor(Color.RED);
            }
            canvas.drawCircle(scaledPoints.get(i).getX(), scaledPoints.get(i).getY(), border, paint);
            canvas.drawText((i + 1) + "", scaledPoints.get(i).getX() + (border * 2), scaledPoints.get(i).getY(), textBrush);
        }
        // Repaints dot 0 red until the first segment exists, since the loop above colours it green
        // when previousPos is 0.
        if (previousPos == 0) {
            paint.setColor(Color.RED);
            canvas.drawCircle(scaledPoints.get(0).getX(), scaledPoints.get(0).getY(), border, paint);
        }

        // Hand bounds with border 27 and next dot at (540, 960): handX 513, handY 933, giving left
        // 523, top 970, right 675, bottom 1122.
        if (handX != 0) {
            canvas.drawCircle(circleX, circleY, z, paint);
            handImage.setBounds(handX + 10, handY + handBorder + 10, handX + handSize, handY + handSize + handBorder);
        }

        // The last dot's sequenceNo is the highest, so this fires once all have been
        // reached. Incrementing previousPos afterwards keeps it from firing again, and invalidate
        // triggers the draw that closes the path.
        if (previousPos == scaledPoints.get(scaledPoints.size() - 1).getSequenceNo()) {
            prevTempX = scaledPoints.get(scaledPoints.size() - 1).getX();
            prevTempY = scaledPoints.get(scaledPoints.size() - 1).getY();

            currentX = scaledPoints.get(0).getX();
            currentY = scaledPoints.get(0).getY();
            isUpdateAvailable = true;
            isDrawingComplete = true;
            stopScaling();
            handImage.setBounds(0, 0, 0, 0);
            onGameComplete();
            previousPos += 1;
            invalidate();
        }
        // The hand is drawn only while hints are on; after completion its bounds are empty.
        if (sharedPreferences != null && sharedPreferences.getBoolean("dotsHintStatus", true)) {
            handImage.draw(canvas);
        }
    }

    /**
     * Returns the scaled dots, or null after clearMemory.
     */
    public ArrayList<ScaledPoints> getImage() {
        if (scaledPoints != null) {
            return scaledPoints;
        } else {
            return null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touches are consumed but ignored once the picture is closed.
        if (isDrawingComplete) {
            return true;
        }
        if (isDrawingAvailable) {
            // A dot matches when the touch lies strictly inside a square of half-width 4·border
            // around it, e.g. ±108 px with border 27.
            int point_matching_range = 4 * border;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (isItDrag) {
                        currentX = event.getX();
                        currentY = event.getY();
                        for (int i = 0; i < scaledPoints.size(); i++) {
                            float compareX = scaledPoints.get(i).getX();
                            float compareY = scaledPoints.get(i).getY();
                            if ((currentX > (compareX - point_matching_range) && currentX < (compareX + point_matching_range))
                                    && (currentY > (compareY - point_matching_range) && currentY < (compareY + point_matching_range))) {
                                Log.d("dsds", "pos: " + (scaledPoints.get(i).getSequenceNo() - 1) + "dragPrevPos: " + dragPrevPos);
                                // Dragging may only start on the dot the drag line is anchored at.
                                if ((scaledPoints.get(i).getSequenceNo() == dragPrevPos)) {
                                    dragPath.moveTo(scaledPoints.get(i).getX(), scaledPoints.get(i).getY());
                                    prevTempX = currentX;
                                    prevTempY = currentY;
                                    isDragOn = true;
                                }

                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isItDrag) {
                        currentX = event.getX();
                        currentY = event.getY();
                        for (int i = 0; i < scaledPoints.size(); i++) {
                            float compareX = scaledPoints.get(i).getX();
                            float compareY = scaledPoints.get(i).getY();
                            if ((currentX > (compareX - point_matching_range) && currentX < (compareX + point_matching_range))
                                    && (currentY > (compareY - point_matching_range) && currentY < (compareY + point_matching_range))) {
                                // A dot is taken only if it follows the drag anchor; when it also
                                // follows previousPos the line advances.
                                if (scaledPoints.get(i).getSequenceNo() == dragPrevPos + 1) {
                                    dragPrevPos += 1;
                                    if ((scaledPoints.get(i).getSequenceNo() - 1) == previousPos) {
                                        previousPos = scaledPoints.get(i).getSequenceNo();
                                        currentPos = previousPos;
                                        dragPrevPos = previousPos;
                                        currentX = scaledPoints.get(i).getX();
                                        currentY = scaledPoints.get(i).getY();
                                        // i - 1 is valid here because sequenceNo - 1 ==
                                        // previousPos >= 0 implies sequenceNo >= 1.
                                        prevTempX = scaledPoints.get(i - 1).getX();
                                        prevTempY = scaledPoints.get(i - 1).getY();
                                        changeAnimationPos();
                                        isUpdateAvailable = true;
                                        invalidate();
                                        stopScaling();
                                        if (sharedPreferences != null && sharedPreferences.getBoolean("dotsHintStatus", true)) {
                                            if (currentPos != scaledPoints.size() - 1)
                                                infiniteScale(scaledPoints.get(currentPos + 1).getX() - border, scaledPoints.get(currentPos + 1).getY() + border);
                                        }
                                        isDrawingAvailable = false;
                                        onNewPointReached();
                                        // This break leaves only the for loop, so the rubber-band
                                        // update below still runs, now anchored at the new dot and
                                        // with zero length because currentX/Y were snapped to it.
                                        break;
                                    } else if (previousPos == scaledPoints.get(scaledPoints.size() - 1).getSequenceNo()) {
                                        isDrawingAvailable = false;
                                        break;
                                    }
                                }
                            }
                        }
                        // Redraws the rubber band from the anchor dot to the finger on every move.
                        Log.d("dsds", "dragPrevPos: " + dragPrevPos);
                        dragPath.reset();
                        dragPath.moveTo(scaledPoints.get(dragPrevPos).getX(), scaledPoints.get(dragPrevPos).getY());
                        dragPath.lineTo(currentX, currentY);
                        invalidate();
                    }
                    break;
                // Lifting the finger on the next dot advances the line in both tap and drag modes.
                case MotionEvent.ACTION_UP:
                    currentX = event.getX();
                    currentY = event.getY();
                    for (int i = 0; i < scaledPoints.size(); i++) {
                        float compareX = scaledPoints.get(i).getX();
                        float compareY = scaledPoints.get(i).getY();
                        if ((currentX > (compareX - point_matching_range) && currentX < (compareX + point_matching_range))
                                && (currentY > (compareY - point_matching_range) && currentY < (compareY + point_matching_range))) {
                            // Only the dot directly after the last reached one counts; by the
                            // index-equals-sequenceNo rule the previous dot is at i - 1.
                            if (((scaledPoints.get(i).getSequenceNo() - 1) == previousPos)) {
                                previousPos = scaledPoints.get(i).getSequenceNo();
                                currentPos = previousPos;
                                currentX = scaledPoints.get(i).getX();
                                currentY = scaledPoints.get(i).getY();
                                prevTempX = scaledPoints.get(i - 1).getX();
                                prevTempY = scaledPoints.get(i - 1).getY();
                                changeAnimationPos();
                                isUpdateAvailable = true;
                                invalidate();
                                stopScaling();
                                if (sharedPreferences != null && sharedPreferences.getBoolean("dotsHintStatus", true)) {
                                    if (currentPos != scaledPoints.size() - 1)
                                        infiniteScale(scaledPoints.get(currentPos + 1).getX() - border, scaledPoints.get(currentPos + 1).getY() + border);
                                }
                                isDrawingAvailable = false;
                                onNewPointReached();
                                break;
                            } else if ((previousPos == scaledPoints.get(scaledPoints.size() - 1).getSequenceNo())) {
                                isDrawingAvailable = false;
                                dragPath.reset();
                            }
                        }
                    }
                    // Hides the rubber band whenever the finger lifts.
                    isDragOn = false;
                    break;
            }
        }
        // Returning true keeps this view receiving the MOVE and UP events of the gesture.
        return true;
    }

    /**
     * Fills the list in order, so index k holds n_(k+1).
     */
    public void populateSounds() {
        animSounds = new ArrayList<>();

        animSounds.add(R.raw.n_1);
        animSounds.add(R.raw.n_2);
        animSounds.add(R.raw.n_3);
        animSounds.add(R.raw.n_4);
        animSounds.add(R.raw.n_5);
        animSounds.add(R.raw.n_6);
        animSounds.add(R.raw.n_7);
        animSounds.add(R.raw.n_8);
        animSounds.add(R.raw.n_9);

    }

    /**
     * Sets the pulsing circle's radius read by onDraw.
     */
    public void zoomInOut(int val) {
        z = val;
    }

    /**
     * Cancels any running pulse first so only one animator drives z.
     */
    public void infiniteScale(float eachValXPos, float eachValYPos) {
        int radiusMax = border;
        int radiusMin = border / 3;
        stopScaling();
        // With border 27 the value runs 0→54→0 each second; z = value − 9 while the value exceeds
        // 9, so it peaks at 45 and otherwise keeps its last value.
        animator = ValueAnimator.ofInt(0, radiusMax * 2, 0);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int val = (Integer) animation.getAnimatedValue();
                if (radiusMin < val) {
                    zoomInOut(val - radiusMin);
                }
                invalidate();
            }
        });
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();

    }

    public void setKidBitmap(Bitmap kidBitmap) {
        this.kidBitmap = kidBitmap;
    }

    public Bitmap getBitmap() {
        return kidBitmap;
    }

    /**
     * Resetting z to 0 makes onDraw draw the circle with no radius; nothing happens if no pulse
     * was ever started.
     */
    public void stopScaling() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            z = 0;
        }
    }

    /**
     * Moves the circle and hand to the dot after currentPos; leaves them in place when currentPos
     * is the last dot.
     */
    public void changeAnimationPos() {
        if ((currentPos + 1) < scaledPoints.size()) {
            circleX = scaledPoints.get(currentPos + 1).getX();
            circleY = scaledPoints.get(currentPos + 1).getY();
            handX = (int) (circleX - border);
            handY = (int) (circleY - border);
        }
    }

    /**
     * Restarts the pulse for the next dot; does nothing before the points are built or once the
     * last dot is reached.
     */
    public void startHandAnim() {
        if (scaledPoints != null && scaledPoints.size() != 0) {
            if (currentPos != scaledPoints.size() - 1) {
                infiniteScale(scaledPoints.get(currentPos + 1).getX() - border, scaledPoints.get(currentPos + 1).getY() + border);
            }
        }
    }

    /**
     * Stops the pulse, recycles the bitmap, stops the player and nulls the points, hand and sounds
     * that onDraw and onTouchEvent read.
     */
    public void clearMemory() {
        stopScaling();
        handImage = null;
        if (kidBitmap != null) {
            kidBitmap.recycle();
            kidBitmap = null;
        }
        if (myMediaPlayer != null)
            myMediaPlayer.StopMp();
        pointInfo = null;
        scaledPoints = null;
        animSounds = null;
    }

    /**
     * onGameComplete fires once, from onDraw, when the last dot is reached; onNewPointReached
     * fires after each dot is reached by touch.
     */
    public interface OnActionChangedListener {
        void onGameComplete();

        void onNewPointReached();
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void addOnActionChangedListener(OnActionChangedListener onActionChangedListener) {
        this.onActionChangedListener = onActionChangedListener;
    }

    /**
     * Skipped silently when no listener is set.
     */
    public void onGameComplete() {
        if (this.onActionChangedListener != null) {
            onActionChangedListener.onGameComplete();
        }
    }

    /**
     * Called after the touch handler has queued the new segment, before the next draw adds it.
     */
    public void onNewPointReached() {
        if (this.onActionChangedListener != null) {
            onActionChangedListener.onNewPointReached();
        }
    }

}
