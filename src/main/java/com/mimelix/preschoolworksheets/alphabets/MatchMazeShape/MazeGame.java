/*
 * Runs a finger-tracing maze in which the maze bitmap is stretched over the whole view, and its
 * transparent pixels are the corridors the child may trace through, from a start shape toward the
 * matching shape. onSizeChanged picks one of five layouts through changeMaze, which also scales
 * the bitmap to the view so that touch coordinates index its pixels directly. onTouchEvent extends
 * touchPath one small, wall-free step at a time. When the finger lifts or hits a wall,
 * startMovingTheBoat animates a dot along the path, and where the dot stops is tested against the
 * reward box to report completion. Hints and completion are reported through the single
 * OnGameCompleteListener.
 */
package com.mimelix.preschoolworksheets.alphabets.MatchMazeShape;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;

import java.util.Random;

public class MazeGame extends View{

    /**
     * Frame counter for the click sound during playback; it is reset to 1 at each start, so a
     * click plays on every third animation frame.
     */
    int toggle = 1;

    Context context;
    private Bitmap mazeBg;


    private Rect handRect;
    private Rect firstRect;
    MyMediaPlayer myMediaPlayer;

    // last accepted point of the drawn path, starts at the maze entrance
    float lastX = 0f, lastY = 0f;
    /**
     * Paint for the moving dot; it is red at construction and set to black by changeMaze.
     */
    private Paint circleImage;

    // position of the dot moving along the drawn path
    float currentX = 0f, currentY = 0f;

    // maximum distance a single move may go from the last accepted point
    int border = 0;
    int touchBorder = 2;

    private Canvas canvas;
    /**
     * Set when a move hits a wall. While it is set, moves are not appended, and the first move
     * that lands on a passable spot only clears it.
     */
    boolean isStuck = false;

    boolean isReady = false;
    private Paint pBg;
    private Paint pLine;
    RectF rect;
    int boxSize = 0;
    // top-left corner of the reward area
    int rewardX = 0, rewardY = 0;
    /**
     * Side of the hint hand square, an eighth of the view height.
     */
    int handSize = 0;
    private ValueAnimator animator;


    // false while the drawn path is being animated
    boolean isDrawingComplete = true;
    // whether the animated path ended on the reward
    boolean isReward = false;
    // true once at least one move of the current path was accepted
    boolean isPathComplete = false;
    // while a hint is shown, the next touch stops it
    public boolean isStartHintOn = false;
    // bounds of the start shape
    private Rect startRect;
    // number of accepted moves in the current path
    int counter = 0;

    /**
     * The traced line, begun at the entrance, or at the last accepted point after a playback;
     * playback measures this same object.
     */
    private Path touchPath;
    int mazeId = 1;

