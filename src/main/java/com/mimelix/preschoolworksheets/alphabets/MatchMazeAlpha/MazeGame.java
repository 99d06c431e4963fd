/*
 * A custom View for a maze game. The child drags a dot through a maze bitmap, from a big letter to
 * one of that letter's answer images, while two images of other letters act as decoys. The
 * constructor picks the images. onSizeChanged scales the maze and applies one of five layouts
 * through changeMaze. onTouchEvent grows touchPath only through transparent pixels near the last
 * accepted point. When the finger lifts or hits a wall, startMovingTheBoat animates the dot along
 * the path, then checks whether it ended in the reward box and tells the OnGameCompleteListener;
 * lastX and lastY link all these steps as the start of the next path.
 */
package com.mimelix.preschoolworksheets.alphabets.MatchMazeAlpha;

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

public class MazeGame extends View {
    /**
     * Maze artwork; the layout methods scale it to the view size so touch coordinates index its
     * pixels directly, and its fully transparent pixels are the walkable corridors.
     */
    private Bitmap mazeBg;
    private Paint pBg;
    /**
     * Dashed black stroke used to draw the path the child has traced.
     */
    private Paint pLine;
    /**
     * The traced path. After every reset it begins with a moveTo at lastX/lastY, and it is reset
     * in place rather than replaced, so the animator listener that captured it keeps seeing the
     * live path.
     */
    private Path touchPath;
    /**
     * Bounds for the start letter, the correct answer and the two decoys; each layout method
     * recomputes them and onDraw applies them.
     */
    private Rect startRect;
    private Rect endRect;
    private Rect secondObstacleRect;
    private Rect firstObstacleRect;
    /**
     * Bounds that drawReward gives to rewardImage; the hit test uses rewardX, rewardY and boxSize
     * instead.
     */
    private Rect firstRect;
    private Rect handRect;
    private Drawable rewardImage;
    private Drawable startImage;
    private Drawable endImage;
     Context context;
    RectF rect;
    private Canvas canvas;
    private ValueAnimator animator;
    /**
     * Receives completion and hint callbacks; every call through it checks for null, so the view
     * also runs without one.
     */
    private OnGameCompleteListener onGameCompleteListener;
    /**
     * Paint for the moving dot: red from the constructor, switched to black by changeMaze.
     */
    private Paint circleImage;
    /**
     * Number of move points accepted since the last reset; resetPath and resetMaze clear it.
     */
    int counter = 0;
    int width = 0;
    int height = 0;
    int mazeId = 1;
    /**
     * Counts animation frames so the click sound plays on every third one; reset to 1 each time
     * the dot starts moving.
     */
    int toggle=1;

    /**
     * Last accepted touch point, which is also the end of touchPath and the start of the next
     * path; each layout method sets it to the maze entrance.
     */
    float lastX = 0f;
    float lastY = 0f;
    /**
     * Dot position while the animation runs; onDraw uses lastX/lastY instead when currentX is 0.
     */
    float currentX = 0f;
    float currentY = 0f;
    /**
     * Half-size of the box around the last point that the next move must land in; onDraw
     * recalculates it as height / 30, so it is 0 until the first draw.
     */
    int border = 0;
    int touchBorder = 2;
    /**
     * Side length of the reward square, whose top-left corner is rewardX/rewardY; drawReward sets
     * all three.
     */
    int boxSize=0;
    int rewardX = 0;
    int rewardY = 0;
    int handSize = 0;
    /**
     * Set when the finger runs into a wall; while set, the path does not grow until a move lands
     * on a walkable spot near the last point.
     */
    boolean isStuck = false;
    boolean isReady = false;
    /**
     * True while touch input is accepted; false from the moment the dot starts moving until its
     * animation ends.
     */
    boolean isDrawingComplete = true;
    /**
     * True once at least one segment has been added since the last reset, so lifting without
     * moving starts no animation.
     */
    boolean isPathComplete = false;

    boolean isReward;
    boolean isSoundOn=true;
    /**
     * Set from outside while a hint is showing; any touch clears both flags and asks the listener
     * to stop the hand animation.
     */
    public boolean isStartHintOn=false;
    public boolean isEndHintOn=false;

