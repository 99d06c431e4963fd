/*
 * Runs a connect-the-dots game as a custom view. On the first frame that has a real size, dot
 * positions are read from a JSON object as fractions of the view size and scaled to pixels. The
 * child then joins the dots in sequence order, either by dragging from dot to dot or by tapping
 * the next dot, which starts a pencil image moving along the new segment. onTouchEvent decides
 * when a dot is reached, moves previousPos and currentPos to it and sets isUpdateAvailable. The
 * next onDraw adds the segment to the permanent path and clears the flag, which also lets touch
 * input through again via isDrawingAvailable. When the "dotsHintStatus" preference is on, a
 * repeating ValueAnimator pulses a circle and a hand on the next dot. After the last dot the
 * outline is closed back to the first one, and a single OnActionChangedListener is told of new
 * dots, pencil start and end, wrong taps and completion.
 */
package com.mimelix.preschoolworksheets.alphabets.connectthedots;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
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

public class LoadDrawnPicThree extends View {
    private Context context;
    /**
     * Sequence number of the last joined dot. It starts at 0, so the first dot counts as joined
     * and the first target is sequence 1; onDraw colours every dot whose index is up to this value
     * green.
     */
    int previousPos = 0;
    /**
     * Last dot reached by the finger in drag mode. ACTION_DOWN starts a drag only on the dot with
     * this sequence number, and the rubber-band line is drawn from it.
     */
    int dragPrevPos = 0;
    /** previousPos when the current drag began, so a lift after a reached dot is not wrong. */
    int dragStartPos = 0;
    /**
     * Set equal to previousPos on each advance and used as a list index: the hint target is the
     * dot at currentPos + 1.
     */
    int currentPos = 0;
    /**
     * Top-left of the hand hint, one border up and left of the target dot; onDraw skips the pulse
     * while handX is still 0.
     */
    int handX = 0;
    int handY = 0;
    int handSize = 0;
    /**
     * Radius of the pulsing circle, written by the animator through zoomInOut and set back to 0 by
     * stopScaling.
     */
    int z = 0;
    /**
     * Base size unit, recomputed each frame as the smaller view side divided by 40. Dot radius,
     * stroke widths, text size, hand size and the touch box all derive from it.
     */
    int border = 0;
    int handBorder = 0;
    int pencilW = 0;
    int pencilH = 0;
    float circleX, circleY;
    /**
     * Set once the closing segment back to the first dot is queued (drag mode) or begins animating
     * (tap mode); from then on touches are ignored.
     */
    boolean isDrawingComplete = false;
    /**
     * Hand-off from touch handling to onDraw: set when a dot is accepted, then used and cleared by
     * the next frame.
     */
    boolean isUpdateAvailable = false;
    /**
     * Cleared when a dot is accepted so that later touch events are dropped until onDraw has
     * applied the segment.
     */
    boolean isDrawingAvailable = true;
    boolean isDragOn = false;
    /**
     * True while the pencil animation runs; onDraw then advances it every frame and onTouchEvent
     * ignores all input.
     */
    boolean isPointTouched = false;
    /**
     * Tells calculatePathValue that its next segment is the closing one, from the last dot back to
     * the first.
     */
    boolean areLinesComplete = false;
    /**
     * Set by onGameComplete so that the completion callback fires at most once.
     */
    boolean isGameOver = false;
    Rect rect = new Rect();
    Rect pencilRect = new Rect();
    /**
     * dragPath is the rubber band from the last reached dot to the finger, calPath is the part of
     * a segment the pencil has traced, tempPath is the full segment being animated, and permPath
     * is the finished outline.
     */
    Path dragPath;
    Path calPath;
    Path tempPath;
    Path permPath;
    /**
     * Finger position during a gesture, snapped to the dot's centre once that dot is accepted, so
     * permPath segments end on dot centres.
     */
    float currentX, currentY;
    ArrayList<ScaledPoints> scaledPoints;
    private Paint paint;
    private Paint transParentColor;
    private Paint brush;
    private Paint textBrush;
    private Bitmap kidBitmap = null;
    Typeface typeface;
    int width, height;
    /**
     * Start of the newest segment; onDraw moves permPath here when the first segment is added.
     */
    float prevTempX, prevTempY;
    private Drawable handImage;
    Drawable pencilImage = null;
    ValueAnimator animator;
    boolean isItDrag;
    private JSONObject pointInfo;
    private MyMediaPlayer myMediaPlayer;
    ArrayList<Integer> animSounds;
    boolean soundFlag = false;
    SharedPreferences sharedPreferences;
    /**
     * Pencil progress along tempPath, from 0 towards 1 in steps of 0.05.
     */
    float tempVal = 0.0f;