    /**
     * Callbacks to the hosting screen: completion, hint animations at the entrance or the reward
     * corner, and removal of the hint.
     */
    public interface OnGameCompleteListener {
        void onGameComplete();
        void startAnimatingStartPoint(Point point);
        void startAnimatingEndPoint(Point point);
        void stopAnimatingHand();
    }


/**
 * Loads the start shape for MyConstant.mazeLevel_shape, one of its three matching images as the
 * target, and two images of other shapes as obstacles. The view has no size yet, so the layout
 * waits for onSizeChanged.
 */
public MazeGame(Context context){
        super(context);
        this.context = context;

        myMediaPlayer = new MyMediaPlayer(context);
        mazeBg = MyConstant.MAZE_BITMAP;

        pBg = new Paint();
        pBg.setColor(Color.WHITE);

        circleImage = new Paint();
        circleImage.setColor(Color.RED);
        circleImage.setAntiAlias(true);
        circleImage.setStyle(Paint.Style.FILL);

        pLine = new Paint();
        pLine.setColor(Color.BLACK);
        pLine.setAntiAlias(true);
        pLine.setPathEffect(new DashPathEffect(new float[]{40, 4}, 0));
        pLine.setStyle(Paint.Style.STROKE);
        pLine.setStrokeWidth(8f);
        touchPath = new Path();
        rect = new RectF();

        int n = getCorrectIdx();
        startImage = ContextCompat.getDrawable(context, antos[MyConstant.mazeLevel_shape]);
        endImage =  ContextCompat.getDrawable(context, anto_o_s[n]);

        Random rand = new Random();

        // Image i of anto_o_s belongs to shape i / 3, so shape s owns indices 3s to 3s+2. For
        // shape 2, image_area is 6, and indices 6, 7 and 8 are rejected.
        int select_two = rand.nextInt(anto_o_s.length);
        int select_three = rand.nextInt(anto_o_s.length);
        int image_area= MyConstant.mazeLevel_shape*3;

        // both obstacles must differ from the correct shape's images and from each other
        while(select_two==image_area||select_two== image_area+1||select_two==image_area+2){
            select_two = rand.nextInt(anto_o_s.length);
        }
        while(select_three==image_area||select_three==image_area+1||select_three==image_area+2||select_three==select_two){
            select_three = rand.nextInt(anto_o_s.length);
        }

        random_two =  ContextCompat.getDrawable(context, anto_o_s[select_two]);
        random_one  =  ContextCompat.getDrawable(context, anto_o_s[select_three]);
        }
private Drawable startImage;
    /**
     * One start image per shape, in the same shape order as the groups of three in anto_o_s.
     */
    int[] antos = {R.drawable.squre,R.drawable.semic,R.drawable.hex,R.drawable.triangle,R.drawable.hert,R.drawable.rombus,R.drawable.oval,R.drawable.penta,R.drawable.starimg,R.drawable.circle};
    int[] anto_o_s = {R.drawable.squre_one,R.drawable.squre_two,R.drawable.squre_three,R.drawable.semic_one,R.drawable.semic_two ,R.drawable.semic_three,
            R.drawable.hex_one,R.drawable.hex_two,R.drawable.hex_three,R.drawable.triangle_one,R.drawable.triangle_two,R.drawable.triangle_three,
            R.drawable.hert_one,R.drawable.hert_two ,R.drawable.hert_three,R.drawable.rombus_one,R.drawable.rombus_two,R.drawable.rombus_three,R.drawable.oval_one,R.drawable.oval_two,R.drawable.oval_three,
            R.drawable.penta_one,R.drawable.penta_two,R.drawable.penta_three,R.drawable.star_one,R.drawable.star_two ,R.drawable.star_three,R.drawable.circle_one,R.drawable.circle_two,R.drawable.circle_three};
    private Drawable endImage;
    private Drawable random_two;
    private Drawable random_one;

@Override
protected void onSizeChanged(int w,int h,int oldW,int oldH){
super.onSizeChanged(w,h,oldW,oldH);
        width = w;
        height = h;
        handSize = h / 8;

        changeMaze(MyConstant.mazeLevel_shape);

        handRect = new Rect((int) lastX, (int) lastY, (int) lastX + handSize, (int) lastY + handSize);

        startAnimatingStartPoint(new Point(lastX,lastY));

        }
    /**
     * Controls whether clicks play while the dot moves along the path.
     */
    boolean isSoundOn = true;

@Override
public boolean onTouchEvent(MotionEvent event){
    // Any touch dismisses a showing hint before the touch itself is handled.
    if(isStartHintOn)
    {
        isStartHintOn = false;
        stopShowingHint();
    }
    if(isEndHintOn)
    {
        isEndHintOn = false;
        stopShowingHint();
    }
    // While the dot is animating, touches are swallowed without changing the path.
    if(isDrawingComplete)
    {
        final float x = event.getX();
        final float y = event.getY();

        switch(event.getAction())
        {
            // Nothing happens on touch-down, but the true result keeps the rest of the gesture
            // coming to this view.
            case MotionEvent.ACTION_DOWN: break;
            case MotionEvent.ACTION_MOVE: {
                if (!isStuck) {
                    // A move is taken only if it lies within border of the last accepted point and
                    // its surroundings are free of walls; the path then grows by a straight
                    // segment to it.
                    if (isItSafeToMove(mazeBg, (int)x, (int)y)) {
                        isPathComplete = true;
                        lastX = x;
                        lastY = y;
                        counter++;
                        touchPath.lineTo(x, y);
                        invalidate();
                    }
                     else {
                        // The point is near the last one yet was rejected, so it touches a wall.
                        // Unless it is already inside the reward box, tracing stops here and the
                        // path so far is played back.
                        if (x >= (lastX - border) && x <= (lastX + border) && (y >= (lastY - border) && y <= (lastY + border))) {
                            if (!isRewardThere(x, y)) {
                                isStuck = true;
                                myMediaPlayer.playSound(R.raw.colortouch1);
                               isDrawingComplete = false;
                                startMovingTheBoat(touchPath);
                            }
                        }
                    }
                    }
                    else {
                    // Once stuck, a move only clears the flag when it reaches a passable spot;
                    // that move itself is not added to the path.
                    if(isItSafeToMove(mazeBg, (int) x, (int) y))
                        isStuck =false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP: {
                // Lifting the finger plays back the path only if at least one move was accepted
                // since the last reset.
                if (isPathComplete) {
                    isDrawingComplete = false;
                    startMovingTheBoat(touchPath);
                }
            }
                break;
            default:
                // Other actions are reported as unhandled.
                return false;
        }
    }
    return true;
}
    int height = 0;

    /**
     * True when the maze pixel at (x, y) is fully transparent, the same test used for corridors in
     * checkOneStepFurther.
     */
    public boolean isThePointOk(Bitmap mazeBg, int x, int y) {
        int cl = mazeBg.getPixel(x, y);
        return cl == Color.TRANSPARENT;
    }
    int width = 0;
    private Rect endRect;

@Override
protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        border = getHeight() / 30;
        touchBorder = height / 130;

        if (mazeBg != null && !mazeBg.isRecycled()) {
        rect.set(0, 0, width, height);
        circleImage.setStrokeWidth(border);
        // The bitmap is stretched to the full view, which after a layout method equals its own
        // size, so pixel and touch coordinates agree.
        canvas.drawBitmap(mazeBg, null, rect, pBg);
        canvas.drawPath(touchPath, pLine);
            if (startImage != null) {
                startImage.setBounds(startRect);
                startImage.draw(canvas);
            }
            if (endImage != null) {
                endImage.setBounds(endRect);
                endImage.draw(canvas);
            }
            if (random_one != null) {
                random_one.setBounds(firstObstacleRect);
                random_one.draw(canvas);

            }
            if (random_two != null) {
                random_two.setBounds(secondObstacleRect);
                random_two.draw(canvas);

            }
            // currentX is 0 only before a layout runs or after resetMaze clears it; in that case
            // the dot sits at the last accepted point.
            if(currentX!=0) {
                canvas.drawCircle(currentX, currentY, border/2f, circleImage);
            }
            else {
                canvas.drawCircle(lastX, lastY, border/2f, circleImage);
            }
        }
}

/**
 * The animator and its listeners are built once and keep the path passed on that first call. Later
 * calls only reset the sound counter, set the duration and restart. The duration equals the path
 * length in milliseconds, so a 600 px path plays in 600 ms at constant speed.
 */
public void startMovingTheBoat(final Path path){
        toggle = 1;
        if(animator==null)
        {
       animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        float[] point = new float[2];
@Override
public void onAnimationUpdate(ValueAnimator animation){
        // The path is measured again on each frame, and the dot is placed at fraction v of its
        // length; at v = 0.5 on a 600 px path it sits 300 px along.
        float v=(Float)animation.getAnimatedValue();
        PathMeasure measure=new PathMeasure(path,false);
        measure.getPosTan(measure.getLength()*v,point,null);
        currentX=point[0];
        currentY=point[1];
        if(isSoundOn)
        {
            if((toggle%3)==0)
{
    myMediaPlayer.playSound(R.raw.click);
}
toggle++;
        }
        invalidate();
        }
        });
        animator.addListener(new Animator.AnimatorListener(){
@Override public void onAnimationStart(Animator animation){

        }

@Override public void onAnimationEnd(Animator animation){
     // Only where the dot stops counts, so the end of the path must lie in the reward box. The
     // path then restarts from the last accepted point so the child can continue from there.
     isReward=isRewardThere(currentX,currentY);
        isDrawingComplete = true;
        if(isReward)
        {
            onGameComplete();
        }
        resetPath();

        }

@Override public void onAnimationCancel(Animator animation){

        }

@Override public void onAnimationRepeat(Animator animation){

        }
        });
        }

