package com.mimelix.preschoolworksheets.alphabets.learndraw;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

/** What the LearnDraw tests need from the host: the installed split, time, touches. */
public final class LearnDrawHost {

    /**
     * On a device the platform adds an installed split to the app's AssetManager (SplitCompat
     * does the same); here the split the build made, target/learndraw.apk, is added by hand
     * before a LearnDraw screen inflates. Activities share the application's AssetManager.
     */
    public static void addSplit() throws Exception {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        AssetManager.class.getMethod("addAssetPath", String.class)
                .invoke(assets, new File("target/learndraw.apk").getAbsolutePath());
    }

    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