    /**
     * Returns right after creating paint when jsonObject is null; the remaining setup, including
     * paths, point list, sounds and preferences, happens only for a non-null object.
     */
    public LoadDrawnPicThree(Context context, JSONObject jsonObject, boolean isItDrag) {
        super(context);
        this.context = context;
        paint = new Paint();
        if (jsonObject == null) {
            return;
        }
        // The hint switch is read from this file under the key dotsHintStatus, which counts as
        // true when absent.
        sharedPreferences = context.getSharedPreferences("dotssettings", Context.MODE_PRIVATE);
        brush = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Fixed for the life of the view: true means the child drags lines, false means taps start
        // the pencil animation.
        this.isItDrag = isItDrag;
        handImage = ContextCompat.getDrawable(context, R.drawable.hand);
        // SRC_ATOP keeps the hand drawable's shape and paints it in the app colour.
        handImage.setColorFilter(getResources().getColor(R.color.aColor), PorterDuff.Mode.SRC_ATOP);

        textBrush = new Paint();
        transParentColor = new Paint();

        myMediaPlayer = new MyMediaPlayer(context);

        transParentColor.setColor(Color.parseColor("#4D111111"));

        textBrush.setColor(Color.BLACK);


        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);


        brush.setStyle(Paint.Style.STROKE);
        brush.setColor(Color.GRAY);


        // The JSON is only stored here and is parsed on the first laid-out frame, because scaling
        // needs the view's width and height.
        pointInfo = jsonObject;
        dragPath = new Path();
        calPath = new Path();
        tempPath = new Path();
        permPath = new Path();
        scaledPoints = new ArrayList<ScaledPoints>();
        AssetManager assetManager = context.getAssets();
        typeface = Typeface.createFromAsset(assetManager, "arlrdbd.ttf");
        populateSounds();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Size is read every frame, since the points can only be scaled once it is known.
        width = getWidth();
        height = getHeight();
        // Pencil size depends on height; while height is still 0 the pencil width comes out 0, so
        // this runs again on the next frame.
        if (pencilW==0){
            initPencilImg();
        }

        if (width==0 && height==0){
            return;
        }


        // Example: a 1080 by 1920 view gives border 27, so dots have radius 27, labels are 81 px
        // and sit 54 px to the right, the hand is 162 px, and a touch counts within 108 px of a
        // dot on each axis.
        if (width <= height) {
            border = width / 40;
        } else {
            border = height / 40;
        }
        canvas.drawColor(Color.WHITE);
        textBrush.setTypeface(typeface);
        paint.setStrokeWidth((float) border / 6);
        brush.setStrokeWidth((float) border / 2);
        textBrush.setStrokeWidth(border);
        textBrush.setTextSize(border * 3);
        textBrush.setTextAlign(Paint.Align.CENTER);


        rect.set(0, 0, width, height);

        if (kidBitmap != null)
            canvas.drawBitmap(kidBitmap, null, rect, paint);