        PathMeasure measure=new PathMeasure(path,false);
        animator.setDuration((long)measure.getLength());
        animator.start();
        }
/**
 * Clears the traced line but keeps lastX and lastY, so the next trace begins where the previous
 * accepted move ended.
 */
public void resetPath(){
        isReady = false;
       touchPath.reset();
       isPathComplete = false;
       touchPath.moveTo(lastX,lastY);
       counter = 0;
        }
private Drawable rewardImage;
private int imageSize;
/**
 * Picks the reward box for the current layout, indexed by mazeLevel_shape % 5 like changeMaze, in
 * units of a 40th of the width and a 60th of the height. Shape 0 on an 800 by 1200 view gives wi
 * 20 and he 20, a 300 px box, rewardX = width - 200 and rewardY = 160.
 */
public void drawReward(int w,int h){
 rewardImage = ContextCompat.getDrawable(context, R.drawable.g_1);
       int wi = w / 40;
        int he = h / 60;
        switch (MyConstant.mazeLevel_shape %5){
            case 0:
                boxSize = h / 4;
                rewardX = width - 10 * wi;
                rewardY = 8*he;
                break;
            case 1:
                boxSize = h / 8;
                rewardX = width - 12 * wi;
                rewardY = (int)(0.75*h);
                break;
            case 2:
                boxSize = h / 8;
                rewardX = 10*wi;
                rewardY = 42*he;
                break;
            case 3:
                boxSize = h / 8;
                rewardX = width - 10 * wi;
                rewardY = 14*he;
                break;
            case 4:
                boxSize = h / 8;
                rewardX = 24*wi;
                rewardY = 38*he;
                break;
        }
firstRect = new Rect(rewardX,rewardY,rewardX+boxSize,rewardY+boxSize);
        rewardImage.setBounds(firstRect);
        }

