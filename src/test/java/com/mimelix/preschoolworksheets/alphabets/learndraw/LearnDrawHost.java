package com.mimelix.preschoolworksheets.alphabets.learndraw;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mimelix.preschoolworksheets.alphabets.MainActivity;

import org.robolectric.Robolectric;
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

    /**
     * Starts the app as the launcher does, taps the tab, then the LearnDraw tile (Play Core
     * reports the fused module installed, and the tile opens its gallery).
     */
    public static void tapTile(int tab, int tile) {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        idle(3000);
        main.findViewById(tab).performClick();
        idle(1000);
        main.findViewById(tile).performClick();
        idle(1000);
    }

    /**
     * The next screen started of the given class; others started meanwhile (such as the home
     * screen's promotion) are passed over. Null when none was started.
     */
    public static Intent started(Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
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
