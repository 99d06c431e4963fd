/*
 * Runs a touch maze in a custom view: the child drags a dot from a start point, and a dashed line
 * follows the finger for as long as it stays on transparent pixels of the maze bitmap. The bitmap
 * is scaled to the view size, so touch coordinates index its pixels directly. When the finger
 * lifts or hits a wall, a red dot is animated along the drawn path. If it ends inside the reward
 * box, the listener is told the game is complete, and the path restarts from the dot's last point.
 * The layout, meaning the start point, reward box and image rectangles, is chosen by the level
 * number modulo 5. Hint animations are passed to the same listener.
 */
package com.mimelix.preschoolworksheets.alphabets.MatchMazeNumber;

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

/**
 * Holds all game state in fields shared by the touch handler, onDraw and the animator callbacks.
 * lastX/lastY is the end of the accepted path, and currentX/currentY is the animated dot's
 * position.
 */
public class MazeGame extends View {
    /**
     * Built once on the first call to startMovingTheBoat and reused after that; resetMaze sets it
     * to null so the next run builds a new one.
     */
    private ValueAnimator animator;
    /**
     * Frame counter for the click sound; it is reset to 1 on each run, so a click plays on frames
     * 3, 6, 9 and so on.
     */
    int toggle = 1;
    private Path touchPath;
    private Paint pLine;
    private Paint circleImage;
    /**
     * Set when a move hits a wall near the dot. While it is set, moves only test whether the
     * finger is back on a free pixel and never extend the path.
     */
    boolean isStuck = false;
    private Canvas canvas;
    private Paint pBg;
    private Drawable rewardImage;
    boolean isReady = false;
    /**
     * False while the dot is animating; onTouchEvent then swallows every event, so no new path can
     * be drawn mid-run.
     */
    boolean isDrawingComplete = true;
    /**
     * True once at least one safe segment has been added, so lifting the finger without moving
     * starts no animation.
     */
    boolean isPathComplete = false;
    public boolean isStartHintOn = false;
    public boolean isEndHintOn = false;
    int counter = 0;
    int width = 0;
    int height = 0;
    int mazeId = 1;
    float lastX = 0;
    float lastY = 0;
    float currentX = 0;
    float currentY = 0;
    /**
     * Half-width of the square around lastX/lastY in which a move counts as continuous. It is
     * recalculated as height / 30 in onDraw and stays 0 until the first draw.
     */
    int border = 0;
    int touchBorder = 2;
    /**
     * Side of the square reward box at rewardX/rewardY, checked by isRewardThere.
     */
    int boxSize = 0;
    int rewardX = 0;
    int rewardY = 0;
    int handSize = 0;
    boolean isReward = false;
    boolean isSoundOn = true;
    Context context;
    private Bitmap mazeBg;
    RectF rect;
    /**
     * random_one and random_two are two distractor images, drawn at firstObstacleRect and
     * secondObstacleRect.
     */
    private Drawable startImage, endImage, random_one, random_two;
    /**
     * Indexed by MyConstant.mazeLevel_num, so the level must lie in 0..8 for these nine entries.
     */
    int[] antos = new int[]{R.drawable.one, R.drawable.two,
            R.drawable.three, R.drawable.four, R.drawable.five,
            R.drawable.six, R.drawable.seven, R.drawable.eight, R.drawable.nine};

    /**
     * Same indexing as antos. It also supplies the two distractors, whose indices must differ from
     * the level and from each other.
     */
    int[] anto_o_s = new int[]{R.drawable.one_1, R.drawable.two_1,
            R.drawable.three_1, R.drawable.four_1, R.drawable.five_1,
            R.drawable.six_1, R.drawable.seven_1, R.drawable.eight_1, R.drawable.nine_1};