/**
 * Edges count as inside. With rewardX 600, rewardY 160 and boxSize 300, the point (900, 460) is in
 * and (901, 460) is not.
 */
public boolean isRewardThere(float x,float y){
        return x>=rewardX&&x<=rewardX+boxSize&&y>=rewardY&&y<=rewardY+boxSize;
        }
private OnGameCompleteListener onGameCompleteListener;
/**
 * Only one listener is kept, and a later call replaces the earlier one; the forwarding methods
 * below do nothing while it is null.
 */
public void addOnGameCompleteListener(OnGameCompleteListener onGameCompleteListener){
        this.onGameCompleteListener=onGameCompleteListener;
        }
public void onGameComplete(){
        if(onGameCompleteListener!=null)
        onGameCompleteListener.onGameComplete();
        }
    public void startAnimatingStartPoint(Point point){
      if(onGameCompleteListener!=null)
      onGameCompleteListener.startAnimatingStartPoint(point);
    }

/**
 * The end hint is anchored at the reward box's top-left corner.
 */
public void startAnimatingEndPoint(){
    if(onGameCompleteListener!=null)
    onGameCompleteListener.startAnimatingEndPoint(new Point(rewardX,rewardY));
    }
public void stopShowingHint(){
    if(onGameCompleteListener!=null)
        onGameCompleteListener.stopAnimatingHand();
}

public boolean isEndHintOn = false;
/**
 * Does nothing before the view has a size. position % 5 picks one of five layouts, so positions 3
 * and 8 share a layout; the default branch is reached only for negative positions, whose remainder
 * is negative.
 */
public void changeMaze(int position)
    {
      circleImage.setColor(Color.BLACK);

        if(width != 0 && height != 0)
        {
            switch ((position%5))
            {
                case 0:
                    mazeId = 1;
                    firstImage(width,height);
                    break;
                case 1:
                    mazeId = 1;
                    secondImage(width,height);
                    break;
                case 2:
                    mazeId = 1;
                    thirdImage(width,height);
                    break;
                case 3:

                    mazeId = 1;
                    fourthImage(width,height);
                    break;
                case 4:
                    mazeId = 1;
                    fifthImage(width,height);
                    break;
                default:
                    mazeId = 1;
                    firstImage(width,height);
                    break;
            }
            invalidate();
        }
    }

    private Rect firstObstacleRect;
    private Rect secondObstacleRect;
/**
 * The bitmap is rescaled to exactly w by h, so a touch at (x, y) reads pixel (x, y). Positions use
 * wi, a 40th of the width, and he, a 60th of the height. On an 800 by 1200 view both are 20, so
 * the entrance lands at (200, 440) and the shapes are 200 px squares. The path and the dot restart
 * at the entrance.
 */
