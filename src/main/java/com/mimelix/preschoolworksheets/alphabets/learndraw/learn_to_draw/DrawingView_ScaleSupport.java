/*
 * Runs a stroke-tracing exercise on one view: it animates each stroke of a shape given as SVG path
 * data, then lets the user trace it over checkpoint dots, with pinch zoom and two-finger panning.
 * setList parses the stroke at index and reveals it by animating a dash phase. When that animation
 * ends it samples checkpoints along the stroke and, 300 ms later, zooms and shifts the view onto
 * them before enabling touches. Finger strokes are built in unscaled bitmap coordinates and drawn
 * into a view-sized bitmap that onDraw stretches into rect, while the guide and hint bitmaps go
 * into rect1, shifted by startPointX/Y. zoom, actualOffset and scaleFactor drive every transform,
 * so recalculateView must run after any of them changes.
 */
package com.mimelix.preschoolworksheets.alphabets.learndraw.learn_to_draw;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.PathParser;

import com.mimelix.preschoolworksheets.alphabets.R;

import java.util.ArrayList;

public class DrawingView_ScaleSupport extends View implements ScaleGestureDetector.OnScaleGestureListener, GestureDetector.OnGestureListener {
    /**
     * Top-left corner that centres the SVG box in the view, set in onSizeChanged; guide points and
     * the rect1 destination are shifted by it.
     */
    int startPointX, startPointY;
    Bitmap drawBitMap, tutorialBitmap, bmpHint;
    Canvas drawCanvas, tutorialCanvas;
    /**
     * Checkpoints sampled along the current stroke; a stroke counts as traced only when every
     * entry is checked.
     */
    public ArrayList<DrawPoints> pointList = new ArrayList<>();
    /**
     * Gates both drawing the checkpoints and accepting finger strokes; it stays false until 300 ms
     * after the reveal animation ends.
     */
    boolean showTouches = false;
    Paint touchPaint = new Paint();
    Paint paint = new Paint();
    Paint dotted_paint = new Paint();
    /**
     * Paint for the user's finger strokes; setColor and setErase change its colour and width.
     */
    Paint drawPaint = new Paint();
    private float mX, mY;
    Path path = new Path();
    /**
     * Current finger stroke in unscaled bitmap coordinates; onDraw paints it into drawBitMap every
     * frame, and it is reset on release once its ink is in the bitmap.
     */
    Path drawPath = new Path();
    /**
     * Position in list of the stroke being taught; nextPathToDraw advances it, and onDraw skips
     * the guide once it reaches list.size().
     */
    public int index = 0;
    ArrayList<String> list /*list to draw*/, hintList /*All paths to draw*/;
    /**
     * rect is the on-screen destination of drawBitMap, and rect1 is the same box moved by the
     * scaled startPointX/Y for the guide and hint bitmaps.
     */
    RectF rect = new RectF(), rect1 = new RectF();

    float scrCenterX, scrCenterY;
    ObjectAnimator animator;
    boolean action_down, action_move;

    /**
     * Frame counter that paces the eraser sound in onDraw.
     */
    public int gapPlaySound = 0;
    private boolean erase = false;
    private float eraseR = 30.0f;

    /**
     * Upper bound for pinch zoom; the post-animation auto-zoom raises it when it computes a zoom
     * above 2, so a later pinch does not snap back below that value.
     */
    private float MAX_ZOOM = 2f;//max zoom

    OnAnimationUpdate onAnimationUpdate;
    /**
     * Set after the last stroke is validated; afterwards checkpoints are ignored and large jumps
     * are still joined into the stroke.
     */
    boolean isComplete = false;
    /**
     * Length of the current stroke in path units, used for the dash pattern and the animation
     * duration.
     */
    float length;

