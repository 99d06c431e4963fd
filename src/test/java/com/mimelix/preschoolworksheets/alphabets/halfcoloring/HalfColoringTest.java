/*
 * Drives the half-colouring feature from the home screen in a Robolectric test. It opens the
 * gallery, taps the first tile and checks that the picture screen is what gets started, then
 * builds that screen from the recorded intent. Regions are painted by choosing a palette entry and
 * tapping a point of the picture, and each fill is read straight from the ImageView's bitmap. The
 * balloon container has to stay invisible until the last region is painted. Points are given in
 * bitmap pixels, and tap maps them to view coordinates.
 */
package com.mimelix.preschoolworksheets.alphabets.halfcoloring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.ChildTaps;
import com.mimelix.preschoolworksheets.alphabets.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Half colouring. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w731dp-h411dp-land")
public class HalfColoringTest {

    private static void idle() {
        // Moves the main looper's clock on by 500 ms and runs everything that falls due, so posted
        // work and short animations end before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void theMissingHalfFillsFromThePaletteAndTheBalloonsRiseWhenItMirrorsTheOther() {
        HCAGallery gallery = ChildTaps.open(ChildTaps.home(), R.id.btnColor, R.id.iv52, HCAGallery.class);
        idle();
        RecyclerView list = gallery.findViewById(R.id.hc_recyclerView);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // idle() above has to come first.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewInside).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // activity from that intent itself.
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(HalfColoringActivity.class.getName(), started.getComponent().getClassName());

        HalfColoringActivity screen = Robolectric.buildActivity(HalfColoringActivity.class, started).setup().get();
        idle();
        ImageView picture = (ImageView) ((ViewGroup) screen.findViewById(R.id.hc_container)).getChildAt(0);
        RecyclerView palette = screen.findViewById(R.id.hc_color_palette_recycler);
        View balloons = screen.findViewById(R.id.balloon_anim_container);

        tap(picture, 100, 150);
        // The tap on the already coloured half must leave it as it was; near accepts a difference
        // below 8 in each of red, green and blue, and ignores alpha.
        assertTrue("the coloured half takes no fill", near(bitmap(picture).getPixel(100, 150), 0xFF8E24AA));

        // hc_1, the butterfly: the right upper wing, its spot, the lower wing and the body's half
        int[][] regions = {{279, 150, 6}, {289, 95, 9}, {259, 215, 5}, {209, 150, 2}};
        // Before every step the balloons must still be hidden, so they may appear only after the
        // last region.
        for (int[] region : regions) {
            assertEquals(View.INVISIBLE, balloons.getVisibility());
            // The palette is scrolled first, because an entry off screen has no view holder to
            // click.
            palette.scrollToPosition(region[2]);
            idle();
            palette.findViewHolderForAdapterPosition(region[2]).itemView.performClick();
            tap(picture, region[0], region[1]);
            // The expected colour is taken from MyConstant.colorArray at the palette index, so the
            // check relies on the palette keeping that array's order.
            int color = ContextCompat.getColor(screen, MyConstant.colorArray[region[2]]);
            assertEquals(color, bitmap(picture).getPixel(region[0], region[1]));
            // This is an identity test, true only on the first pass: after the first region is
            // filled, the spot at (289, 95) must still be white, so the fill stopped at its
            // border.
            if (region == regions[0]) {
                assertEquals("the spot is a region of its own", Color.WHITE, bitmap(picture).getPixel(289, 95));
            }
        }
        assertEquals(View.VISIBLE, balloons.getVisibility());
    }

    private static Bitmap bitmap(ImageView picture) {
        // The bitmap is fetched anew on every check, so a check holds whether the fill edits the
        // bitmap in place or sets a new drawable.
        return ((BitmapDrawable) picture.getDrawable()).getBitmap();
    }

    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 8 && Math.abs(Color.green(a) - Color.green(b)) < 8
                && Math.abs(Color.blue(a) - Color.blue(b)) < 8;
    }

    /** A tap on the picture view at a point of the picture. */
    private static void tap(ImageView picture, float x, float y) {
        float[] point = {x, y};
        // mapPoints applies the image matrix, that is the scale and offset, to turn bitmap
        // coordinates into view coordinates; with a scale of 2 and an offset of 10, picture x 100
        // becomes view x 210.
        picture.getImageMatrix().mapPoints(point);
        long t = SystemClock.uptimeMillis();
        // Down and up share one time and one point, so the pair is a tap with no movement.
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, point[0], point[1], 0));
    }
}