public void firstImage(int w,int h)
    {
        if(mazeBg != null && !mazeBg.isRecycled())
        {
            mazeBg = Bitmap.createScaledBitmap(mazeBg, w, h, false);
         canvas = new Canvas(mazeBg);
        }
        drawReward(w,h);
        final float wi = w / 40f;
        float he = h / 60f;
        imageSize = h / 6;
        lastX = 10 * wi;
        lastY = 22 * he;
        // startRect holds the start shape, endRect the matching target, and the two obstacle rects
        // hold the other shapes' images.
        startRect = new Rect((int)(7.5*wi),(int)(10*he), (int)(7.5*wi+imageSize), (int)(10*he+imageSize));
        endRect = new Rect(width - (int) (3 * wi) - imageSize, (int) (8 * he), width - (int) (3 * wi), (int) (8 * he) + imageSize);
        firstObstacleRect = new Rect((int) (8.5*wi),(int)(40*he),(int)(8.5*wi+imageSize),(int)(40*he+imageSize));
        secondObstacleRect = new Rect((int)(25*wi),(int)(39*he),(int)(25.0f*wi+imageSize),(int)(39*he+imageSize));
        touchPath.reset();
        touchPath.moveTo(lastX, lastY);
        currentX = lastX;
        currentY = lastY;
        invalidate();
    }

    /**
     * Same steps as firstImage with another layout; on an 800 by 1200 view the entrance is at
     * (220, 280), and the first obstacle is measured up from the bottom edge.
     */
    public void secondImage(int w,int h)
    {
        if(mazeBg != null && !mazeBg.isRecycled())
        {
            mazeBg = Bitmap.createScaledBitmap(mazeBg, w, h, false);
            canvas = new Canvas(mazeBg);
        }
        drawReward(w,h);
        final float wi = w / 40f;
        float he = h / 60f;
        imageSize = h / 6;
        lastX = 11 * wi;
        lastY = 14 * he;
        startRect = new Rect((int)(5*wi),(int)(8*he), (int)(5*wi+imageSize), (int)(8*he+imageSize));
        endRect = new Rect(width - (int) (12 * wi) - imageSize, (int) (h * 0.71), width - (int) (12 * wi), (int) (h * 0.71) + imageSize);
        firstObstacleRect = new Rect((int) (5.5*wi),height-(int)(20*he),(int)(5.5*wi+imageSize),height-(int)(20*he)+imageSize);
        secondObstacleRect = new Rect(width-(int)(7*wi)-imageSize,(int)(8*he),width-(int)(7*wi),(int)(8*he+imageSize));
        touchPath.reset();
        touchPath.moveTo(lastX, lastY);
        currentX = lastX;
        currentY = lastY;
        invalidate();
    }

    /**
     * Same steps with the target at the lower left. On an 800 by 1200 view the entrance is (140,
     * 440), and the target spans x 120 to 320 and y 840 to 1040.
     */
    public void thirdImage(int w,int h)
    {
        if(mazeBg != null && !mazeBg.isRecycled())
        {
            mazeBg = Bitmap.createScaledBitmap(mazeBg, w, h, false);
            canvas = new Canvas(mazeBg);
        }
        drawReward(w,h);
        final float wi = w / 40f;
        float he = h / 60f;
        imageSize = h / 6;
        lastX = 7 * wi;
        lastY = 22 * he;
        startRect = new Rect((int)(5*wi),(int)(10*he), (int)(5*wi+imageSize), (int)((10*he+imageSize)));
        endRect = new Rect((int) (6*wi),(int)(42*he),(int)(6*wi+imageSize),(int)(42*he+imageSize));
        firstObstacleRect = new Rect(width - (int) (6 * wi) - imageSize,(int)(8*he),width - (int) (6 * wi),(int)(8*he)+imageSize);
        secondObstacleRect = new Rect((int)(23*wi),(int)(37*he),(int)(23.0f*wi+imageSize),(int)(37*he+imageSize));
        touchPath.reset();
        touchPath.moveTo(lastX, lastY);
        currentX = lastX;
        currentY = lastY;
        invalidate();
    }

    /**
     * Same steps with the target at the right; on an 800 by 1200 view the entrance is (200, 540).
     */
    public void fourthImage(int w,int h)
    {
        if(mazeBg != null && !mazeBg.isRecycled())
        {
            mazeBg = Bitmap.createScaledBitmap(mazeBg, w, h, false);
            canvas = new Canvas(mazeBg);
        }
        drawReward(w,h);
        final float wi = w / 40f;
        float he = h / 60f;
        imageSize = h / 6;
        lastX = 10 * wi;
        lastY = 27 * he;
        startRect = new Rect((int)(8*wi),(int)(15*he), (int)(8*wi+imageSize), (int)(15*he+imageSize));
        endRect = new Rect(width - (int) (3 * wi) - imageSize,(int)(14*he),width - (int) (3 * wi),(int)(14*he)+imageSize);
        firstObstacleRect = new Rect((int) (8*wi),(int)(42*he),(int)(8*wi+imageSize),(int)(42*he+imageSize));
        secondObstacleRect = new Rect((int)(25*wi),(int)(44*he),(int)(25*wi+imageSize),(int)(44*he+imageSize));
        touchPath.reset();
        touchPath.moveTo(lastX, lastY);
        currentX = lastX;
        currentY = lastY;
        invalidate();
    }

    /**
     * Same steps with the target low in the middle; on an 800 by 1200 view the entrance is (280,
     * 400).
     */
    public void fifthImage(int w,int h)
    {
        if(mazeBg != null && !mazeBg.isRecycled())
        {
            mazeBg = Bitmap.createScaledBitmap(mazeBg, w, h, false);
            canvas = new Canvas(mazeBg);
        }
        drawReward(w,h);
        final float wi = w / 40f;
        float he = h / 60f;
        imageSize = h / 6;
        lastX = 14 * wi;
        lastY = 20 * he;
        startRect = new Rect((int)(7*wi),(int)(14.5*he), (int)(7*wi+imageSize), (int)(14.5*he+imageSize));
        endRect = new Rect((int) (23.5 * wi),(int)(44*he),(int)(23.5 * wi+imageSize),(int)(44*he+imageSize));
        firstObstacleRect = new Rect((int) (7*wi),(int)(45*he),(int)(7*wi+imageSize),(int)(45*he+imageSize));
        secondObstacleRect = new Rect(width-(int)(3*wi)-imageSize,(int)(18*he),width-(int)(3*wi),(int)(18*he)+imageSize);
        touchPath.reset();
        touchPath.moveTo(lastX, lastY);
        currentX = lastX;
        currentY = lastY;
        invalidate();
    }



    /**
     * Restores the shared bitmap from MyConstant and zeroes the tracing state; nulling the
     * animator makes the next playback build a new one. changeMaze runs again after startRect and
     * endRect are cleared, so a sized view rebuilds them, while on an unsized view they stay null
     * until onSizeChanged.
     */
    public void resetMaze(int position)
    {
        Log.d("dsds","recycle got called");
        mazeBg = MyConstant.MAZE_BITMAP;
        mazeId = position;
        isReward = false;
        animator = null;
        counter = 0;
        lastX = 0;
        lastY = 0;
        currentX = 0;
        currentY = 0;
        border = 0;
        touchBorder = 2;
        boxSize = 0;
        rewardX = 0;
        rewardY = 0;
        changeMaze(position);
        startRect = null;
        endRect = null;
        changeMaze(position);
    }