    /**
     * Reads the shared maze bitmap and level from MyConstant. Layout work waits for onSizeChanged,
     * because every position depends on the view size.
     */
    public MazeGame(Context context) {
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
        pLine.setStrokeWidth(8);
        touchPath = new Path();
        rect = new RectF();
        startImage = ContextCompat.getDrawable(context, antos[MyConstant.mazeLevel_num]);
        endImage = ContextCompat.getDrawable(context, anto_o_s[MyConstant.mazeLevel_num]);

        // Pick two distinct obstacle images that differ from the current level's image
        Random random = new Random();
        int i, j;
        // Redraws until the index differs from the level. With nine entries and one excluded, the
        // loop ends with probability 1.
        i = random.nextInt(anto_o_s.length);
        while (i == MyConstant.mazeLevel_num) {
            i = random.nextInt(anto_o_s.length);
        }
        // j must avoid both the level and i. For example, with level 2 and i 5, j is any of the
        // remaining seven indices.
        j = random.nextInt(anto_o_s.length);
        while (j == MyConstant.mazeLevel_num || j == i) {
            j = random.nextInt(anto_o_s.length);
        }
        random_two = ContextCompat.getDrawable(context, anto_o_s[i]);
        random_one = ContextCompat.getDrawable(context, anto_o_s[j]);


    }

    MyMediaPlayer myMediaPlayer;

