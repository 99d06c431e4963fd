/*
 * Stand-in for com.example.balloonview.BalloonAnimation of a local balloon library that no
 * registry serves: a full-size view in which waves of coloured balloons rise from the bottom edge
 * out over the top; when the last one has left, it calls its end listener by itself.
 */
package com.example.balloonview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class BalloonAnimation extends View {
    private static final int[] COLOURS = {Color.RED, Color.YELLOW, Color.BLUE, Color.GREEN, Color.MAGENTA};
    private static final long WAVE_MILLIS = 1500;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private OnAnimationEndListener onAnimationEndListener;
    private int waves;
    private float progress;

    public BalloonAnimation(Context context) {
        super(context);
        paint.setStrokeWidth(2);
    }

    /** True while no balloons are rising. */
    public boolean isItReady() {
        return animator == null;
    }

    /** Lets the given number of waves rise, each starting half a wave after the one before. */
    public void start(int waves) {
        this.waves = Math.max(1, waves);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(WAVE_MILLIS * (this.waves + 1) / 2);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                invalidate();
                if (onAnimationEndListener != null) {
                    onAnimationEndListener.onFinish();
                }
            }
        });
        animator.start();
    }

    /** Stops the balloons without calling the end listener. */
    public void stopAnimation() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
            invalidate();
        }
    }

    public void addOnAnimationEndListener(OnAnimationEndListener onAnimationEndListener) {
        this.onAnimationEndListener = onAnimationEndListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        TempData.BALLOON_WIDTH = w / (COLOURS.length * 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) {
            return;
        }
        int w = getWidth(), h = getHeight();
        float bw = w / (COLOURS.length * 2f), bh = bw * 1.3f, rise = h + 3 * bh;
        for (int wave = 0; wave < waves; wave++) {
            // each wave takes two halves of the total time
            float t = (progress * (waves + 1) - wave) / 2f;
            if (t <= 0 || t >= 1) {
                continue;
            }
            for (int i = 0; i < COLOURS.length; i++) {
                float cx = (i + 0.5f + (wave % 2) * 0.5f) * w / COLOURS.length;
                float top = h + bh - t * rise - (i % 2) * bh / 2;
                paint.setColor(COLOURS[(i + wave) % COLOURS.length]);
                canvas.drawOval(cx - bw / 2, top, cx + bw / 2, top + bh, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawLine(cx, top + bh, cx, top + 2 * bh, paint);
            }
        }
    }

    public interface OnAnimationEndListener {
        void onFinish();
    }
}
