/*
 * Builds ready-to-start view animations as static factories: alpha fades, grow-from-zero scales
 * anchored at the centre, and a slide-in from the left that plays a pop sound when it ends.
 * Callers attach the returned Animation to a view themselves. Only the slide touches shared state,
 * the static player below, and each call replaces that player.
 */
package com.mimelix.preschoolworksheets.alphabets.connectthedots;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.mimelix.preschoolworksheets.alphabets.MyMediaPlayer;
import com.mimelix.preschoolworksheets.alphabets.R;

public class AllAnimations {
    /**
     * Every slide animation shares this player. Each rightSlideAnimation call overwrites it, so
     * the end listener of an earlier slide plays through the player made by the latest call.
     */
    private static MyMediaPlayer myMediaPlayer;

    public static Animation getFadeIn() {
        Animation animIn = new AlphaAnimation(0.0f, 1.0f);
        animIn.setInterpolator(new DecelerateInterpolator());
        animIn.setDuration(10000);
        return animIn;
    }

    public static Animation getFadeOut(int sta) {
        Animation animOut = new AlphaAnimation(1.0f, 0.0f);
        animOut.setInterpolator(new AccelerateInterpolator());
        animOut.setDuration(sta);
        return animOut;
    }

    public static Animation scaleView() {
        // Scales both axes from 0 to 1 around the view's centre (pivot at 0.5 of its own size).
        // Fill-after keeps the view at full size once the one-second run ends.
        Animation scale = new ScaleAnimation(0, 1, 0, 1, TranslateAnimation.RELATIVE_TO_SELF, 0.5f, TranslateAnimation.RELATIVE_TO_SELF, 0.5f);
        scale.setFillAfter(true);
        scale.setDuration(1000);
        return scale;
    }

    public static Animation toyAnimation(long sta) {
        Animation scale = new ScaleAnimation(0, 1, 0, 1, TranslateAnimation.RELATIVE_TO_SELF, 0.5f, TranslateAnimation.RELATIVE_TO_SELF, 0.5f);
        scale.setFillAfter(true);
        scale.setDuration(200);
        // The 200 ms grow waits sta milliseconds before starting, so sta = 300 shows the view
        // growing from 300 ms to 500 ms after start.
        scale.setStartOffset(sta);
        return scale;
    }

    // The from/to arguments are not used; this always fades out fully.
    public static Animation fadeAnimation(float from, float to) {
        Animation rotateProductImageAnimation = new AlphaAnimation(1.0f, 0.0f);
        rotateProductImageAnimation.setDuration(400);
        rotateProductImageAnimation.setStartOffset(400);
        return rotateProductImageAnimation;
    }

    public static Animation rightSlideAnimation(Context context, float scalledWidth, int sta) {

        myMediaPlayer =new MyMediaPlayer(context);
        // Starts scalledWidth pixels to the left of the view's laid-out position and slides right
        // to it over 400 ms, after a delay of sta ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(-scalledWidth, 0, 0, 0);
        translateAnimation.setDuration(400);
        translateAnimation.setStartOffset(sta);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                myMediaPlayer.playSound(R.raw.random_squeaky_pop);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        return translateAnimation;
    }

}