/**
 * Both tests must pass: the point lies in a square of half-side border around the last accepted
 * point, and the corners of a small square around it are transparent. With border 40 and last
 * point (200, 440), the point (235, 470) passes the first test and (250, 440) fails it.
 */
public boolean isItSafeToMove(Bitmap bitmap,int x,int y){

        return x>=(lastX-border)&&x<=(lastX+border)&&((y>=(lastY-border))&&(y<=(lastY+border)))&&checkOneStepFurther(bitmap,x,y);
        }
/**
 * Samples the four corners of the 5 by 5 pixel square centred on the point, and any opaque corner
 * blocks the move. The square must also sit inside the view minus a border-wide margin on the
 * right and bottom. For (100, 200) the corners are (98, 198), (102, 198), (98, 202) and (102,
 * 202).
 */
public boolean checkOneStepFurther(Bitmap bitmap,int x,int y){
        int startX=x-2;
        int endX=x+2;
        int startY=y-2;
        int endY=y+2;

        try{
        if(bitmap!=null&&startX>=0&&endX<=(width-border)&&startY>=0&&endY<=(height-border)){
        int one=bitmap.getPixel(endX,endY);
        if(one!=Color.TRANSPARENT)
        return false;
        int two=bitmap.getPixel(startX,startY);
        if(two!=Color.TRANSPARENT)
        return false;
        int three=bitmap.getPixel(endX,startY);
        if(three!=Color.TRANSPARENT)
        return false;
        int four=bitmap.getPixel(startX,endY);
        if(four!=Color.TRANSPARENT)
        return false;
        return true;
        }
        }catch(IllegalStateException ex){

        }
        // Reached when the square is out of range or getPixel throws IllegalStateException, so the
        // move counts as blocked.
        return false;
        }




/**
 * Recycles and drops the maze bitmap; onDraw skips all drawing while it is null or recycled.
 */
public void clearBitmap(){
        if(mazeBg!=null&&!mazeBg.isRecycled()){
        mazeBg.recycle();
        mazeBg=null;
        }
        }

/**
 * Returns one of the three images of the current shape at random, so shape 2 yields 6, 7 or 8.
 */
public int getCorrectIdx(){
Random random = new Random();
return MyConstant.mazeLevel_shape*3 + random.nextInt(3);
        }
}
