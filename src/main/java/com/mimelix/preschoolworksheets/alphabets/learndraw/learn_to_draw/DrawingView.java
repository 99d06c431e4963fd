/*
 * Shows a tracing exercise: each path-data string in a list is played as a dash-reveal animation,
 * then checkpoints are laid along it, and the child's finger strokes tick them off until the whole
 * stroke is covered. setList parses the current string and starts an ObjectAnimator whose "phase"
 * values drive setPhase. When the animation ends, showTouches turns on and the checkpoints go into
 * pointList. onTouchEvent then checks them, draws strokes into drawPath and, once every point is
 * checked, moves index on and calls setList again, or reports completion. onSizeChanged must run
 * before onDraw because it creates the two offscreen bitmaps that onDraw paints into.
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
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;

import androidx.core.graphics.PathParser;

import com.mimelix.preschoolworksheets.alphabets.R;

import java.util.ArrayList;

public class DrawingView extends View implements ScaleGestureDetector.OnScaleGestureListener, GestureDetector.OnGestureListener {
    OnAnimationUpdate onAnimationUpdate;
    /**
     * Pixel length of the current path from PathMeasure; it sets both the dash interval and the
     * animation duration.
     */
    float length;


    ObjectAnimator animator;
    Bitmap tutorialBitmap;
    Canvas tutorialCanvas;
    ArrayList<String> list;
    /**
     * Horizontal offset (width / 6.5, rounded) at which the guide bitmap, hint and checkpoints are
     * placed, so path coordinates get this added before they match screen coordinates.
     */
    int startPoint;
    /**
     * Checkpoints along the current path. They are filled when the reveal animation ends and
     * emptied when the stroke is completed.
     */
    ArrayList<DrawPoints> pointList = new ArrayList<>();
    boolean showTouches = false;
    Paint touchPaint = new Paint();
    Paint paint = new Paint();
    Paint drawPaint = new Paint();
    Path path = new Path();
    Path drawPath = new Path();
    /**
     * Position in list of the stroke now being taught.
     */
    public int index = 0;
    RectF rect = new RectF();
    RectF rect1 = new RectF();
    /**
     * Frame counter while erasing: it runs 1..99 then wraps to 0, and the eraser sound plays
     * whenever it is a multiple of 30.
     */
    public int gapPlaySound = 0;
    private boolean erase = false;
    private int eraseR = 30;
    /**
     * Start one radius off-screen, so the eraser ring is not visible until the first touch moves
     * it.
     */
    private float mX, mY;
    private Paint circlePaint;
    /**
     * Persistent layer the user's strokes are burned into on every onDraw, so finished strokes
     * stay visible after drawPath is reset.
     */
    Bitmap drawBitMap;
    Canvas drawCanvas;

    private ScaleGestureDetector scaleGestureDetector;
    private GestureDetector gestureDetector;
    float scaleFactor = 1.0f;

    LearnToDrawActivity activity;

    Bitmap hintBmp;
    RectF hintRect = new RectF();

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Requires the hosting Context to be a LearnToDrawActivity; onDraw later uses its
        // mediaPlayer for the eraser sound.
        activity = (LearnToDrawActivity) context;
        scaleGestureDetector = new ScaleGestureDetector(context, this);
       gestureDetector = new GestureDetector(context,this);

        mX = -eraseR;
        mY = -eraseR;
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(Color.BLACK);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(10));
        paint.setStrokeWidth(15f);
        paint.setColor(Color.BLACK);
        paint.setAlpha(120);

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
        drawPaint.setColor(Color.GREEN);

    }

    public void setHintBmp(Bitmap bmp) {
        hintBmp = bmp;
        invalidate();
    }


    public void setColor(int color) {
        drawPaint.setColor(color);
        invalidate();
    }

    /**
     * In erase mode the stroke is painted white and twice as wide as normal, so it covers earlier
     * ink in drawBitMap rather than removing pixels.
     */
    public void setErase(boolean mode) {
        erase = mode;
        if (mode) {
            drawPaint.setColor(Color.WHITE);
            drawPaint.setStrokeWidth(30f);
        } else {
            drawPaint.setStrokeWidth(10f);

        }

    }

    public void stopAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

    //Setter to the phase property
    public void setPhase(float phase) {
        Log.d("pathview", "setPhase called with:" + String.valueOf(phase));
        paint.setPathEffect(createPathEffect(length, phase, 0.0f));
        invalidate();//Will force to redraw the view
    }

    //Dash animation
    private static PathEffect createPathEffect(float pathLength,
                                               float phase, float offset) {
        return new DashPathEffect(new float[]{pathLength,
                pathLength}, Math.max(phase * pathLength, offset));
    }

    public void setList(ArrayList<String> list) {
        showTouches = false;
        this.list = list;
        // Parses the current stroke and measures it; the measure is captured by both listeners
        // below, so they always sample this stroke's geometry.
        path = PathParser.createPathFromPathData(list.get(index));
        PathMeasure measure = new PathMeasure(path, false);
        length = measure.getLength();
        animator = ObjectAnimator.ofFloat(this, "phase", 1.0f, 0.0f);
        // Duration is three milliseconds per pixel of path, for example 500 px plays for 1500 ms.
        animator.setDuration((long) length * 3);
        // start() runs after the listeners are added, so the start callback is always delivered.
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


                showTouches = true;
                // Spacing is a twelfth of the view height, and the same number is used as the
                // point count. For height 1200 that gives 100 points at distances 0, 100, … 9900;
                // PathMeasure pins distances past the path length to its end point.
                int gap = getHeight() / 12;
                for (int i = 0; i < gap; i++) {
                    float[] pos = new float[2];
                    measure.getPosTan(gap * i, pos, null);
                    // Points are shifted by startPoint so they line up with the guide bitmap drawn
                    // at rect1.
                    pointList.add(new DrawPoints((pos[0] + startPoint), pos[1], false));
                }

            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {

                float[] pos = new float[2];
                //the float is a value from 0-1 where 1 is the end and 0 is the start of the path
                float value = animator.getAnimatedFraction();
                // Uses the animated fraction to place the reported pen position along the path,
                // and adds startPoint so listeners get screen-space coordinates.
                measure.getPosTan(measure.getLength() * value, pos, null);
                onUpdate(pos[0] + startPoint, pos[1]);


                Log.d("ANIMATOR_TEST", pos[0] + " : " + animator.getCurrentPlayTime());

            }
        });
        animator.start();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Order matters: white background first, then the user's ink layer, then the guide layer
        // on top, then the hint, checkpoints and eraser ring.
        canvas.drawColor(Color.WHITE);
        rect.set(0, 0, getWidth(), getHeight());
        rect1.set(startPoint, 0, getWidth() + startPoint, getHeight());
        // Adds the in-progress stroke to the persistent layer on each frame, so it remains after
        // ACTION_UP resets drawPath.
        drawCanvas.drawPath(drawPath, drawPaint);
        canvas.drawBitmap(drawBitMap, null, rect, drawPaint);
        if (list != null) {
            path = PathParser.createPathFromPathData(list.get(index));
            // The guide accumulates in tutorialBitmap with the current dash phase. Stale guides
            // are wiped only by the CLEAR in onTouchEvent when a stroke is completed.
            tutorialCanvas.drawPath(path, paint);
            canvas.drawBitmap(tutorialBitmap, null, rect1, paint);
        }

        if (hintBmp != null) {
            // The hint occupies a fixed 1200×900 box, starting at startPoint.
            hintRect.set(startPoint, 0, startPoint + 1200, 900);
            canvas.drawBitmap(hintBmp, null, hintRect, paint);
        }

        //Paint Touches
        if (showTouches) {
            // Checked points are drawn red, unchecked ones black, both at the same translucency.
            for (int i = 0; i < pointList.size(); i++) {
                if (pointList.get(i).checked) {
                    touchPaint.setColor(Color.RED);
                } else {
                    touchPaint.setColor(Color.BLACK);
                }
                touchPaint.setAlpha(120);
                canvas.drawCircle(pointList.get(i).x, pointList.get(i).y, 15, touchPaint);
            }
        }

        if (erase) {
            // Counts drawn frames, not touches. The sound fires at counts 30, 60, 90 and at the
            // wrap to 0, so four times per 100 frames.
            gapPlaySound++;
            if (gapPlaySound == 100) {
                gapPlaySound = 0;
            }
            if (gapPlaySound % 30 == 0) {
                activity.mediaPlayer.playSound(R.raw.eraser);
            }
            drawPaint.setShader(null);
            circlePaint.setColor(Color.BLACK);
            // Eraser cursor is a black disc overlaid by a white disc at 90% radius, which leaves a
            // thin ring.
            canvas.drawCircle(mX, mY, eraseR, circlePaint);
            circlePaint.setColor(Color.WHITE);
            canvas.drawCircle(mX, mY, (float) (eraseR * 0.9), circlePaint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so pinch-zoom and panning work even before the
        // checkpoints exist.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);

        // Drawing and checkpoint hits are ignored until the reveal animation has ended.
        if (showTouches) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    mX = event.getX();
                    mY = event.getY();
                    action_down = true;
                    // In draw mode a touched point becomes checked, and in erase mode it becomes
                    // unchecked again.
                    boolean check = !erase;
                    for (int i = 0; i < pointList.size(); i++) {
                        if (pointList.get(i).checked != check) {
                            if (pointList.get(i).rect.contains(x, y)) {
                                pointList.get(i).checked = check;
                            }
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    boolean check = !erase;
                    // The first move after a down starts a new subpath at the current position, so
                    // separate strokes are not joined by a line.
                    if (action_down) {
                        action_down = false;
                        drawPath.moveTo(x, y);
                        drawPath.lineTo(x, y);
                    }
                    for (int i = 0; i < pointList.size(); i++) {
                        if (pointList.get(i).checked != check) {
                            if (pointList.get(i).rect.contains(x, y)) {
                                pointList.get(i).checked = check;
                            }
                        }
                    }

                    float dx = Math.abs(x - mX);
                    float dy = Math.abs(y - mY);
                    if (dx >= 0 || dy >= 0) {
                        // Smooths the stroke: the previous sample is the control point and the
                        // midpoint to the new sample is the end point.
                        drawPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                        mX = x;
                        mY = y;
                    }

                    break;
                }
                case MotionEvent.ACTION_UP: {
                    mX = event.getX();
                    mY = event.getY();
                    drawPath.lineTo(x, y);
                    drawPath.reset();
                    if (!erase) {
                        // An empty pointList never counts as complete, so a release before
                        // checkpoints exist cannot advance the lesson.
                        boolean complete = !pointList.isEmpty();
                        for (int i = 0; i < pointList.size(); i++) {
                            if (!pointList.get(i).checked) {
                                complete = false;

                            }
                        }
                        if (complete) {
                            // Not the last stroke: move to the next one and replay its animation.
                            // Its checkpoints are added only when that animation ends, which is
                            // after the clear below.
                            if (index < list.size() - 1) {
                                index++;
                                setList(list);
                            } else {
                                onComplete();
                            }
                            pointList.clear();
                            // Clears the old stroke's guide so only the next animation's guide
                            // remains visible.
                            if (tutorialCanvas != null) {
                                tutorialCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            }

                        }
                    }
                    break;
                }
            }

            invalidate();
        }
        return true;
    }

    boolean action_down;


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a width of 1300 gives a startPoint of 200.
        startPoint = Math.round(w / 6.5f);

        drawBitMap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(drawBitMap);


        tutorialBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        tutorialCanvas = new Canvas(tutorialBitmap);


    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // The factor accumulates across gestures and is held at a minimum of 1, so the view can be
        // zoomed in but never shrunk below its laid-out size.
        scaleFactor *= scaleGestureDetector.getScaleFactor();