    MyMediaPlayer myMediaPlayer;

    private Drawable random_one;
    private Drawable random_two;

    /**
     * The letter, answer and decoy images are chosen only here; resetMaze and the layout methods
     * keep them and only move their bounds.
     */
    public MazeGame(Context context) {
        super(context);
        myMediaPlayer=new MyMediaPlayer(context);
        this.context = context;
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
        pLine.setStrokeWidth(8);
        touchPath = new Path();
        rect = new RectF();
        int antiRandom = 0;
        antiRandom = getCorrectIdx();
        // antos holds the big letter shown at the start point
        startImage = ContextCompat.getDrawable(context, antos[MyConstant.mazeLevel]);

        // anto_o_s holds three answer images per letter; one of the current letter's is the correct end image
        endImage = ContextCompat.getDrawable(context, anto_o_s[antiRandom]);

        // pick two distinct obstacle images that do not belong to the current letter
        Random rand = new Random();
        // Each obstacle index is drawn again until it avoids the current letter's three slots,
        // mazeLevel * 3 to mazeLevel * 3 + 2, and the second also differs from the first. At level
        // 2, for example, slots 6, 7 and 8 are excluded.
        int rand_int1 = rand.nextInt(anto_o_s.length) ;
        int rand_int2 = rand.nextInt(anto_o_s.length) ;

        while(rand_int1 == MyConstant.mazeLevel * 3 || rand_int1 == (MyConstant.mazeLevel * 3 + 1) || rand_int1 == (MyConstant.mazeLevel * 3 + 2)){
            rand_int1 = rand.nextInt(anto_o_s.length);
        }
        while(rand_int2 == MyConstant.mazeLevel * 3 || rand_int2 == (MyConstant.mazeLevel * 3 + 1) || rand_int2 == (MyConstant.mazeLevel * 3 + 2) || rand_int2 == rand_int1){
            rand_int2 = rand.nextInt(anto_o_s.length);
        }

        // The first index drawn goes to random_two, which onDraw places at secondObstacleRect, and
        // the second goes to random_one at firstObstacleRect.
        random_two = ContextCompat.getDrawable(context, anto_o_s[rand_int1]);
        random_one = ContextCompat.getDrawable(context, anto_o_s[rand_int2]);

    }

