package com.mimelix.preschoolworksheets.alphabets.maze;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;

/**
 * The maze of MazeActivity, played like the match mazes: the child drags the dot from the
 * entrance through the transparent corridors of MyConstant.MAZE_BITMAP; when the finger lifts or
 * hits a wall the dot runs along the traced path, and a dot that stops in the exit box ends the
 * game. Each maze number (MyConstant.BITMAP_NO) has its own entrance and exit.
 */
public class MazeGame extends View {

    private Bitmap mazeBg;
    private final Paint pBg = new Paint();
    private final Paint pLine = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circleImage = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path touchPath = new Path();
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    private OnGameCompleteListener onGameCompleteListener;
    private final MyMediaPlayer myMediaPlayer;

    int width = 0, height = 0;
    /** Half the side of the square around the last point a move must land in; set on drawing. */
    int border = 0;
    int rewardX = 0, rewardY = 0, boxSize = 0;
    float lastX = 0f, lastY = 0f, currentX = 0f, currentY = 0f;
    int toggle = 1;
    boolean isStuck = false;
    /** False while the dot runs along the path; touches are ignored then. */
    boolean isDrawingComplete = true;
    boolean isPathComplete = false;
    public boolean isStartHintOn = false;
    public boolean isEndHintOn = false;

    public MazeGame(Context context) {
        super(context);
        myMediaPlayer = new MyMediaPlayer(context);
        mazeBg = MyConstant.MAZE_BITMAP;
        circleImage.setColor(Color.RED);
        circleImage.setStyle(Paint.Style.FILL);
        pLine.setColor(Color.BLACK);
        pLine.setPathEffect(new DashPathEffect(new float[]{40, 4}, 0));
        pLine.setStyle(Paint.Style.STROKE);
        pLine.setStrokeWidth(8);
    }

    /**
     * Entrance x, y and exit box left, top, side of a maze, as fractions of the maze's width (x,
     * left) and height (y, top, side). Easy mazes are numbered from 1, hard ones from 17; 4 and 20
     * are the first served ones.
     */
    static float[] mazeLayout(int mazeNo) {
        switch (mazeNo) {
            case 2:
                return new float[]{0.1154f, 0.8571f, 0.8077f, 0.0476f, 0.1905f};
            case 3:
                return new float[]{0.1154f, 0.3810f, 0.8077f, 0.5238f, 0.1905f};
            case 4:
                return new float[]{0.5000f, 0.1429f, 0.4231f, 0.7619f, 0.1905f};
            case 17:
                return new float[]{0.0732f, 0.0968f, 0.8780f, 0.8387f, 0.1290f};
            case 18:
                return new float[]{0.0732f, 0.9032f, 0.8780f, 0.0323f, 0.1290f};
            case 19:
                return new float[]{0.0732f, 0.4194f, 0.8780f, 0.5161f, 0.1290f};
            case 20:
                return new float[]{0.0732f, 0.0968f, 0.8780f, 0.0323f, 0.1290f};
            case 1:
            default:
                return new float[]{0.1154f, 0.1429f, 0.8077f, 0.7619f, 0.1905f};
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        changeMaze(MyConstant.BITMAP_NO);
        startAnimatingStartPoint(new Point(lastX, lastY));
    }

    /**
     * Scales the maze to the view, so touch coordinates index its pixels, and puts the dot at the
     * entrance of maze mazeNo. Before the view has a size it does nothing.
     */
    public void changeMaze(int mazeNo) {
        if (width == 0 || height == 0) {
            return;
        }
        if (mazeBg != null && !mazeBg.isRecycled()) {
            mazeBg = Bitmap.createScaledBitmap(mazeBg, width, height, false);
        }
        float[] layout = mazeLayout(mazeNo);
        lastX = layout[0] * width;
        lastY = layout[1] * height;
        rewardX = (int) (layout[2] * width);
        rewardY = (int) (layout[3] * height);
        boxSize = (int) (layout[4] * height);
        touchPath.reset();
        touchPath.moveTo(lastX, lastY);
        currentX = lastX;
        currentY = lastY;
        isPathComplete = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isStartHintOn || isEndHintOn) {
            isStartHintOn = false;
            isEndHintOn = false;
            stopShowingHint();
        }
        if (!isDrawingComplete) {
            return true;
        }
        float touchX = event.getX();
        float touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                if (isStuck) {
                    // the path grows again once the finger is back on a free spot near the dot
                    if (isItSafeToMove(mazeBg, (int) touchX, (int) touchY)) {
                        isStuck = false;
                    }
                } else if (isItSafeToMove(mazeBg, (int) touchX, (int) touchY)) {
                    isPathComplete = true;
                    lastX = touchX;
                    lastY = touchY;
                    touchPath.lineTo(touchX, touchY);
                    invalidate();
                } else if (Math.abs(touchX - lastX) <= border && Math.abs(touchY - lastY) <= border
                        && !isRewardThere(touchX, touchY)) {
                    // a wall next to the dot: the dot runs the path traced so far
                    isStuck = true;
                    myMediaPlayer.playSound(R.raw.colortouch1);
                    isDrawingComplete = false;
                    startMovingTheBoat(touchPath);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isPathComplete) {
                    isDrawingComplete = false;
                    startMovingTheBoat(touchPath);
                }
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        border = height / 30;
        if (mazeBg == null || mazeBg.isRecycled()) {
            return;
        }
        rect.set(0, 0, width, height);
        canvas.drawBitmap(mazeBg, null, rect, pBg);
        canvas.drawPath(touchPath, pLine);
        canvas.drawCircle(currentX, currentY, border / 2f, circleImage);
    }