// Don't let the object get too small.
        scaleFactor = Math.max(1.0f, scaleFactor);

        setScaleX(scaleFactor);
        setScaleY(scaleFactor);
        Log.d("ZOOM_TEST", "onScale: " + scaleFactor);


        return true;
    }

    boolean inScale;

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {

        inScale = true;

        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {

        inScale = false;

    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    /**
     * Pans the view by the scroll distance, unless a pinch is in progress. Each axis is then
     * limited to ±(scaled size − screen size) / 2. Example: width 1000, scale 2 and screen width
     * 1080 allow X in [-460, 460].
     */
    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float distanceX, float distanceY) {
        float cX = getX();
        float cY = getY();


        if (!inScale) {
            cX -= distanceX;
            cY -= distanceY;
        }



        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);


        if (cX > (getWidth() * scaleFactor - point.x) / (float) 2) {
            cX = (getWidth() * scaleFactor - point.x) / (float) 2;
        } else if (cX < -((getWidth() * scaleFactor - point.x) / (float) 2)) {
            cX = -((getWidth() * scaleFactor - point.x) / (float) 2);
        }


        if (cY > (getHeight() * scaleFactor - point.y) / (float) 2) {
            cY = (getHeight() * scaleFactor - point.y) / (float) 2;
        } else if (cY < -((getHeight() * scaleFactor - point.y) / (float) 2)) {
            cY = -((getHeight() * scaleFactor - point.y) / (float) 2);
        }

        //Restrict View to it's boundaries


        setX(cX);
        setY(cY);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }


    /**
     * Receives the reveal start, per-frame pen position, reveal end, and completion after the last
     * stroke.
     */
    public void setOnAnimationUpdateListener(OnAnimationUpdate onAnimationUpdate) {
        this.onAnimationUpdate = onAnimationUpdate;
    }

    private void onStart() {
        if (onAnimationUpdate != null) {
            onAnimationUpdate.onStart();
        }
    }

    private void onUpdate(float x, float y) {
        if (onAnimationUpdate != null) {
            onAnimationUpdate.onUpdate(x, y);
        }
    }

    private void onEnd() {
        if (onAnimationUpdate != null) {
            onAnimationUpdate.onEnd();
        }
    }

    private void onComplete() {
        if (onAnimationUpdate != null) {
            onAnimationUpdate.onDrawComplete();

        }
    }

    interface OnAnimationUpdate {
        void onStart();

        void onUpdate(float x, float y);

        void onEnd();

        void onDrawComplete();

    }

}