        // Points are built once. Keys run from point0 to pointN-1, where N is the number of keys,
        // and posX and posY are fractions, so posX 0.5 on a 1080-wide view becomes x 540. An entry
        // that fails to parse is skipped after its stack trace is printed.
        if (scaledPoints.size() < 1) {

            handSize = border * 6;
            handBorder = border;


            for (int i = 0; i < pointInfo.length(); i++) {
                try {
                    scaledPoints.add(new ScaledPoints((float) pointInfo.getJSONObject("point" + i).getDouble("posX") * width, (float) pointInfo.getJSONObject("point" + i).getDouble("posY") * height, pointInfo.getJSONObject("point" + i).getInt("sequenceNo")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Places the hand and circle on dot index currentPos + 1, the first target.
            changeAnimationPos();
            if (sharedPreferences != null && sharedPreferences.getBoolean("dotsHintStatus", true)) {

                infiniteScale(scaledPoints.get(currentPos + 1).getX() - border, scaledPoints.get(currentPos + 1).getY() + border);
            }

        }

        // Applies the segment queued by onTouchEvent. For the first segment (previousPos 1) the
        // path must start at the first dot, so it moves there before any line is added. In tap
        // mode the line itself is appended later, by calculatePathValue, when the pencil finishes.
        if (isUpdateAvailable) {

            if (previousPos == 1) {

                permPath.moveTo(prevTempX, prevTempY);
                if (isItDrag) {
                    permPath.lineTo(currentX, currentY);
                }

            } else if (isDrawingComplete) {
                    myMediaPlayer.speakApplause();
                // The completion block below queues this case in drag mode on the frame after the
                // last dot: the outline is closed back to the first dot and the game is reported
                // finished unless it already was.
                if (isItDrag) {
                    permPath.close();

                    Log.d("dsds", "onGameComplete 2");

                    if (!isGameOver) {
                        onGameComplete();
                    }
                }

            } else {
                if (isItDrag) {
                    permPath.lineTo(currentX, currentY);
                }
            }
            // Touch input has been blocked since the dot was accepted; it resumes now that the
            // segment is recorded.
            isDrawingAvailable = true;
            isUpdateAvailable = false;

        }
        canvas.drawPath(permPath, brush);
        if (isDragOn) {
            canvas.drawPath(dragPath,  brush);
        }

        // Colour compares the list index with previousPos, so dots are expected in sequence order,
        // as the keys point0, point1 and so on give them. Labels count from 1.
        for (int i = 0; i < scaledPoints.size(); i++) {

            if (i <= previousPos) {
                paint.setColor(Color.GREEN);
            } else {
                paint.setColor(Color.RED);
            }
            canvas.drawCircle(scaledPoints.get(i).getX(), scaledPoints.get(i).getY(), border,  paint);
            canvas.drawText("" + (i + 1), scaledPoints.get(i).getX() + border * 2, scaledPoints.get(i).getY(),  textBrush);
        }

        // The first dot would be green under the rule above at previousPos 0; it is repainted red
        // until the first line exists.
        if (previousPos == 0) {
            paint.setColor(Color.RED);
            canvas.drawCircle(scaledPoints.get(0).getX(), scaledPoints.get(0).getY(), border,  paint);
        }

        // Pulse circle of radius z on the target dot. The hand bounds are shifted down by one
        // border and inset 10 px; the hand is drawn further down only when hints are on.
        if (handX != 0) {
            canvas.drawCircle(circleX, circleY, z,  paint);
            handImage.setBounds(handX + 10, handY + handBorder + 10, handX + handSize, handY + handSize + handBorder);

        }

        // The last dot has been reached and the game is not over yet. In drag mode this sets up the
        // closing update for the next frame, so invalidate forces that frame.
        if (previousPos == scaledPoints.get(scaledPoints.size() - 1).getSequenceNo() && !isGameOver) {   //for gameComp


            // The hint is hidden by giving the hand empty bounds. In tap mode nothing is queued
            // here; the closing segment comes from calculatePathValue instead.
            prevTempX = scaledPoints.get(scaledPoints.size() - 1).getX();
            prevTempY = scaledPoints.get(scaledPoints.size() - 1).getY();
            if(isItDrag) {
                isUpdateAvailable = true;
                isDrawingComplete = true;
                stopScaling();
                handImage.setBounds(0, 0, 0, 0);

            }else {

                stopScaling();
                handImage.setBounds(0, 0, 0, 0);
            }

            invalidate();

        }

        // The hand may have empty bounds here if the completion block has already hidden it.
        if(sharedPreferences != null && sharedPreferences.getBoolean("dotsHintStatus", true)) {
            handImage.draw(canvas);
        }

        // While the pencil animates, each frame moves it one step and asks for the next frame.
        if(isPointTouched)
        {

            // When this call ends the animation it clears isPointTouched, but this frame still
            // draws the pencil at its last rect.
            calculatePathValue();

            canvas.drawPath(calPath, brush);


            pencilImage.setBounds(pencilRect);
            pencilImage.draw(canvas);
            invalidate();
        }


    }

    /**
     * Returns the live list of scaled dots, which is empty until the first laid-out frame.
     */
    public ArrayList<ScaledPoints> getImage() {
        return scaledPoints;
    }

    /**
     * Input is dropped while the pencil animates, after completion, and between accepting a dot
     * and the next frame. A dot is hit when the touch lies strictly within 4 borders of its centre
     * on both axes, and the first accepted dot ends the search.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if(!isPointTouched) {
            if (!isDrawingComplete) {
                if (isDrawingAvailable) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (isItDrag) {
                                Log.d("dsds", "drag1");
                                // Lets ACTION_UP tell whether this drag advanced at least one dot.
                                dragStartPos = previousPos;
                                currentX = event.getX();
                                currentY = event.getY();

                                for (int i = 0; i < scaledPoints.size(); i++) {
                                    float x = scaledPoints.get(i).getX();
                                    float y = scaledPoints.get(i).getY();
                                    if (currentX > x - border * 4 && currentX < x + border * 4 && currentY > y - border * 4 && currentY < y + border * 4) {

                                        // A drag begins only on the last joined dot; touching any
                                        // other dot leaves isDragOn false, so no rubber band is
                                        // shown.
                                        if (scaledPoints.get(i).getSequenceNo() == dragPrevPos) {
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
                                Log.d("dsds", "drag2");
                                currentX = event.getX();
                                currentY = event.getY();

                                for (int i = 0; i < scaledPoints.size(); i++) {
                                    float x = scaledPoints.get(i).getX();
                                    float y = scaledPoints.get(i).getY();
                                    if (currentX > x - border * 4 && currentX < x + border * 4 && currentY > y - border * 4 && currentY < y + border * 4) {

                                        // Each gesture plays at most one dot sound: soundFlag is
                                        // set on the first dot hit and cleared on ACTION_UP. Only
                                        // the first 18 dot indexes have a sound.
                                        if (!soundFlag && i<animSounds.size()) {
                                            myMediaPlayer.playSound(animSounds.get(i));
                                        }
                                        soundFlag = true;
                                        // Only the dot right after the last reached one is
                                        // accepted; sliding over any other dot does nothing.
                                        if (scaledPoints.get(i).getSequenceNo() == dragPrevPos + 1) {
                                            dragPrevPos = dragPrevPos + 1;

                                            if ((scaledPoints.get(i).getSequenceNo() - 1) == previousPos) {

                                                // Accepting the dot moves previousPos, currentPos
                                                // and dragPrevPos to it. The segment end snaps to
                                                // the dot's centre, and its start is the dot before
                                                // it by index.
                                                previousPos = scaledPoints.get(i).getSequenceNo();
                                                currentPos = previousPos;
                                                dragPrevPos=previousPos;


                                                currentX = scaledPoints.get(i).getX();
                                                currentY = scaledPoints.get(i).getY();
                                                prevTempX = scaledPoints.get(i - 1).getX();
                                                prevTempY = scaledPoints.get(i - 1).getY();

                                                // Moves the hint to the following dot; setting
                                                // isUpdateAvailable makes the next onDraw append the
                                                // line.
                                                changeAnimationPos();
                                                isUpdateAvailable = true;
                                                if (!isItDrag) {
                                                    isPointTouched = true;
                                                }
                                                invalidate();
                                                // The pulse restarts on the new target unless the
                                                // reached dot is the last one, in which case it
                                                // stays stopped.
                                                stopScaling();
                                                if (sharedPreferences != null && sharedPreferences.getBoolean("dotsHintStatus", true)) {
                                                    if(currentPos != scaledPoints.size()-1) {
                                                        infiniteScale(scaledPoints.get(currentPos + 1).getX() - border, scaledPoints.get(currentPos + 1).getY() + border);
                                                    }
                                                }

                                                // Further events are dropped until onDraw applies
                                                // this segment.
                                                isDrawingAvailable = false;
                                                onNewPointReached();
                                                break;
                                            } else if (scaledPoints.get(i).getSequenceNo() == 0 && previousPos == scaledPoints.get(scaledPoints.size() - 1).getSequenceNo()) {
                                                areLinesComplete = true;
                                                if (!isItDrag) {
                                                    isPointTouched = true;
                                                }
                                                break;
                                            } else if (previousPos == scaledPoints.get(scaledPoints.size() - 1).getSequenceNo()) {

                                                isDrawingAvailable = false;
                                                break;
                                            }
                                        }
                                    }
                                }

                                // The rubber band is rebuilt on every move, from the last reached
                                // dot to the finger; the bound check keeps the index inside the
                                // list.
                                if (dragPrevPos < scaledPoints.size()) {
                                    dragPath.reset();
                                    dragPath.moveTo(scaledPoints.get(dragPrevPos).getX(), scaledPoints.get(dragPrevPos).getY());
                                    dragPath.lineTo(currentX, currentY);
                                }

                                invalidate();
                            }

                            break;

                        case MotionEvent.ACTION_UP:

                            // Releasing a drag repeats the move logic, so a dot reached exactly at
                            // release still counts.
                            if (isItDrag) {
                                currentX = event.getX();
                                currentY = event.getY();

                                for (int i = 0; i < scaledPoints.size(); i++) {
                                    float x = scaledPoints.get(i).getX();
                                    float y = scaledPoints.get(i).getY();
                                    if (currentX > x - border * 4 && currentX < x + border * 4 && currentY > y - border * 4 && currentY < y + border * 4) {

                                        if (!soundFlag && i<animSounds.size()) {
                                            myMediaPlayer.playSound(animSounds.get(i));
                                        }
                                        soundFlag = true;

                                        if (scaledPoints.get(i).getSequenceNo() == dragPrevPos + 1) {
                                            dragPrevPos = dragPrevPos + 1;

                                            if ((scaledPoints.get(i).getSequenceNo() - 1) == previousPos) {

                                                previousPos = scaledPoints.get(i).getSequenceNo();
                                                currentPos = previousPos;
                                                dragPrevPos=previousPos;


                                                currentX = scaledPoints.get(i).getX();
                                                currentY = scaledPoints.get(i).getY();
                                                prevTempX = scaledPoints.get(i - 1).getX();
                                                prevTempY = scaledPoints.get(i - 1).getY();

                                                changeAnimationPos();
                                                isUpdateAvailable = true;
                                                if (!isItDrag) {
                                                    isPointTouched = true;
                                                }
                                                invalidate();
                                                stopScaling();
                                                if (sharedPreferences != null && sharedPreferences.getBoolean("dotsHintStatus", true)) {
                                                    if(currentPos != scaledPoints.size()-1) {
                                                        infiniteScale(scaledPoints.get(currentPos + 1).getX() - border, scaledPoints.get(currentPos + 1).getY() + border);
                                                    }
                                                }

                                                isDrawingAvailable = false;
                                                onNewPointReached();
                                                break;
                                            } else if (scaledPoints.get(i).getSequenceNo() == 0 && previousPos == scaledPoints.get(scaledPoints.size() - 1).getSequenceNo()) {
                                                areLinesComplete = true;
                                                if (!isItDrag) {
                                                    isPointTouched = true;
                                                }
                                                break;
                                            } else if (previousPos == scaledPoints.get(scaledPoints.size() - 1).getSequenceNo()) {

                                                isDrawingAvailable = false;
                                                break;
                                            }
                                        }
                                    }
                                }

                                if (dragPrevPos < scaledPoints.size()) {
                                    dragPath.reset();
                                    dragPath.moveTo(scaledPoints.get(dragPrevPos).getX(), scaledPoints.get(dragPrevPos).getY());
                                    dragPath.lineTo(currentX, currentY);
                                }
                                invalidate();
                            } else {
                                // In tap mode only the release is used. Tapping the next dot in
                                // sequence queues its segment and starts the pencil via
                                // isPointTouched; tapping any other dot is reported as wrong
                                // below.
                                currentX = event.getX();
                                currentY = event.getY();

                                for (int i = 0; i < scaledPoints.size(); i++) {
                                    float x = scaledPoints.get(i).getX();
                                    float y = scaledPoints.get(i).getY();
                                    if (currentX > x - border * 4 && currentX < x + border * 4 && currentY > y - border * 4 && currentY < y + border * 4) {

                                        if (!soundFlag && i<animSounds.size()) {
                                            myMediaPlayer.playSound(animSounds.get(i));
                                        }

                                            if ((scaledPoints.get(i).getSequenceNo() - 1) == previousPos) {

                                                // Example: with previousPos 2, tapping the dot with
                                                // sequence number 3 sets both positions to 3, and
                                                // the segment runs from dot index 2 to dot 3.
                                                previousPos = currentPos = scaledPoints.get(i).getSequenceNo();

                                                currentX = scaledPoints.get(i).getX();
                                                currentY = scaledPoints.get(i).getY();

                                                prevTempX = scaledPoints.get(i - 1).getX();
                                                prevTempY = scaledPoints.get(i - 1).getY();

                                                changeAnimationPos();
                                                isUpdateAvailable = true;
                                                isPointTouched = true;

                                                invalidate();

                                                stopScaling();
                                                if (sharedPreferences != null && sharedPreferences.getBoolean("dotsHintStatus", true)) {
                                                    if(currentPos != scaledPoints.size()-1) {
                                                        infiniteScale(scaledPoints.get(currentPos + 1).getX() - border, scaledPoints.get(currentPos + 1).getY() + border);
                                                    }
                                                }

                                                isDrawingAvailable = false;
                                                onNewPointReached();
                                                break;

                                        } else if (previousPos == scaledPoints.get(scaledPoints.size() - 1).getSequenceNo()) {

                                                isDrawingAvailable = false;

                                        }
                                    }
                                }

                            }
                            // The gesture is over: the rubber band is hidden and a sound may play
                            // again on the next gesture.
                            isDragOn = false;
                            soundFlag = false;
                            // This also fires on a drag that ends short of the next dot. A drag
                            // whose update onDraw has already taken is not wrong.
                            if (!isUpdateAvailable && (!isItDrag || previousPos == dragStartPos)) {
                                // Example: in drag mode, reaching dot 3 during the move makes
                                // previousPos differ from dragStartPos, so nothing is reported
                                // even though onDraw has already cleared isUpdateAvailable.
                                onWrongPointTapped();
                            }
                            break;

                    }
                } else {
                    // Input is blocked, but the last dot is already joined in drag mode, so a
                    // touch switches handling back on until onDraw marks the drawing complete.
                    if (previousPos == scaledPoints.get(scaledPoints.size() - 1).getSequenceNo() && isItDrag && !isDrawingComplete) {
                        isDrawingAvailable = true;
                    }
                }

            }
        }

        // Returning true for every event keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }

    /**
     * Holds one sound per dot index, in order n_1 to n_18. Dots past index 17 play nothing,
     * because every caller checks the list size first.
     */
    public void populateSounds()
    {
        animSounds = new ArrayList<Integer>();
        animSounds.add(R.raw.n_1);
        animSounds.add(R.raw.n_2);
        animSounds.add(R.raw.n_3);
        animSounds.add(R.raw.n_4);
        animSounds.add(R.raw.n_5);
        animSounds.add(R.raw.n_6);
        animSounds.add(R.raw.n_7);
        animSounds.add(R.raw.n_8);
        animSounds.add(R.raw.n_9);
        animSounds.add(R.raw.n_10);
        animSounds.add(R.raw.n_11);
        animSounds.add(R.raw.n_12);
        animSounds.add(R.raw.n_13);
        animSounds.add(R.raw.n_14);
        animSounds.add(R.raw.n_15);
        animSounds.add(R.raw.n_16);
        animSounds.add(R.raw.n_17);
        animSounds.add(R.raw.n_18);

    }

    /**
     * Setter for the pulse animator; the new radius shows on the next draw.
     */
    public void zoomInOut(int i) {
        z = i;
    }

    /**
     * Cancels any running pulse first, so only one animator drives z. Each one-second cycle counts
     * from 0 up to 2 borders and back, and z follows the value minus a third of a border, so the
     * circle grows only above that threshold. Example: border 27 gives min 9, the value peaks at
     * 54 and z at 45. Each update invalidates the view, so the view keeps redrawing while the
     * pulse runs.
     */
    public void infiniteScale(float x, float y) {
        final int max = border;
        final int min = max / 3;
        stopScaling();

        animator = ValueAnimator.ofInt(0, max * 2, 0);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int current = (int) animation.getAnimatedValue();
                if (min < current) {
                    zoomInOut(current - min);
                }

                invalidate();
            }
        });

        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();


    }