    /** Runs the dot along the path; a dot that stops in the exit box ends the game. */
    public void startMovingTheBoat(final Path path) {
        toggle = 1;
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                final float[] point = new float[2];

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    PathMeasure pathMeasure = new PathMeasure(path, false);
                    pathMeasure.getPosTan(pathMeasure.getLength() * (Float) animation.getAnimatedValue(), point, null);
                    currentX = point[0];
                    currentY = point[1];
                    if (toggle++ % 3 == 0) {
                        myMediaPlayer.playSound(R.raw.click);
                    }
                    invalidate();
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isDrawingComplete = true;
                    if (isRewardThere(currentX, currentY)) {
                        onGameComplete();
                    }
                    resetPath();
                }
            });
        }
        animator.setDuration((long) new PathMeasure(path, false).getLength());
        animator.start();
    }

    /** The next path starts where the dot stopped. */
    public void resetPath() {
        touchPath.reset();
        touchPath.moveTo(lastX, lastY);
        isPathComplete = false;
    }

    public boolean isRewardThere(float x, float y) {
        return x >= rewardX && x <= rewardX + boxSize && y >= rewardY && y <= rewardY + boxSize;
    }

    /** A move must stay within border of the dot and land where the maze is transparent. */
    public boolean isItSafeToMove(Bitmap b, int x, int y) {
        if (x >= lastX - border && x <= lastX + border && y >= lastY - border && y <= lastY + border) {
            return checkOneStepFurther(b, x, y);
        }
        return false;
    }

    /** The four corners of a 5 by 5 square around the point must be fully transparent. */
    public boolean checkOneStepFurther(Bitmap b, int x, int y) {
        if (b == null || b.isRecycled() || x - 2 < 0 || y - 2 < 0 || x + 2 > width - border || y + 2 > height - border) {
            return false;
        }
        return b.getPixel(x - 2, y - 2) == 0 && b.getPixel(x + 2, y - 2) == 0
                && b.getPixel(x - 2, y + 2) == 0 && b.getPixel(x + 2, y + 2) == 0;
    }

    /** Puts the maze from MyConstant back and starts maze mazeNo afresh. */
    public void resetMaze(int mazeNo) {
        mazeBg = MyConstant.MAZE_BITMAP;
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animator = null;
        isStuck = false;
        isDrawingComplete = true;
        changeMaze(mazeNo);
    }

    public void clearBitmap() {
        if (mazeBg != null && !mazeBg.isRecycled()) {
            mazeBg.recycle();
        }
        mazeBg = null;
    }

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

    /** Shows the hint hand at the exit box. */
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

    public interface OnGameCompleteListener {
        void onGameComplete();

        void startAnimatingStartPoint(Point p);

        void startAnimatingEndPoint(Point p);

        void stopAnimatingHand();
    }
}