    /**
     * Runs once the view has a real size, which changeMaze needs: with width or height 0 it lays
     * out nothing. The layout sets lastX/lastY, so the hand rect (h / 8, e.g. 150 px on a 1200 px
     * view) and the start-point animation sit at the maze entrance.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        handSize = h / 8;
        changeMaze(MyConstant.mazeLevel);
        handRect = new Rect((int) lastX, (int) lastY, (int) lastX + handSize, (int) lastY + handSize);
        startAnimatingStartPoint(new Point(lastX, lastY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch ends a showing hint before the gesture itself is handled.
        if(isStartHintOn){
            isStartHintOn=false;
            stopShowingHint();
        }
        if(isEndHintOn){
            isEndHintOn=false;
            stopShowingHint();
        }
        // While the dot is animating, every event is swallowed (the method still returns true), so
        // the path cannot change under the animator.
        if (isDrawingComplete) {
            switch (event.getAction()) {
                // ACTION_DOWN falls through to return true, so the view keeps getting this
                // gesture's move and up events; the path already starts at lastX/lastY.
                case MotionEvent.ACTION_DOWN: {

                    break;
                }
                case MotionEvent.ACTION_MOVE: {

                    float touchX = event.getX();
                    float touchY = event.getY();
                    if (!isStuck) {
                        // A move is accepted only if it lies within border pixels of the last
                        // point and the corners around it are transparent. For example, with
                        // border 40, a jump from (400, 440) to (460, 440) is rejected before the
                        // bitmap is read.
                        if (isItSafeToMove(mazeBg, (int) touchX, (int) touchY)) {
                            isPathComplete = true;
                            lastX = touchX;
                            lastY = touchY;
                            counter++;
                            touchPath.lineTo(touchX, touchY);
                            invalidate();
                        } else {
                            // A rejected move close to the last point means the finger ran into a
                            // wall, so the path so far is played back. A rejected move farther
                            // away is simply ignored. A wall hit inside the reward box is not
                            // treated as stuck.
                            if ((touchX >= lastX - border && touchX <= lastX + border)
                                    && (touchY >= lastY - border && touchY <= lastY + border)) {
                                if(!isRewardThere(touchX, touchY)){
                                    isStuck = true;
                                    myMediaPlayer.playSound(R.raw.colortouch1);
                                    isDrawingComplete = false;
                                    startMovingTheBoat(touchPath);
                                }
                            }
                        }
                    } else {
                        // Once stuck, the path can grow again only after a move lands on a
                        // walkable spot near lastX/lastY.
                        if (isItSafeToMove(mazeBg, (int) touchX, (int) touchY)) {
                            isStuck = false;
                        }
                    }

                    break;
                }
                case MotionEvent.ACTION_UP: {

                    // Releasing after at least one accepted segment animates the dot along the
                    // path; a tap without movement does nothing.
                    if (isPathComplete) {
                        isDrawingComplete = false;
                        startMovingTheBoat(touchPath);
                    }
                    break;
                }
                // Other actions, such as ACTION_CANCEL, are reported as not handled.
                default: {
                    return false;
                }
            }
        }

        return true;
    }

    // a point is walkable where the maze bitmap is fully transparent
    public boolean isThePointOk(Bitmap b, int x, int y) {
        // getPixel returns a packed ARGB int, so 0 means alpha 0 with all colour channels 0; any
        // wall pixel, even a partly transparent one, fails. The coordinates must lie inside the
        // bitmap, which checkOneStepFurther checks first.
        if (b.getPixel(x, y) == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        // border follows the current height on every frame. On a 1200 px view it is 40, so the
        // dot's radius is 20.
        border = getHeight() / 30;
        touchBorder = height / 130;
        // Nothing is drawn while clearBitmap has left mazeBg null or recycled.
        if(mazeBg!=null) {
            if (!mazeBg.isRecycled()) {
                rect.set(0, 0, width, height);
                circleImage.setStrokeWidth(border);
                // Drawing order is maze, path, images, then the dot on top; the maze is stretched
                // to fill the whole view.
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

                // A currentX of 0 is taken to mean no dot position has been set yet, so the dot
                // falls back to the last accepted point.
                if (currentX != 0) {
                    canvas.drawCircle(currentX, currentY, border / 2f, circleImage);
                } else {
                    canvas.drawCircle(lastX, lastY, border / 2f, circleImage);
                }
            }
        }
    }

    /**
     * Plays the dot back along the path from its start to its end. The animator and its listeners
     * are built once and reused, so they keep the path from the first call; both callers here pass
     * touchPath, which is reset in place. resetMaze drops the animator, so the next call builds a
     * fresh one.
     */
    public void startMovingTheBoat(final Path path) {
        toggle=1;
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                float[] point = new float[2];
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame maps the animated fraction to a distance along the path. At 0.25
                    // on a 600 px path, for example, the dot sits 150 px from the start. The
                    // PathMeasure is rebuilt every frame, so it follows the path as it is at that
                    // moment.
                    float value = (Float) animation.getAnimatedValue();
                    PathMeasure pathMeasure = new PathMeasure(path, false);
                    pathMeasure.getPosTan(pathMeasure.getLength() * value, point, null);
                    currentX = point[0];
                    currentY = point[1];
                    // With toggle starting at 1, the click plays on the 3rd, 6th, 9th and later
                    // updates. isSoundOn mutes only these clicks, not the wall sound.
                    if(isSoundOn) {
                        if(toggle % 3 == 0)myMediaPlayer.playSound(R.raw.click);
                        toggle++;
                    }
                    invalidate();


                }
            });

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The dot stops at the path's end, which is lastX/lastY, and landing inside
                    // the reward box completes the game. Input is re-enabled before the callback,
                    // and resetPath then starts a fresh path from that same point, so the child
                    // continues from where the dot stopped.
                    isReward = isRewardThere(currentX, currentY);
                    isDrawingComplete = true;
                    if(isReward){
                        onGameComplete();
                    }
                    resetPath();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        PathMeasure pathMeasure = new PathMeasure(path, false);
        // The duration is the path length in pixels, taken as milliseconds: a 600 px path plays in
        // 600 ms, and an empty path ends at once.
        animator.setDuration((long) pathMeasure.getLength());
        animator.start();

    }

    /**
     * Starts the next path at lastX/lastY, so a new drag continues from the last accepted point
     * rather than from the entrance.
     */
    public void resetPath() {
        isReady = false;
        touchPath.reset();
        isPathComplete = false;
        touchPath.moveTo(lastX, lastY);
        counter = 0;

    }

    // antos holds the big letter shown at the start point
    int[] antos={ R.drawable.a_big, R.drawable.b_big, R.drawable.c_big, R.drawable.d_big,
            R.drawable.e_big, R.drawable.f_big, R.drawable.g_big, R.drawable.h_big, R.drawable.i_big,
            R.drawable.j_big, R.drawable.k_big, R.drawable.l_big, R.drawable.m_big, R.drawable.n_big,
            R.drawable.o_big, R.drawable.p_big, R.drawable.q_big, R.drawable.r_big, R.drawable.s_big,
            R.drawable.t_big, R.drawable.u_big, R.drawable.v_big, R.drawable.w_big, R.drawable.x_big,
            R.drawable.y_big, R.drawable.z_big
    };

    // anto_o_s holds three answer images per letter
    int[] anto_o_s={R.drawable.a_1,R.drawable.a_2,R.drawable.a_3,R.drawable.b_1,R.drawable.b_2,R.drawable.b_3,R.drawable.c_1_m,R.drawable.c_2_m,R.drawable.c_3_m,R.drawable.d_1,R.drawable.d_2,R.drawable.d_3,
            R.drawable.e_1,R.drawable.e_2,R.drawable.e_3,R.drawable.f_1,R.drawable.f_2,R.drawable.f_3,R.drawable.g_1,R.drawable.g_2,R.drawable.g_3,R.drawable.h_1,R.drawable.h_2,R.drawable.h_3,
            R.drawable.i_1,R.drawable.i_2,R.drawable.i_3,R.drawable.j_1,R.drawable.j_2,R.drawable.j_3,R.drawable.k_1,R.drawable.k_2,R.drawable.k_3,R.drawable.l_1,R.drawable.l_2,R.drawable.l_3,
            R.drawable.m_1,R.drawable.m_2,R.drawable.m_3,R.drawable.n_1,R.drawable.n_2,R.drawable.n_3,R.drawable.o_1,R.drawable.o_2,R.drawable.o_3,R.drawable.p_1,R.drawable.p_2,R.drawable.p_3,
            R.drawable.q_1,R.drawable.q_2,R.drawable.q_3, R.drawable.r_1,R.drawable.r_2,R.drawable.r_3,R.drawable.s_1,R.drawable.s_2,R.drawable.s_3,R.drawable.t_1,R.drawable.t_2,R.drawable.t_3,
            R.drawable.u_1,R.drawable.u_2,R.drawable.u_3,R.drawable.v_1,R.drawable.v_2,R.drawable.v_3,R.drawable.w_1,R.drawable.w_2,R.drawable.w_3,
            R.drawable.x_1,R.drawable.x_2,R.drawable.x_3,R.drawable.y_1,R.drawable.y_2,R.drawable.y_3,R.drawable.z_1,R.drawable.z_2,R.drawable.z_3
    };

    /**
     * Places the hidden square target that completes the game, on the same 40 by 60 grid the
     * layouts use. For case 0 on a 1600 by 1200 view, the units are 40 and 20 and boxSize is 300.
     * That gives rewardX 1600 − 400 = 1200 and rewardY 160, so the box spans x 1200–1500 and y
     * 160–460. It covers firstImage's endRect at x 1280–1480, y 160–360.
     */
    public void drawReward(int width, int height) {
        rewardImage = ContextCompat.getDrawable(context, R.drawable.g_1);
        int tempDeviderX = width / 40;
        int tempDeviderY = height / 60;
        // The layout here comes from MyConstant.mazeLevel, while changeMaze uses its argument; the
        // reward box matches the drawn maze only when the two agree mod 5.
        switch (MyConstant.mazeLevel % 5){
            case 0:{
                boxSize = (height / 4);
                rewardX = width - (tempDeviderX * 10);
                rewardY = tempDeviderY * 8;
                break;
            }
            case 1:{
                boxSize = (height / 8);
                rewardX = width - (tempDeviderX * 12);
                rewardY = (int) (height * 0.75);
                break;
            }
            case 2:{
                boxSize = (height / 8);
                rewardX = (tempDeviderX * 10);
                rewardY = tempDeviderY * 42;
                break;
            }
            case 3:{
                boxSize = (height / 8);
                rewardX = width - (tempDeviderX * 10);
                rewardY = (tempDeviderY * 14);
                break;
            }
            case 4:{
                boxSize = (height / 8);
                rewardX = (tempDeviderX * 24);
                rewardY =  (tempDeviderY * 38);
                break;
            }
        }

        firstRect = new Rect(rewardX, rewardY, rewardX + boxSize, rewardY + boxSize);
        rewardImage.setBounds(firstRect);

    }

    public boolean isRewardThere(float x, float y) {
        // Edges are inclusive: in the case 0 example above, (1200, 160) and (1500, 460) both count
        // as inside.
        if ((x >= rewardX && x <= (rewardX + boxSize)) && (y >= rewardY && y <= (rewardY + boxSize))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void addOnGameCompleteListener(OnGameCompleteListener onGameCompleteListener) {
        this.onGameCompleteListener = onGameCompleteListener;
    }

    public void onGameComplete() {
        if (onGameCompleteListener != null) {
            onGameCompleteListener.onGameComplete();
        }

    }

    public void startAnimatingStartPoint(Point point) {
        if (onGameCompleteListener != null) {
            onGameCompleteListener.startAnimatingStartPoint(point);
        }
    }
    public void startAnimatingEndPoint() {
        if (onGameCompleteListener != null) {
            // The end-point hint is given the reward box's top-left corner, not its centre.
            onGameCompleteListener.startAnimatingEndPoint(new Point(rewardX, rewardY));
        }
    }

    public  void stopShowingHint(){
        if(onGameCompleteListener!=null) {
            onGameCompleteListener.stopAnimatingHand();
        }
    }


    public int getCorrectIdx(){

        //Used for getting the correct index of the character to be placed as a potential answer for the child
        int result = 0;
        Random random = new Random();
        // For example, level 2 gives 6, 7 or 8 with equal chance. mazeLevel must be between 0 and
        // 25 to stay inside the 78 entries of anto_o_s.
        result = (MyConstant.mazeLevel * 3) + random.nextInt(3);
        return  result;
    }

    /**
     * Applies layout mazeId % 5. Before the view has a size it changes only the dot colour. The
     * default branch catches negative ids, since Java's % keeps the sign (−1 % 5 is −1).
     */
    public void changeMaze(int mazeId) {
        circleImage.setColor(Color.BLACK);

        if (width != 0 && height != 0) {
            switch (mazeId % 5) {
                case 0:{
                    this.mazeId = 1;
                    firstImage(width, height);
                    break;
                }
                case 1:{
                    this.mazeId = 1;
                    secondImage(width, height);
                    break;
                }
                case 2:{
                    this.mazeId = 1;
                    thirdImage(width, height);
                    break;
                }
                case 3:{
                    this.mazeId = 1;
                    fourthImage(width, height);
                    break;
                }
                case 4:{
                    this.mazeId = 1;
                    fifthImage(width, height);
                    break;
                }
                default:{
                    this.mazeId = 1;
                    firstImage(width, height);
                    break;
                }
            }

            invalidate();
        }
    }

     /**
      * Side length of the start, answer and decoy images: height / 6, which is 200 px on a 1200 px
      * view.
      */
     int imageSize=0;
    /**
     * All five layout methods follow one pattern: scale the maze to the view, place the reward,
     * and position the entrance and the four images on a grid of width / 40 by height / 60 units.
     * Each then restarts the path and the dot at the entrance. Only the grid multiples differ.
     */
    public void firstImage(int width, int height) {
        if(mazeBg!=null) {
            if (!mazeBg.isRecycled()) {
                // Scaling to exactly width by height lines the bitmap's pixels up one to one with
                // touch coordinates, which the wall test relies on. With filtering off, pixels are
                // copied rather than blended, so no partly transparent edges are introduced.
                mazeBg = Bitmap.createScaledBitmap(mazeBg, width, height, false);
                canvas = new Canvas(mazeBg);
            }
        }
        drawReward(width, height);

        float tempDeviderX = width / 40f;
        float tempDeviderY = height / 60f;

        //start letter and correct answer images

        imageSize = height / 6 ;
        // On a 1600 by 1200 view the entrance is at (400, 440).
        lastX = tempDeviderX * 10;
        lastY = tempDeviderY * 22;
        startRect = new Rect((int) (tempDeviderX *7.5),(int)(tempDeviderY * 10), (int) (tempDeviderX *7.5) + imageSize,(int) (tempDeviderY * 10) + imageSize);
        endRect = new Rect(width - (int)(tempDeviderX *3) - imageSize, (int) (tempDeviderY * 8), width - (int)(tempDeviderX * 3), (int) (tempDeviderY * 8) + imageSize);

        //Random images which arrise to confuse the child

        firstObstacleRect = new Rect((int) (tempDeviderX * 8.5), (int) (tempDeviderY * 40), (int) (tempDeviderX * 8.5) + imageSize, (int) (tempDeviderY * 40) + imageSize);
        secondObstacleRect = new Rect( (int) (tempDeviderX * 25),(int) (tempDeviderY * 39) , (int) (tempDeviderX * 25) + imageSize,  (int) (tempDeviderY * 39) + imageSize);

        // The path and the dot restart at the entrance, dropping any path traced in an earlier
        // layout.
        touchPath.reset();
        touchPath.moveTo(lastX, lastY);
        currentX = lastX;
        currentY = lastY;
        invalidate();

    }

    /**
     * Layout 1, with the same steps as firstImage; here the answer image and the reward box sit in
     * the lower right.
     */
    public void secondImage(int width, int height) {
        if(mazeBg!=null) {
            if (!mazeBg.isRecycled()) {
                mazeBg = Bitmap.createScaledBitmap(mazeBg, width, height, false);
                canvas = new Canvas(mazeBg);
            }
        }
        drawReward(width, height);

        float tempDeviderX = width / 40f;
        float tempDeviderY = height / 60f;

        imageSize = height / 6 ;

        // On a 1600 by 1200 view this entrance is at (440, 280).
        lastX = 11 * tempDeviderX;
        lastY = 14 * tempDeviderY;
        startRect = new Rect((int) (tempDeviderX *6),(int)(tempDeviderY * 8), (int) (tempDeviderX *6) + imageSize,(int) (tempDeviderY * 8) + imageSize);
        endRect = new Rect( width - (int)(tempDeviderX * 12) - imageSize, (int) (height * 0.71) , width - (int)(tempDeviderX * 12), (int) (height * 0.71) + imageSize);

        firstObstacleRect = new Rect((int) (tempDeviderX * 5.5),  height-(int) (tempDeviderY * 20), (int) (tempDeviderX * 5.5) + imageSize, height-(int) (tempDeviderY * 20) + imageSize);
        secondObstacleRect = new Rect( width - (int) (tempDeviderX * 7) - imageSize, (int) (tempDeviderY * 8) , width - (int) (tempDeviderX * 7), (int) (tempDeviderY * 8) + imageSize);

        touchPath.reset();
        touchPath.moveTo(lastX, lastY);
        currentX = lastX;
        currentY = lastY;
        invalidate();
    }

    /**
     * Layout 2, with the same steps as firstImage; the answer image sits at the lower left.
     */
    public void thirdImage(int width, int height) {
        if(mazeBg!=null) {
            if (!mazeBg.isRecycled()) {
                mazeBg = Bitmap.createScaledBitmap(mazeBg, width, height, false);
                canvas = new Canvas(mazeBg);
            }
        }
        drawReward(width, height);

        float tempDeviderX = width / 40f;
        float tempDeviderY = height / 60f;

        imageSize = height / 6 ;

        lastX = 7 * tempDeviderX;
        lastY = 22 * tempDeviderY;
        startRect = new Rect((int) (tempDeviderX *5),(int)(tempDeviderY * 10), (int) (tempDeviderX *5) + imageSize,(int) (tempDeviderY * 10) + imageSize);
        endRect = new Rect( (int)(tempDeviderX *6), (int) (tempDeviderY * 42) , (int)(tempDeviderX *6) + imageSize,  (int) (tempDeviderY * 42) + imageSize);

        firstObstacleRect = new Rect(width-(int)(tempDeviderX *6) - imageSize, (int) (tempDeviderY * 8) , width-(int)(tempDeviderX *6), (int) (tempDeviderY * 8) + imageSize);
        secondObstacleRect = new Rect( (int) (tempDeviderX * 23), (int) (tempDeviderY * 37) , (int) (tempDeviderX * 23) + imageSize, (int) (tempDeviderY * 37) + imageSize);

        touchPath.reset();
        touchPath.moveTo(lastX, lastY);
        currentX = lastX;
        currentY = lastY;
        invalidate();
    }

    /**
     * Layout 3, with the same steps as firstImage; the answer image sits at the right edge, a
     * quarter of the way down.
     */
    public void fourthImage(int width, int height) {
        if(mazeBg!=null) {
            if (!mazeBg.isRecycled()) {
                mazeBg = Bitmap.createScaledBitmap(mazeBg, width, height, false);
                canvas = new Canvas(mazeBg);
            }
        }
        drawReward(width, height);

        float tempDeviderX = width / 40f;
        float tempDeviderY = height / 60f;
        imageSize = height / 6 ;
        lastX = 10 * tempDeviderX;
        lastY = 27 * tempDeviderY;
        startRect = new Rect((int) (tempDeviderX *8),(int)(tempDeviderY * 15), (int) (tempDeviderX *8) + imageSize,(int) (tempDeviderY * 15) + imageSize);
        endRect = new Rect( width - (int)(tempDeviderX * 3) - imageSize, (int) (tempDeviderY * 14) , width - (int)(tempDeviderX * 3), (int) (tempDeviderY * 14) + imageSize);

        firstObstacleRect = new Rect((int) (tempDeviderX *8), (int) (tempDeviderY * 42) , (int) (tempDeviderX *8) + imageSize, (int) (tempDeviderY * 42) + imageSize);
        secondObstacleRect = new Rect( (int) (tempDeviderX * 25), (int) (tempDeviderY * 44) , (int) (tempDeviderX * 25) + imageSize, (int) (tempDeviderY * 44) + imageSize);

        touchPath.reset();
        touchPath.moveTo(lastX, lastY);
        currentX = lastX;
        currentY = lastY;
        invalidate();
    }

    /**
     * Layout 4, with the same steps as firstImage; the answer image sits in the lower middle.
     */
    public void fifthImage(int width, int height) {
        if(mazeBg!=null) {
            if (!mazeBg.isRecycled()) {
                mazeBg = Bitmap.createScaledBitmap(mazeBg, width, height, false);
                canvas = new Canvas(mazeBg);
            }
        }
        drawReward(width, height);

        float tempDeviderX = width / 40f;
        float tempDeviderY = height / 60f;
        imageSize = height / 6 ;
        lastX = 14 * tempDeviderX;
        lastY = 20 * tempDeviderY;
        startRect = new Rect((int) (tempDeviderX *7),(int)(tempDeviderY * 14.5), (int) (tempDeviderX *7) + imageSize,(int) (tempDeviderY * 14.5) + imageSize);
        endRect = new Rect( (int) (tempDeviderX * 23.5), (int) (tempDeviderY * 44) , (int) (tempDeviderX * 23.5) + imageSize, (int) (tempDeviderY * 44) + imageSize);

        firstObstacleRect = new Rect((int) (tempDeviderX *7), (int) (tempDeviderY * 45) , (int) (tempDeviderX *7) + imageSize, (int) (tempDeviderY * 45) + imageSize);
        secondObstacleRect = new Rect( width - (int)(tempDeviderX * 3) - imageSize, (int) (tempDeviderY * 18) , width - (int)(tempDeviderX * 3), (int) (tempDeviderY * 18) + imageSize);

        touchPath.reset();
        touchPath.moveTo(lastX, lastY);
        currentX = lastX;
        currentY = lastY;
        invalidate();
    }

    /**
     * Puts back the unscaled maze from MyConstant, clears the dot, path, reward and animation
     * state, and lays the maze out again. The images chosen in the constructor are kept.
     */
    public void resetMaze(int mazeId) {
        Log.d("dsds","recycle got called");

        mazeBg=MyConstant.MAZE_BITMAP;

        this.mazeId = mazeId;
        isReward = false;
        // Dropping the animator makes the next startMovingTheBoat build a new one with fresh
        // listeners.
        animator = null;
        counter = 0;
        lastX = 0f;
        lastY = 0f;
        currentX = 0f;
        currentY = 0f;
        border = 0;
        touchBorder = 2;
        boxSize=0;
        rewardX = 0;
        rewardY = 0;

        // changeMaze runs twice; the second call rebuilds startRect and endRect after they are set
        // to null, so onDraw has bounds for them. Both calls do nothing if the view has no size
        // yet.
        changeMaze(mazeId);
        startRect = null;
        endRect = null;
        changeMaze(mazeId);
    }

    public boolean isItSafeToMove(Bitmap b, int x, int y) {
        // The touch must lie within border pixels of the last point on both axes. With lastX 400
        // and border 40, for example, x must be between 360 and 440.
        if ((x >= lastX - border && x <= lastX + border)
                && (y >= lastY - border && y <= lastY + border)) {
            return checkOneStepFurther(b, x, y);
        } else {
            return false;
        }
    }

    /**
     * Checks the four corners of a 5 by 5 square centred on the touch, so the corridor must be at
     * least that wide there; the centre pixel itself is not read. The corners must also stay
     * inside the view minus border on the right and bottom. With width 1600 and border 40, x 1558
     * gives bX 1560 and passes, while 1559 fails.
     */
    public boolean checkOneStepFurther(Bitmap b, int x, int y) {
        int bx = x - 2;
        int bX = x + 2;
        int by = y - 2;
        int bY = y + 2;

        try {
            if (b != null && bx >= 0 && bX <= (width - border) && by >= 0 && bY <= (height - border)) {
                if (!isThePointOk(b, bX, bY)) {
                    return false;
                } else if (!isThePointOk(b, bx, by)) {
                    return false;
                } else if (!isThePointOk(b, bX, by)) {
                    return false;
                } else if (!isThePointOk(b, bx, bY)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } catch (IllegalStateException e) {
            return false;
        }

    }
    /**
     * Frees the maze bitmap's memory. Afterwards onDraw draws nothing until resetMaze puts
     * MyConstant.MAZE_BITMAP back.
     */
    public void clearBitmap(){
        if(mazeBg!=null) {
            if (!mazeBg.isRecycled()) {
                mazeBg.recycle();
                mazeBg = null;
            }
        }
    }



    /**
     * Callbacks the host implements: game completion, the start and end hint animations (given
     * positions in view coordinates), and stopping the hand hint.
     */
    public interface OnGameCompleteListener {
        public void onGameComplete();

        void startAnimatingStartPoint(Point p);

        void startAnimatingEndPoint(Point p);

        public  void stopAnimatingHand();
    }
}
