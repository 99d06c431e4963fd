/*
 * Stand-in for Leonids' com.plattysoft.leonids.ParticleSystem (LeonidsLib is not served by Maven
 * Central). Only the members the app calls: a one-shot burst of a drawable that flies out from the
 * centre of an emitter view at random angles and speeds, drawn on a view laid over the activity's
 * content and removed after the particles' time to live.
 */
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.Random;

public class ParticleSystem {
    private final Activity activity;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private float speedMin, speedMax;
    private final Random random = new Random();

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawable = activity.getResources().getDrawable(drawableRedId, activity.getTheme()).mutate();
        this.timeToLive = timeToLive;
    }

    /** Speeds in pixels per millisecond. */
    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        return this;
    }

    public void oneShot(View emitter, int numParticles) {
        final ViewGroup parent = activity.findViewById(android.R.id.content);
        int[] parentPos = new int[2], emitterPos = new int[2];
        parent.getLocationInWindow(parentPos);
        emitter.getLocationInWindow(emitterPos);
        int n = Math.min(numParticles, maxParticles);
        final Field field = new Field(activity, n,
                emitterPos[0] - parentPos[0] + emitter.getWidth() / 2f,
                emitterPos[1] - parentPos[1] + emitter.getHeight() / 2f);
        parent.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ValueAnimator animator = ValueAnimator.ofFloat(0f, timeToLive);
        animator.setDuration(timeToLive);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            field.time = (float) animation.getAnimatedValue();
            field.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(field);
            }
        });
        animator.start();
    }

    /** Draws every particle at its start point plus its velocity times the elapsed time, fading out. */
    private class Field extends View {
        final float x0, y0;
        final float[] vx, vy;
        float time;

        Field(Context context, int n, float x0, float y0) {
            super(context);
            this.x0 = x0;
            this.y0 = y0;
            vx = new float[n];
            vy = new float[n];
            for (int i = 0; i < n; i++) {
                double angle = random.nextDouble() * 2 * Math.PI;
                float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
                vx[i] = (float) Math.cos(angle) * speed;
                vy[i] = (float) Math.sin(angle) * speed;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 16;
            int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 16;
            drawable.setAlpha((int) (255 * (1 - time / timeToLive)));
            for (int i = 0; i < vx.length; i++) {
                int x = (int) (x0 + vx[i] * time), y = (int) (y0 + vy[i] * time);
                drawable.setBounds(x - w / 2, y - h / 2, x + w / 2, y + h / 2);
                drawable.draw(canvas);
            }
        }
    }
}