    /**
     * Main-thread handler for the delayed re-zoom after the reveal and the delayed switch to the
     * next stroke.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    LearnToDrawActivity activity;

    public DrawingView_ScaleSupport(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast requires the hosting context to be LearnToDrawActivity, whose SVG size and
        // media player are read later.
        activity = (LearnToDrawActivity) context;
        zoom = 1f;
        actualSize = new RectF();
        actualOffset = new PointF();
        modifiedOffset = new PointF();
        // For example, a density of 2.8 gives a scaleFactor of 1.0, and a density of 2.0 gives
        // about 0.714.
        scaleFactor = context.getResources().getDisplayMetrics().density / 2.8f;

        scaleGestureDetector = new ScaleGestureDetector(context, this);
        gestureDetector = new GestureDetector(context, this);

        // Parks the eraser ring centre at -90, -90, off-screen, until a finger touches down.
        drawX = -eraseR * 3;
        drawY = -eraseR * 3;
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.BLACK);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(10));
        paint.setStrokeWidth(15f);
        paint.setColor(Color.BLACK);
        paint.setAlpha(80);

        dotted_paint.setAntiAlias(true);
        dotted_paint.setStyle(Paint.Style.STROKE);
        dotted_paint.setStrokeJoin(Paint.Join.ROUND);
        dotted_paint.setStrokeCap(Paint.Cap.ROUND);
        dotted_paint.setPathEffect(new CornerPathEffect(10));
        dotted_paint.setStrokeWidth(15f);
        dotted_paint.setColor(Color.BLACK);
        dotted_paint.setAlpha(120);

        // This replaces the CornerPathEffect set above, so this paint ends up with only the dash
        // effect.
        dotted_paint.setPathEffect(new DashPathEffect(new float[]{15, 15, 15, 15}, 0));

        touchPaint.setAntiAlias(true);
        touchPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        touchPaint.setStrokeJoin(Paint.Join.ROUND);
        touchPaint.setStrokeCap(Paint.Cap.ROUND);
        touchPaint.setPathEffect(new CornerPathEffect(10));
        touchPaint.setStrokeWidth(15f);
        touchPaint.setColor(Color.BLACK);
        touchPaint.setAlpha(120);

        drawPaint.setAntiAlias(true);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        drawPaint.setPathEffect(new CornerPathEffect(10));
        drawPaint.setStrokeWidth(15f);
        drawPaint.setColor(Color.BLACK);
    }

    /**
     * Storing the list is enough: onDraw rebuilds bmpHint from it on every frame while it is
     * non-null.
     */
    public void setHintBmp(ArrayList<String> hintList) {
        this.hintList = hintList;
        bmpHint = null;
        invalidate();
        Log.d("HINT_TEST", "setHintBmp: SET");
    }

    public void setColor(int color) {
        drawPaint.setColor(color);
        invalidate();
    }

    /**
     * Erasing paints white at width 30; turning erase off only sets width 10, so the colour stays
     * white until setColor is called again.
     */
    public void setErase(boolean erase) {
        this.erase = erase;
        if (erase) {
            drawPaint.setColor(Color.WHITE);
            drawPaint.setStrokeWidth(30);
        } else {
            drawPaint.setStrokeWidth(10);
        }
    }