    /**
     * Runs once the view has a size, then lays out the maze for the current level.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // For example, with a height of 1200 the hand is 150 px square.
        handSize = h / 8;

        // Must run before the hand rectangle and hint are built, because it sets lastX/lastY to
        // the layout's start point.
        changeMaze(MyConstant.mazeLevel_num);
        handRect = new Rect((int) lastX, (int) lastY, (int) lastX + handSize,
                (int) lastY + handSize);
        // Asks the listener to show the start hint at the start point. Nothing happens if no
        // listener has been added yet.
        startAnimatingStartPoint(new Point(lastX, lastY));
    }

    private Rect handRect;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Any touch ends a running hint before the touch is handled.
        if (isStartHintOn) {
            isStartHintOn = false;
            stopShowingHint();
        }
        if (isEndHintOn) {
            isEndHintOn = false;
            stopShowingHint();
        }
        // While the dot is animating, events are consumed and ignored.
        if (!isDrawingComplete) {
            return true;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // A stuck dot waits until the finger returns to a free pixel near lastX/lastY.
                // That move only clears the flag; the next one extends the path.
                if (isStuck) {
                    if (isItSafeToMove(mazeBg, (int) x, (int) y)) {
                        isStuck = false;
                    }
                    return true;
                }

                // A safe move extends the path and moves lastX/lastY, so the next move is measured
                // from this point.
                if (isItSafeToMove(mazeBg, (int) x, (int) y)) {
                    isPathComplete = true;
                    lastX = x;
                    lastY = y;
                    counter++;
                    touchPath.lineTo(x, y);
                    invalidate();
                } else {
                    // Not safe but still near the last point means the finger crossed a wall
                    // pixel. A move farther away counts as a jump and is ignored.
                    if (x >= lastX - border && x <= lastX + border
                            && y >= lastY - border && y <= lastY + border) {
                        // Touching the wall inside the reward box does not stop the stroke.
                        if (!isRewardThere(x, y)) {
                            isStuck = true;
                            myMediaPlayer.playSound(R.raw.colortouch1);
                            isDrawingComplete = false;
                            startMovingTheBoat(touchPath);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The path is run only when it has at least one accepted segment.
                if (isPathComplete) {
                    isDrawingComplete = false;

                    startMovingTheBoat(touchPath);
                }
                break;
            default:
                // Returning false for other actions tells the framework this view did not handle
                // them.
                return false;
        }
        return true;
    }

    /**
     * A pixel value of 0 is fully transparent in ARGB, which is what this check treats as open
     * ground.
     */
    public boolean isThePointOk(Bitmap bitmap, int x, int y) {
        if (0 == bitmap.getPixel(x, y)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Recomputes border from the current height on every frame. For example, a height of 1200
     * gives border 40 and touchBorder 9.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        border = getHeight() / 30;
        touchBorder = height / 130;

        // After clearBitmap, drawing stops here, so nothing below uses a recycled bitmap.
        if (mazeBg == null || mazeBg.isRecycled()) {
            return;
        }

        RectF rect = this.rect;
        rect.set(0, 0, width, height);
        circleImage.setStrokeWidth(border);
        // The maze fills the view exactly, matching the size it was scaled to, so view coordinates
        // and bitmap pixels line up.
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
        // Every layout sets currentX to the start point, so lastX/lastY are used only while
        // currentX is 0, for example right after resetMaze before a layout runs.
        if (currentX != 0) {
            canvas.drawCircle(currentX, currentY, border / 2f, circleImage);
        } else {
            canvas.drawCircle(lastX, lastY, border / 2f, circleImage);
        }
    }

    /**
     * Animates the dot from the path's start to its end, then checks for the reward and starts a
     * new path at lastX/lastY.
     */
    public void startMovingTheBoat(final Path path) {
        toggle = 1;

        // The update listener keeps the path from the call that built it. Every caller shown
        // passes touchPath, which is reset in place, so later runs see the current stroke.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 1);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                float[] point = new float[2];

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float value = (Float) valueAnimator.getAnimatedValue();
                    // The path is measured again on every frame. The value from 0 to 1 is then
                    // mapped to a distance: at 0.5 on a 600 px path, the dot sits 300 px along it.
                    PathMeasure measure = new PathMeasure(path, false);
                    float length = measure.getLength();
                    float x = length * value;
                    measure.getPosTan(x, point, null);

                    currentX = point[0];
                    currentY = point[1];
                    // isSoundOn is never changed in this class, so clicks play unless another
                    // class turns it off.
                    if (isSoundOn) {
                        if (toggle % 3 == 0) {
                            myMediaPlayer.playSound(R.raw.click);
                        }
                        toggle++;
                    }
                    invalidate();
                }
            });

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The dot's final position is the path's end, which is lastX/lastY, so the
                    // reward counts only if the stroke ended inside the box.
                    isReward = isRewardThere(currentX, currentY);
                    isDrawingComplete = true;
                    if (isReward) {
                        onGameComplete();
                    }
                    // Runs after the reward check so the next stroke starts where the dot stopped.
                    resetPath();

                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }

        PathMeasure measure = new PathMeasure(path, false);
        // The duration in milliseconds equals the path length in pixels, so a 600 px path runs for
        // 600 ms.
        animator.setDuration((long) measure.getLength());
        animator.start();
    }

    /**
     * Clears the stroke but keeps lastX/lastY. The new path starts there, so accepted progress
     * through the maze is kept.
     */
    public void resetPath() {
        isReady = false;
        touchPath.reset();
        isPathComplete = false;
        touchPath.moveTo(lastX, lastY);
        counter = 0;
    }

    private Rect firstRect;

    /**
     * Sets the reward box for the level's layout, using level % 5 like changeMaze. The width and
     * height come from the view size.
     */
    public void drawReward(int width, int height) {

        rewardImage = ContextCompat.getDrawable(context, R.drawable.g_1);

        // Divides the view into a 40 by 60 grid. For example, 800×1200 gives steps of 20. In case
        // 0 that puts rewardX at 600 and rewardY at 160, with a 300 px box.
        int scaleWidth = width / 40, scaleHeight = height / 60;

        switch (MyConstant.mazeLevel_num % 5) {
            case 0:
                boxSize = height / 4;
                rewardX = this.width - scaleWidth * 10;
                rewardY = scaleHeight * 8;
                break;
            case 1:
                boxSize = height / 8;
                rewardX = this.width - scaleWidth * 12;
                rewardY = (int) (height * 0.75);
                break;
            case 2:
                boxSize = height / 8;
                rewardX = scaleWidth * 10;
                rewardY = scaleHeight * 42;
                break;
            case 3:
                boxSize = height / 8;
                rewardX = this.width - scaleWidth * 10;
                rewardY = scaleHeight * 14;
                break;
            case 4:
                boxSize = height / 8;
                rewardX = scaleWidth * 24;
                rewardY = scaleHeight * 38;
                break;
        }
        firstRect = new Rect(rewardX, rewardY, rewardX + boxSize, rewardY + boxSize);
        rewardImage.setBounds(firstRect);
    }

    /**
     * Returns true when the point lies in the closed square from rewardX/rewardY to boxSize
     * further on each axis.
     */
    public boolean isRewardThere(float x, float y) {
        if (x >= rewardX && x <= rewardX + boxSize) {
            if (y >= rewardY && y <= rewardY + boxSize) {
                return true;
            }
        }
        return false;
    }


    private OnGameCompleteListener onGameCompleteListener;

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

    /**
     * Reports the reward box's top-left corner as the end point for the hint.
     */
    public void startAnimatingEndPoint() {
        if (onGameCompleteListener != null) {
            onGameCompleteListener.startAnimatingEndPoint(new Point(rewardX, rewardY));
        }
    }

    public void stopShowingHint() {
        if (onGameCompleteListener != null) {
            onGameCompleteListener.stopAnimatingHand();
        }
    }

    /**
     * Does nothing until the view has been sized, because every layout is worked out from width
     * and height.
     */
    public void changeMaze(int number) {
        circleImage.setColor(Color.BLACK);
        if (width == 0 || height == 0) {
            return;
        }

        // Five layouts repeat across levels: for example, levels 1 and 6 both use secondImage. The
        // mazeId field is set to 1 in every branch.
        switch (number % 5) {
            case 0:
                mazeId = 1;
                firstImage(width, height);
                break;
            case 1:
                mazeId = 1;
                secondImage(width, height);
                break;
            case 2:
                mazeId = 1;
                thirdImage(width, height);
                break;
            case 3:
                mazeId = 1;
                fourthImage(width, height);
                break;
            case 4:
                mazeId = 1;
                fifthImage(width, height);
                break;
            default:
                mazeId = 1;
                firstImage(width, height);
        }
        invalidate();
    }

    /**
     * All four are rebuilt by each layout method and read by onDraw.
     */
    private Rect startRect, endRect, firstObstacleRect, secondObstacleRect;
    /**
     * One sixth of the view height, the side of each square image.
     */
    private int imageSize;

    /**
     * Lays out the first maze: it rescales the bitmap, places the reward, start point and images
     * on a 40 by 60 grid, and restarts the path at the start point.
     */
    public void firstImage(int width, int height) {

        if (mazeBg != null && !mazeBg.isRecycled()) {
            // The bitmap must match the view size exactly, because isItSafeToMove reads its pixels
            // at raw touch coordinates.
            mazeBg = Bitmap.createScaledBitmap(mazeBg, width, height, false);
            canvas = new Canvas(mazeBg);
        }

        drawReward(width, height);
        float scaleX = width / 40f;
        float scaleY = height / 60f;

        imageSize = height / 6;
        // For example, on an 800×1200 view the start is at 200, 440.
        lastX = scaleX * 10;
        lastY = scaleY * 22;

        startRect = new Rect((int) (scaleX * 7.5), (int) ((scaleY * 10)), (int) (scaleX * 7.5) + imageSize, (int) ((scaleY * 10)) + imageSize);
        endRect = new Rect(this.width - (int) (scaleX*3) - imageSize, (int) ((scaleY * 8)), this.width - (int) (scaleX*3), (int) ((scaleY * 8)) + imageSize);

        firstObstacleRect = new Rect((int)(8.5*scaleX), (int) ((scaleY * 40)), (int)(8.5*scaleX) + imageSize, (int) ((scaleY * 40)) + imageSize);
        secondObstacleRect = new Rect((int) (scaleX * 25), (int) ((scaleY * 39)), (int) (scaleX * 25) + imageSize, (int) ((scaleY * 39)) + imageSize);

        // Drops any earlier stroke and starts the path at the new start point. Setting currentX/Y
        // there keeps the dot from showing an old position.
        touchPath.reset();
        touchPath.moveTo(lastX, lastY);
        currentX = lastX;
        currentY = lastY;
        invalidate();
    }

    /**
     * Second layout. It uses the same steps as firstImage with different grid positions, and puts
     * the end image near 71% of the height.
     */
    public void secondImage(int width, int height) {

        if (mazeBg != null && !mazeBg.isRecycled()) {
            mazeBg = Bitmap.createScaledBitmap(mazeBg, width, height, false);
            canvas = new Canvas(mazeBg);
        }
        drawReward(width, height);
        float scaleX = width / 40f;
        float scaleY = height / 60f;

        imageSize = height / 6;
        lastX = scaleX * 11;
        lastY = scaleY * 14;

        startRect = new Rect((int) (scaleX * 6), (int) ((scaleY * 8)), (int) (scaleX * 6) + imageSize, (int) ((scaleY * 8)) + imageSize);
        endRect = new Rect(this.width - (int) (scaleX * 12) - imageSize, (int) (height*.71), this.width - (int) (scaleX * 12), (int) (height*.71) + imageSize);

        firstObstacleRect = new Rect((int)(5.5*scaleX), this.height - (int) ((scaleY * 20)), (int)(5.5*scaleX) + imageSize, this.height - (int) ((scaleY * 20)) + imageSize);
        secondObstacleRect = new Rect(this.width - (int) (scaleX * 7) - imageSize, (int) ((scaleY * 8)), this.width - (int) (scaleX * 7), (int) ((scaleY * 8)) + imageSize);

        touchPath.reset();
        touchPath.moveTo(lastX, lastY);
        currentX = lastX;
        currentY = lastY;
        invalidate();
    }

    /**
     * Third layout. It uses the same steps as firstImage, with the end image low on the left.
     */
    public void thirdImage(int width, int height) {

        if (mazeBg != null && !mazeBg.isRecycled()) {
            mazeBg = Bitmap.createScaledBitmap(mazeBg, width, height, false);
            canvas = new Canvas(mazeBg);
        }
        drawReward(width, height);
        float scaleX = width / 40f;
        float scaleY = height / 60f;

        imageSize = height / 6;
        lastX = scaleX * 7;
        lastY = scaleY * 22;

        startRect = new Rect((int) (scaleX * 5), (int) ((scaleY * 10)), (int) (scaleX * 5) + imageSize, (int) ((scaleY * 10)) + imageSize);
        endRect = new Rect( (int) (scaleX * 6), (int) (scaleY * 42), (int) (scaleX * 6) + imageSize, (int) (scaleY * 42) + imageSize);

        firstObstacleRect = new Rect(this.width - (int) (scaleX * 6) - imageSize, (int) ((scaleY * 8)), this.width - (int) (scaleX * 6), (int) ((scaleY * 8)) + imageSize);
        secondObstacleRect = new Rect((int) (23*scaleX), (int) ((scaleY * 37)), (int)(23*scaleX) + imageSize, (int) ((scaleY * 37)) + imageSize);


        touchPath.reset();
        touchPath.moveTo(lastX, lastY);
        currentX = lastX;
        currentY = lastY;
        invalidate();
    }

    /**
     * Fourth layout. It uses the same steps as firstImage, with the start point at grid 10, 27.
     */
    public void fourthImage(int width, int height) {

        if (mazeBg != null && !mazeBg.isRecycled()) {
            mazeBg = Bitmap.createScaledBitmap(mazeBg, width, height, false);
            canvas = new Canvas(mazeBg);
        }
        drawReward(width, height);
        float scaleX = width / 40f;
        float scaleY = height / 60f;

        imageSize = height / 6;
        lastX = scaleX * 10;
        lastY = scaleY * 27;

        startRect = new Rect((int) (scaleX * 8), (int) ((scaleY * 15)), (int) (scaleX * 8) + imageSize, (int) ((scaleY * 15)) + imageSize);
        endRect = new Rect(this.width - (int) (scaleX * 3) - imageSize, (int) ((scaleY * 14)), this.width - (int) (scaleX * 3), (int) ((scaleY * 14)) + imageSize);

        firstObstacleRect = new Rect((int) (scaleX * 8), (int) (scaleY * 42), (int) (scaleX * 8) + imageSize, (int) (scaleY * 42) + imageSize);
        secondObstacleRect = new Rect((int) (25*scaleX), (int)(scaleY*44), (int)(25*scaleX) + imageSize, (int)(scaleY*44) + imageSize);

        touchPath.reset();
        touchPath.moveTo(lastX, lastY);
        currentX = lastX;
        currentY = lastY;
        invalidate();
    }

    /**
     * Fifth layout. It uses the same steps as firstImage, with the end image low in the middle.
     */
    public void fifthImage(int width, int height) {

        if (mazeBg != null && !mazeBg.isRecycled()) {
            mazeBg = Bitmap.createScaledBitmap(mazeBg, width, height, false);
            canvas = new Canvas(mazeBg);
        }
        drawReward(width, height);
        float scaleX = width / 40f;
        float scaleY = height / 60f;

        imageSize = height / 6;
        lastX = scaleX * 14;
        lastY = scaleY * 20;

        startRect = new Rect((int) (scaleX * 7), (int) ((scaleY * 14.5)), (int) (scaleX * 7) + imageSize, (int) ((scaleY * 14.5)) + imageSize);
        endRect = new Rect( (int) (23.5*scaleX), (int) ((scaleY * 44)), (int) (23.5*scaleX) + imageSize, (int) ((scaleY * 44)) + imageSize);
        firstObstacleRect = new Rect((int) (scaleX * 7), (int) ((scaleY * 45)), (int) (scaleX * 7) + imageSize, (int) ((scaleY * 45)) + imageSize);
        secondObstacleRect = new Rect(this.width - (int) (scaleX * 3) - imageSize, (int) ((scaleY * 18)), this.width - (int) (scaleX * 3), (int) ((scaleY * 18)) + imageSize);

        touchPath.reset();
        touchPath.moveTo(lastX, lastY);
        currentX = lastX;
        currentY = lastY;
        invalidate();
    }

    /**
     * Prepares the view for another round: it reloads the shared bitmap, zeroes positions and the
     * reward box, and rebuilds the layout.
     */
    public void resetMaze(int mazeId) {

        Log.d("dsds", "recycle got called");
        mazeBg = MyConstant.MAZE_BITMAP;
        this.mazeId = mazeId;
        isReward = false;
        // Dropping the animator makes the next run build a new one with fresh listeners.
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

        // changeMaze returns early if the view has no size yet. In that case the rectangles stay
        // null until onSizeChanged lays them out.
        changeMaze(mazeId);
        startRect = null;
        endRect = null;
        changeMaze(mazeId);

    }


    /**
     * A move is safe only when it lands within border of the last accepted point on both axes and
     * its neighbourhood is clear. With border 40 and the last point at 200, 440, a move to 230,
     * 460 is tested, but 250, 440 is rejected at once.
     */
    public boolean isItSafeToMove(Bitmap bitmap, int x, int y) {
        if (x >= lastX - border && x <= lastX + border
                && y >= lastY - border && y <= lastY + border) {
            if (checkOneStepFurther(bitmap, x, y)) {
                return true;
            }
        }

        return false;
    }

    // The four corners around the point must all be transparent in the maze bitmap
    public boolean checkOneStepFurther(Bitmap bitmap, int realX, int realY) {
        // Samples the corners of a 5×5 square around the touch, so a thin wall line between
        // samples can be missed.
        int touchBroder = 2;
        int x1 = realX - touchBroder, y1 = realY - touchBroder, x2 = realX
                + touchBroder, y2 = realY + touchBroder, color = 0;
        try {

            // Keeps the corners inside the bitmap and at least border away from the right and
            // bottom edges. For example, with a width of 800 and border 40, x may reach 758 at
            // most. This also keeps getPixel from being called out of range.
            if (bitmap != null && x1 >= 0 && x2 <= width - border && y1 >= 0
                    && y2 <= height - border) {
                color = bitmap.getPixel(x2, y2);
                if (color != 0) {
                    return false;
                }
                color = bitmap.getPixel(x1, y1);
                if (color != 0) {
                    return false;
                }
                color = bitmap.getPixel(x2, y1);
                if (color != 0) {
                    return false;
                }
                color = bitmap.getPixel(x1, y2);
                if (color != 0) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        } catch (IllegalStateException ex) {
            // getPixel throws IllegalStateException on a recycled bitmap, so such a touch is
            // treated as blocked; after clearBitmap the bitmap is null and the check above blocks it.
            return false;
        }
    }

    /**
     * Frees the maze bitmap's pixels. Afterwards onDraw draws nothing until resetMaze loads a
     * bitmap again.
     */
    public void clearBitmap() {
        if (!(mazeBg == null || mazeBg.isRecycled())) {
            mazeBg.recycle();
            mazeBg = null;
        }
    }

    /**
     * Callbacks from the view to its host: reward reached, start and end hint positions, and a
     * request to stop the hand hint.
     */
    public interface OnGameCompleteListener {
        void onGameComplete();

        void startAnimatingStartPoint(Point point);

        void startAnimatingEndPoint(Point point);

        void stopAnimatingHand();
    }

    /**
     * Returns a random index from the level's block of three. For example, level 4 gives 12, 13 or
     * 14.
     */
    public int getCorrectIdx() {
        Random r = new Random();
        return (MyConstant.mazeLevel_num) * 3 + r.nextInt(3);
    }
}
