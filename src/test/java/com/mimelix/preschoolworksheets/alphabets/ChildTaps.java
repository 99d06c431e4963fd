package com.mimelix.preschoolworksheets.alphabets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The way a child gets around the app in the worksheet and tracing tests: the home screen from the
 * launcher intent, taps on tabs, tiles and pages, and the sounds that answered.
 */
public class ChildTaps {

    private final List<ShadowMediaPlayer> sounds = new ArrayList<>();

    public ChildTaps() {
        // Android starts the app's content providers; Robolectric starts them when asked
        Robolectric.setupContentProvider(PicassoProvider.class);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
    }

    public boolean heard(int raw) {
        for (ShadowMediaPlayer sound : sounds)
            if (sound.getSourceResId() == raw)
                return true;
        return false;
    }

    public void forget() {
        sounds.clear();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    public static Activity home() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return home;
    }

    /** Taps the home screen's tab, then its tile, and opens the screen the tile starts. */
    public static <T extends Activity> T open(Activity home, int tab, int tile, Class<T> screen) {
        home.findViewById(tab).performClick();
        idle();
        tap(home.findViewById(tile));
        return next(home, screen);
    }

    /** The intent of the next started screen of the given class, or null (the app's queue). */
    public static Intent started(Activity activity, Class<? extends Activity> screen) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(screen.getName()));
        return intent;
    }

    /** Opens the screen of the given class that was started since the last look. */
    public static <T extends Activity> T next(Activity activity, Class<T> screen) {
        Intent intent = started(activity, screen);
        if (intent == null)
            throw new AssertionError(screen.getSimpleName() + " was not started");
        T started = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return started;
    }

    /** A finger down and up on the middle of the view, scrolled into sight first. */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