    public void stopAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }


    /**
     * ObjectAnimator finds this setter by the property name "phase" used in setList, so renaming
     * it stops the reveal animation. It replaces the guide paint's corner effect with a dash
     * effect.
     */
    public void setPhase(float phase) {
        Log.d("pathview", "setPhase called with:" + String.valueOf(phase));
        paint.setPathEffect(createPathEffect(length, phase, 0.0f));
        invalidate();//will calll OnDraw
    }

    /**
     * With dash and gap both equal to the path length, a phase of 1 puts the start inside the gap
     * and nothing shows, while 0 shows the whole path. For length 400 and phase 0.5 the dash is
     * shifted by 200, so half the path shows. Math.max keeps the shift at or above offset.
     */
    private static PathEffect createPathEffect(float pathLength, float phase, float offset) {
        return new DashPathEffect(new float[]{pathLength, pathLength},
                Math.max(phase * pathLength, offset));
    }

    /**
     * The view is reset to zoom 1 before the index moves on; when the index passes the last
     * stroke, only a redraw happens.
     */
    public void nextPathToDraw() {
        center();
        index++;
        if (index < list.size()) {
            setList(list);

        }
        invalidate();
    }

    /**
     * list is the same object passed to setList, so clearing it also empties the caller's list.
     * tutorialCanvas exists only after onSizeChanged has run.
     */
    public void clearTutorial() {
        pointList.clear();
        list.clear();
        showTouches = false;
        tutorialCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    /**
     * Needs tutorialCanvas from onSizeChanged and a valid index into the given list. The old guide
     * is wiped and touches are hidden until the new reveal ends.
     */
    public void setList(ArrayList<String> list) {

        tutorialCanvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
        showTouches = false;

        this.list = list;
        path = PathParser.createPathFromPathData(list.get(index));

        final PathMeasure measure = new PathMeasure(path, false);
        length = measure.getLength();

        animator = ObjectAnimator.ofFloat(DrawingView_ScaleSupport.this, "phase", 1.0f, .0f);
        // Duration is three milliseconds per unit of length; for example, a length of 400 animates
        // for 1200 ms.
        animator.setDuration((long) length * 3);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onEnd();
                pointList.clear();
                // step is both the number of samples and the spacing between them. With a height
                // of 1200 that gives 100 points at distances 0, 100 and so on up to 9900.
                // getPosTan pins distances past the end of the path to its endpoint, so extra
                // samples stack there. Each point is moved into view coordinates by startPointX/Y.
                int step = (getHeight() / 12);
                for (int i = 0; i < step; i++) {
                    float[] aCoordinates = new float[2];
                    measure.getPosTan(i * step, aCoordinates, null);
                    pointList.add(new DrawPoints(aCoordinates[0] + startPointX,
                            aCoordinates[1] + startPointY, false));
                }
                Log.d("HEIGHT_CHECK", "onAnimationEnd: " + zoom);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Bounding box of the checkpoints, where 0 serves as "not yet set" for
                        // each bound.
                        float yMax = 0, yMin = 0, xMax = 0, xMin = 0;
                        for (int i = 0; i < pointList.size(); i++) {
                            if (xMin == 0 || xMin > pointList.get(i).x) {
                                xMin = pointList.get(i).x;
                            }
                            if (xMax == 0 || xMax < pointList.get(i).x) {
                                xMax = pointList.get(i).x;
                            }
                            if (yMin == 0 || yMin > pointList.get(i).y) {
                                yMin = pointList.get(i).y;
                            }
                            if (yMax == 0 || yMax < pointList.get(i).y) {
                                yMax = pointList.get(i).y;
                            }
                        }
                        float height = yMax - yMin;
                        float offsetY = getHeight() / 2f - (yMin + height / 2);
                        float width = xMax - xMin;
                        float offsetX = scrCenterX - (xMin + width / 2);

                        // Tall strokes use height / bbox height / 10 + 1, for example 1200 / 400 /
                        // 10 + 1 = 1.3. Wide ones use width / bbox width / 10 + 0.8, for example
                        // 800 / 200 / 10 + 0.8 = 1.2.
                        if (height > width) {
                            zoom = getHeight() / height / 10 + 1f;
                        } else {
                            zoom = getWidth() / width / 10 + 0.8f;
                        }
                        if (zoom > 2f) {
                            MAX_ZOOM = zoom;
                        } else {
                            MAX_ZOOM = 2f;
                        }

                        showTouches = true;
                        // recalculateView rebuilds modifiedOffset from actualOffset, so the shift
                        // on actualOffset is what lasts.
                        modifiedOffset.offset(offsetX, offsetY);
                        actualOffset.offset(offsetX, offsetY);
                        recalculateView();
                    }
                }, 300);

            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float[] aCoordinates = new float[2];

                float fraction = animation.getAnimatedFraction();
                measure.getPosTan(measure.getLength() * fraction, aCoordinates, null);
                // Maps the current point on the stroke to the screen by scaling its distance from
                // the screen centre by zoom times scaleFactor and adding actualOffset; the
                // listener receives it every frame.
                float offsetX = actualOffset.x + scrCenterX - (scrCenterX - (aCoordinates[0] + startPointX)) * zoom * scaleFactor;
                float offsetY = actualOffset.y + scrCenterY - (scrCenterY - (aCoordinates[1] + startPointY)) * zoom * scaleFactor;
                onUpdate(offsetX, offsetY);

                Log.d("ANIMATOR_TEST", aCoordinates[0] + " : " + animation.getCurrentPlayTime());

            }
        });

        // The animator starts after the listeners are attached, so onStart fires.
        animator.start();
    }

    /**
     * Resets zoom and pan without touching the drawing or the checkpoints.
     */
    public void center() {
        zoom = 1f;
        actualOffset.set(0, 0);
        recalculateView();
    }

    public void recalculateView() {

        // The screen centre is captured once, the first time this runs with a non-zero size.
        if (scrCenterX == 0 || scrCenterY == 0) {
            scrCenterX = getWidth() / 2f;
            scrCenterY = getHeight() / 2f;
        }
        final float p = scrCenterX;
        final float q = scrCenterY;

        // Half of the scaled bitmap size, used so the scaled box stays centred on the screen
        // centre.
        final float r = actualSize.width() * zoom / 2.0f * scaleFactor;
        final float s = actualSize.height() * zoom / 2.0f * scaleFactor;

        modifiedOffset.set(actualOffset.x * zoom * scaleFactor, actualOffset.y * zoom * scaleFactor);

        // With a 1000-wide view, scaleFactor 1 and no offset, zoom 1 gives left 0 and right 1000,
        // while zoom 2 gives left -500 and right 1500, so the bitmap doubles around the centre.
        rect.set(modifiedOffset.x + p + actualSize.left * zoom * scaleFactor - r,
                modifiedOffset.y + q + actualSize.top * zoom * scaleFactor - s,
                modifiedOffset.x + p + actualSize.right * zoom * scaleFactor - r,
                modifiedOffset.y + q + actualSize.bottom * zoom * scaleFactor - s);

        float temp_x = startPointX * zoom * scaleFactor;
        float temp_y = startPointY * zoom * scaleFactor;
        rect1.set(modifiedOffset.x + p + actualSize.left * zoom * scaleFactor - r + temp_x,
                modifiedOffset.y + q + actualSize.top * zoom * scaleFactor - s + temp_y,
                p + modifiedOffset.x + actualSize.right * zoom * scaleFactor - r + temp_x,
                q + modifiedOffset.y + actualSize.bottom * zoom * scaleFactor - s + temp_y);

        Log.d("ZZZZ", "width: " + getWidth() + " height:" + getHeight() + " scale: " + zoom + " offsetX: " + modifiedOffset.x + " offsetY : " + modifiedOffset.y);
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // While a hint list is set, the hint bitmap is rebuilt on every frame.
        if (hintList != null) {
            bmpHint = getPicture(getWidth(), getHeight());
        }
        canvas.drawColor(Color.WHITE);

        // drawBitMap is never cleared here, so each frame adds the live stroke on top of the
        // earlier ones.
        drawCanvas.drawPath(drawPath, drawPaint);
        canvas.drawBitmap(drawBitMap, null, rect, drawPaint);

        if (list != null && list.size() > 0) {
            if (index < list.size()) {
                // The guide is re-parsed and drawn every frame with the current dash phase, so the
                // tutorial bitmap shows a longer stretch of the stroke as the animation runs.
                path = PathParser.createPathFromPathData(list.get(index));
                tutorialCanvas.drawPath(path, paint);
                canvas.drawBitmap(tutorialBitmap, null, rect1, paint);
            }
        }

        if (bmpHint != null) {
            canvas.drawBitmap(bmpHint, null, rect1, drawPaint);
        }


        if (showTouches) {
            for (int i = 0; i < pointList.size(); i++) {
                DrawPoints point = pointList.get(i);
                // Each point receives the current zoom, offset and centre before its drawX, drawY
                // and radius are used to draw it.
                point.updateSize(modifiedOffset, zoom, scaleFactor, scrCenterX, scrCenterY);
                if (point.checked) {
                    touchPaint.setColor(Color.RED);
                } else {
                    touchPaint.setColor(getResources().getColor(R.color.greenColor));
                }
                touchPaint.setAlpha(160);
                canvas.drawCircle(point.drawX, point.drawY, point.radius, touchPaint);
            }
        }
        if (erase && action_move) {//[ERASE]

            // The counter wraps from 100 to 0, so the sound plays at counts 30, 60, 90 and 0,
            // which is four times per 100 frames while erasing.
            gapPlaySound++;
            if (gapPlaySound == 100) {
                gapPlaySound = 0;
            }
            if (gapPlaySound % 30 == 0) {
                activity.mediaPlayer.playSound(R.raw.eraser);
            }

            drawPaint.setShader(null);

            /*black circle*/
            circlePaint.setColor(Color.BLACK);
            // The black circle at radius 30 with a white circle at radius 27 on top leaves a thin
            // ring around the eraser position.
            canvas.drawCircle(drawX, drawY, eraseR, circlePaint);

            /*center white cirle to make a ring*/
            circlePaint.setColor(Color.WHITE);
            canvas.drawCircle(drawX, drawY, (float) (eraseR * 0.9), circlePaint);

        }


    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Both detectors see every event first, so pinch and pan work even while drawing is
        // blocked. Returning true keeps the rest of the gesture coming.
        scaleGestureDetector.onTouchEvent(event);

        gestureDetector.onTouchEvent(event);

        if (!showTouches || !isDraw)
            return true;

        // Only single-finger events draw; two-finger events feed only the detectors.
        if (event.getPointerCount() == 1) {

            int action = event.getActionMasked();
            int actionIndex = event.getActionIndex();// Get the index of the pointer associated with the action.
            int px = getWidth();
            int py = getHeight();
            float rx = rect1.width();
            float ry = rect1.height();

            MotionEvent.PointerCoords pointerCoords = new MotionEvent.PointerCoords();
            event.getPointerCoords(actionIndex, pointerCoords);

            drawX = pointerCoords.x;
            drawY = pointerCoords.y;

            float x, y;

            switch (action) {
                case MotionEvent.ACTION_DOWN:

                    // Converts a screen touch into bitmap coordinates by removing the centring of
                    // the scaled box and the pan, then dividing by zoom times scaleFactor. With a
                    // width of 1000, rect1 2000 wide (zoom 2, scaleFactor 1) and no pan, a touch
                    // at 500 maps to (500 + 500) / 2 = 500, the centre.
                    x = (int) ((pointerCoords.x - ((px - rx) / 2) - modifiedOffset.x) / (zoom * scaleFactor));

                    y = (int) ((pointerCoords.y - ((py - ry) / 2) - modifiedOffset.y) / (zoom * scaleFactor));

                    mX = x;
                    mY = y;
                    action_down = true;
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:

                    break;

                case MotionEvent.ACTION_MOVE:
                    action_move = true;
                    // Drawing ticks checkpoints and erasing unticks them; each change fires
                    // onPointTouched.
                    boolean checkState = !erase;

                    x = (int) ((pointerCoords.x - ((px - rx) / 2) - modifiedOffset.x) / (zoom * scaleFactor));

                    y = (int) ((pointerCoords.y - ((py - ry) / 2) - modifiedOffset.y) / (zoom * scaleFactor));

                    // On the first move after a down or a pinch, the anchor is the current point,
                    // so dx and dy are 0 and a new segment starts here instead of joining the
                    // previous stroke.
                    if (action_down) {
                        mX = x;
                        mY = y;
                    }
                    float dx = Math.abs(x - mX);
                    float dy = Math.abs(y - mY);
                    if (action_down && (dx < 100 || dy < 100)) {
                        action_down = false;
                        drawPath.moveTo(x, y);
                        drawPath.lineTo(x, y);
                    }

                    if (!isComplete) {
                        for (int i = 0; i < pointList.size(); i++) {
                            // The hit test uses the raw screen position, because checkpoint
                            // rectangles are in screen space.
                            if (pointList.get(i).checked != checkState && pointList.get(i).rect.contains(drawX, drawY)) {
                                pointList.get(i).checked = checkState;
                                onPointTouched();

                            }
                        }
                    }

                    Log.d("ZZZZZ", "onTouchEvent: " + dx + " : " + dy);
                    if (!isComplete) {
                        // dx and dy are absolute values, so only the under-100 test matters: a
                        // move of 100 or more on both axes is not drawn and leaves the anchor in
                        // place. Each drawn step curves to the midpoint of the last two positions.
                        if ((dx >= 0 || dy >= 0) && (dx < 100 || dy < 100)) {
                            drawPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                            mX = x;
                            mY = y;
                        }
                    } else {
                        if (dx >= 0 || dy >= 0) {
                            drawPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                            mX = x;
                            mY = y;
                        }
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    action_move = false;
                    // The eraser ring is moved off-screen and the finished stroke is dropped from
                    // drawPath, since its ink is already in drawBitMap.
                    drawX = -eraseR * 3;
                    drawY = -eraseR * 3;

                    drawPath.reset();

                    if (!erase && !isComplete) {
                        // An empty checkpoint list never validates, so releasing before
                        // checkpoints exist counts as a wrong move.
                        boolean validate = !pointList.isEmpty();
                        for (int i = 0; i < pointList.size(); i++) {
                            if (!pointList.get(i).checked) {
                                validate = false;
                            }
                        }

                        if (validate) {
                            // More strokes remain: the success is reported now and the next reveal
                            // starts 500 ms later. The last stroke instead recentres the view and
                            // reports completion.
                            if (index < list.size() - 1) {

                                onTouchUp(false);

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        nextPathToDraw();
                                    }
                                }, 500);

                            } else {
                                center();
                                isComplete = true;
                                onComplete();
                                list.clear();
                            }

                            pointList.clear();
                            if (tutorialCanvas != null)
                                tutorialCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                        } else {
                            onTouchUp(true);
                        }
                    }
                    action_down = false;
                    break;

                case MotionEvent.ACTION_POINTER_UP:

                    break;


            }

            invalidate(); // redraw canvas for each statement

        }
        return true;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);


        // Centres the SVG box, for example (1080 - 600) / 2 = 240 for a 600-wide SVG. New bitmaps
        // replace the old ones, so earlier ink and the guide are lost on a resize.
        startPointX = (w - activity.SVG_WIDTH /*SVG Max Width*/) / 2;
        startPointY = (h - activity.SVG_HEIGHT /*SVG Max Height*/) / 2;

        Log.d("zzzz", "onSizeChanged: " + h + " : " + w);

        drawBitMap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(drawBitMap);

        tutorialBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        tutorialCanvas = new Canvas(tutorialBitmap);

        rect.set(0, 0, w, h);
        actualSize.set(0, 0, w, h);
        recalculateView();


        if (hintList != null) {
            bmpHint = getPicture(w, h);
        }

    }

    /**
     * Draws every hint path in black at width 15 on a fresh bitmap in SVG coordinates; onDraw
     * places it in rect1 so it lines up with the guide.
     */
    private Bitmap getPicture(int w, int h) {
        Bitmap tempBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas temp = new Canvas(tempBitmap);

        Paint tempPaint = new Paint();
        tempPaint.setAntiAlias(true);
        tempPaint.setStyle(Paint.Style.STROKE);
        tempPaint.setStrokeJoin(Paint.Join.ROUND);
        tempPaint.setStrokeCap(Paint.Cap.ROUND);
        tempPaint.setPathEffect(new CornerPathEffect(10));
        tempPaint.setStrokeWidth(15f);
        tempPaint.setColor(Color.BLACK);

        for (int k = 0; k < hintList.size(); k++) {
            temp.drawPath(PathParser.createPathFromPathData(hintList.get(k)), tempPaint);
        }

        return tempBitmap;
    }


    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;

    //Fields used for the Scale and scroll
    private RectF actualSize /*(original size)*/;
    private PointF actualOffset /*(original offset)*/, modifiedOffset /*(current offset '0' if no scroll is made)*/;
    private float zoom /*current zoom*/, scaleFactor; //scaleFactor is useful to scale the size with the different resolutions.

    @Override
    public boolean onScale(@NonNull ScaleGestureDetector scaleGestureDetector) {

        // Pinch changes zoom only once touches are enabled, but the clamp to the range from 1 to
        // MAX_ZOOM and the recalculation still run.
        if (showTouches)
            zoom *= scaleGestureDetector.getScaleFactor();

        if (zoom > MAX_ZOOM) {
            zoom = MAX_ZOOM; //maximum scale
        }
        if (zoom < 1f) {
            zoom = 1f;
            center();
        }
        recalculateView();
        // Drawing is suspended during a pinch, and the next move starts a new stroke so no line
        // joins the pinch to the next stroke.
        isDraw = false;
        action_down = true;
        Log.d("ZOOM_TEST", "onScale: " + zoom);
        return true;
    }

    @Override
    public boolean onScaleBegin(@NonNull ScaleGestureDetector scaleGestureDetector) {

        // onTouchEvent ignores finger strokes while isDraw is false; onScaleEnd sets it back to
        // true.
        isDraw = false;
        return true;
    }

    boolean isDraw = true;

    @Override
    public void onScaleEnd(@NonNull ScaleGestureDetector scaleGestureDetector) {
        isDraw = true;
    }

    @Override
    public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {

        // Panning needs two fingers, enabled touches and a zoom above 1.
        if (e2.getPointerCount() >= 2 && showTouches && zoom > 1f) {

            modifiedOffset.offset(-distanceX, -distanceY); //mantain the same scroll speed
            // With zoom 2, scaleFactor 1 and distanceX -40, modifiedOffset moves by 40 and
            // actualOffset by 20, and recalculateView turns 20 back into 40, so both stay in step.
            actualOffset.offset(-distanceX / (zoom * scaleFactor), -distanceY / (zoom * scaleFactor)); //calculate offset to apply at actualSize of the view

            recalculateView();
            return true;
        } else {
            return false;
        }
    }

    public void setOnAnimationUpdateListener(OnAnimationUpdate onAnimationUpdate) {
        this.onAnimationUpdate = onAnimationUpdate;
    }

    /**
     * Each forwarder does nothing when no listener has been set.
     */
    private void onStart() {
        if (onAnimationUpdate != null) onAnimationUpdate.onStart();
    }

    private void onPointTouched() {
        if (onAnimationUpdate != null) onAnimationUpdate.onPointTouched();
    }

    private void onTouchUp(boolean isWrongMove) {
        if (onAnimationUpdate != null) onAnimationUpdate.onTouchUp(isWrongMove);
    }

    private void onUpdate(float offsetX, float offsetY) {
        if (onAnimationUpdate != null) onAnimationUpdate.onUpdate(offsetX, offsetY);
    }

    private void onEnd() {
        if (onAnimationUpdate != null) onAnimationUpdate.onEnd();
    }

    private void onComplete() {
        if (onAnimationUpdate != null) onAnimationUpdate.onDrawComplete();
    }

    /**
     * onTouchEvent discards these return values; only onScroll has an effect, through its offset
     * changes.
     */
    @Override
    public boolean onDown(@NonNull MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(@NonNull MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(@NonNull MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onFling(@Nullable MotionEvent motionEvent, @NonNull MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(@NonNull MotionEvent motionEvent) {

    }

    /**
     * Receives the reveal start, per-frame guide positions and end, each checkpoint change, the
     * result of each release, and completion after the last stroke.
     */
    interface OnAnimationUpdate {
        void onStart();

        void onPointTouched();

        void onTouchUp(boolean isWrongMove);

        void onUpdate(float offsetX, float offsetY);

        void onEnd();

        void onDrawComplete();
    }

    /**
     * Screen position of the current touch, used for the eraser ring and the checkpoint hit test.
     */
    private float drawX;
    private float drawY;
    private Paint circlePaint;
}