    /**
     * The background is drawn stretched over the whole view; the change shows on the next draw,
     * since nothing here invalidates.
     */
    public void setKidBitmap(Bitmap kidBitmap) {
        this.kidBitmap = kidBitmap;
    }

    public Bitmap getBitmap() {
        return kidBitmap;
    }

    /**
     * Cancels the pulse and shrinks the circle to radius 0; does nothing before the first pulse
     * has started.
     */
    public void stopScaling(){
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            z = 0;
        }
    }

    /**
     * Targets dot index currentPos + 1; when currentPos is the last index, the hand and circle
     * stay where they were.
     */
    public void changeAnimationPos() {
        if (currentPos + 1 < scaledPoints.size()) {
            circleX = scaledPoints.get(currentPos + 1).getX();
            circleY = scaledPoints.get(currentPos + 1).getY();
            handX = (int) (circleX - border);
            handY = (int) (circleY - border);
        }
    }

    // Advances the pencil animation along the current segment by one step per frame.
    public void calculatePathValue() {
        // Roughly twenty frames carry the pencil from the start to the end of a segment.
        tempVal = tempVal + 0.05f;
        // End of a segment: the finished line is added to permPath. If that was the last dot,
        // areLinesComplete and isPointTouched start one more animation for the closing segment; if
        // the closing segment has just ended, the outline is closed and the game is reported
        // complete.
        if (tempVal >= 1.0f) {
            isPointTouched = false;
            tempVal = 0.0f;
            calPath.reset();
            if (!isDrawingComplete) {
                permPath.lineTo(currentX, currentY);
                if (previousPos == scaledPoints.get(scaledPoints.size() - 1).getSequenceNo()) {
                    areLinesComplete = true;
                    isPointTouched = true;
                }
            } else {
                    permPath.close();
                    Log.d("dsds", "onGameComplete 1");

                    if (!isGameOver) {
                        onGameComplete();
                    }
                }

            onDrawingEnd();
        } else {
            // tempVal equals exactly 0.05 only on the first step after a reset, so the segment is
            // set up once per animation: from the previous dot to the new one, or from the last
            // dot back to the first, which also marks the drawing complete.
            if (tempVal == 0.05f) {
                tempPath.reset();
                if (!areLinesComplete) {
                    tempPath.moveTo(scaledPoints.get(previousPos - 1).getX(), scaledPoints.get(previousPos - 1).getY());
                    tempPath.lineTo(currentX, currentY);
                } else {
                    tempPath.moveTo(scaledPoints.get(previousPos).getX(), scaledPoints.get(previousPos).getY());
                    tempPath.lineTo(scaledPoints.get(0).getX(), scaledPoints.get(0).getY());
                    isDrawingComplete = true;
                }
                onDrawingStart();
            }
            // PathMeasure finds the point at fraction tempVal of the segment's length; for
            // example, a 400 px segment at tempVal 0.25 gives a point 100 px along. calPath grows
            // to that point, and the pencil's top-left corner sits on it.
            float[] pos = new float[2];
            PathMeasure pathMeasure = new PathMeasure(tempPath, false);
            float length = pathMeasure.getLength();
            float distance = length * tempVal;
            pathMeasure.getPosTan(distance, pos, null);
            if (tempVal == 0.05f) {
                calPath.moveTo(pos[0], pos[1]);
                pencilRect.set((int) pos[0], (int) pos[1], (int) pos[0] + pencilW, (int) pos[1] + pencilH);

            } else {
                calPath.lineTo(pos[0], pos[1]);
                pencilRect.set((int) pos[0], (int) pos[1], (int) pos[0] + pencilW, (int) pos[1] + pencilH);
            }
        }

    }

    /**
     * Restarts the hint pulse on the next target. It is skipped before the points exist and when
     * currentPos is already the last index.
     */
    public void startHandAnim(){
        if(scaledPoints!=null && scaledPoints.size()!=0 && currentPos!= scaledPoints.size()-1) {
            infiniteScale(scaledPoints.get(currentPos + 1).getX() - border, scaledPoints.get(currentPos + 1).getY() + border);
        }
    }

    /**
     * Stops the pulse, recycles the background bitmap, stops audio and empties the sound list;
     * after this, no dot sounds play.
     */
    public void clearMemory(){
        stopScaling();
        if(kidBitmap!=null) {
            kidBitmap.recycle();
            kidBitmap = null;
        }
        if(myMediaPlayer!=null){
            myMediaPlayer.StopMp();
        }
        if(animSounds!=null){
            animSounds.removeAll(animSounds);
        }
    }


    public void initPencilImg()
    {
        // The pencil is one third of the view height, with its width kept to the drawable's aspect
        // ratio; for example, an intrinsic 100 by 300 drawable on a 1920-high view gives 213 by
        // 640.
        pencilImage = ContextCompat.getDrawable(context, R.drawable.ref4);
        float ratio = (float) pencilImage.getIntrinsicHeight() / (float) pencilImage.getIntrinsicWidth();
        pencilH = height / 3;
        pencilW = (int) (pencilH / ratio);
        pencilRect = new Rect();

    }
    /**
     * Only one listener is held; adding another replaces it.
     */
    private OnActionChangedListener onActionChangedListener;

    public void addOnActionChangedListener(com.mimelix.preschoolworksheets.alphabets.connectthedots.LoadDrawnPicThree.OnActionChangedListener onActionChangedListener) {
        this.onActionChangedListener = onActionChangedListener;
    }

    /**
     * isGameOver is set before the callback, so the completion checks in onDraw and
     * calculatePathValue do not call it again.
     */
    public void onGameComplete() {
        isGameOver = true;

        if (onActionChangedListener != null) {
            onActionChangedListener.onGameComplete();
        }

    }

    /**
     * Fired once for each accepted dot, right after its segment has been queued.
     */
    public void onNewPointReached() {
        if (onActionChangedListener != null) {
            onActionChangedListener.onNewPointReached();
        }
    }
    /**
     * Fired when the pencil animation sets up a new segment, including the closing one.
     */
    public void onDrawingStart() {
        if (onActionChangedListener != null) {
            onActionChangedListener.onDrawingStart();
        }
    }
    /**
     * Fired when a pencil animation finishes, after permPath has been updated.
     */
    public void onDrawingEnd() {
        if (onActionChangedListener != null) {
            onActionChangedListener.onDrawingEnd();
        }
    }
    /**
     * Fired on release when the gesture joined no new dot.
     */
    public void onWrongPointTapped() {
        if (onActionChangedListener != null) {
            onActionChangedListener.onWrongPointTapped();
        }
    }


    /**
     * Callbacks for the hosting screen; they are called from onTouchEvent and from the drawing
     * path, both of which run on the UI thread.
     */
    public interface OnActionChangedListener {
        void onGameComplete();
        void onNewPointReached();
        void onDrawingStart();
        void onDrawingEnd();
        void onWrongPointTapped();
    }
}
