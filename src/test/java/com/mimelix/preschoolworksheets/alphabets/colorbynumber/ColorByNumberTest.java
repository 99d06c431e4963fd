/*
 * Opens colour by number from the home Color tab and picks the first of the gallery's four
 * pictures. Robolectric does not run the intent the gallery started, so the screen is built from
 * it. The test then picks palette colours and taps picture points mapped through the image matrix.
 * A wrong colour must leave a region white, and each right colour must fill its region with its
 * colorArray colour. Balloons and the finish animation must appear only once all three regions are
 * filled.
 */
package com.mimelix.preschoolworksheets.alphabets.colorbynumber;

import static org.junit.Assert.assertEquals;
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieTask;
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

/** Colour by number. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w731dp-h411dp-land")
public class ColorByNumberTest {

    /**
     * Half a second of looper time lets a click or a fill finish.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void aRegionFillsOnlyWithItsNumbersColourAndTheFinishPlaysWhenAllAreFilled() {
        // Runs Lottie's loading tasks on the calling thread, so the animation is ready without
        // background threads.
        LottieTask.EXECUTOR = Runnable::run;
        CBNGallery gallery = ChildTaps.open(ChildTaps.home(), R.id.btnColor, R.id.iv53, CBNGallery.class);
        idle();
        RecyclerView list = gallery.findViewById(R.id.hc_recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageViewInside).performClick();
        // Robolectric records the started intent but does not launch it, so the screen is built
        // from that intent.
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ColorByNumberActivity.class.getName(), started.getComponent().getClassName());

        ColorByNumberActivity screen = Robolectric.buildActivity(ColorByNumberActivity.class, started).setup().get();
        idle();
        // The picture is the first child of cbn_frame.
        ImageView picture = (ImageView) ((ViewGroup) screen.findViewById(R.id.cbn_frame)).getChildAt(0);
        RecyclerView palette = screen.findViewById(R.id.color_palette_recycler);
        View balloons = screen.findViewById(R.id.balloon_anim_container);

        // cbn_1, the fish: body 1 (orange), tail 2 (red), eye 3 (blue)
        int[][] regions = {{200, 150}, {340, 150}, {120, 130}};
        // Region i is filled with palette entry i, whose colour is colorArray[colors[i]]. For
        // example, the body at (200, 150) takes entry 0 and colorArray[4].
        int[] colors = {4, 7, 1};
        // Palette entry 2 carries the number 3, the eye's, so choosing it and tapping the body is
        // a wrong colour.
        View third = palette.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("3", ((TextView) third.findViewById(R.id.color_text)).getText().toString());
        third.performClick();
        tap(picture, 200, 150);
        // (215, 170) is inside the body, 15 and 20 px from the tap, in bitmap coordinates.
        assertEquals("a wrong colour leaves the body white", Color.WHITE, bitmap(picture).getPixel(215, 170));

        for (int i = 0; i < 3; i++) {
            // Before each fill, including the third, the balloons are still hidden.
            assertEquals(View.INVISIBLE, balloons.getVisibility());
            idle();
            palette.findViewHolderForAdapterPosition(i).itemView.performClick();
            tap(picture, regions[i][0], regions[i][1]);
            int color = ContextCompat.getColor(screen, MyConstant.colorArray[colors[i]]);
            // The pixel 8 px past the tapped point checks that the fill spread beyond the single
            // tap pixel.
            assertEquals(color, bitmap(picture).getPixel(regions[i][0] + 8, regions[i][1] + 8));
        }
        assertEquals(View.VISIBLE, balloons.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lottieAnim).getVisibility());
    }

    private static Bitmap bitmap(ImageView picture) {
        // The drawable's bitmap is in picture coordinates, the same space as the regions.
        return ((BitmapDrawable) picture.getDrawable()).getBitmap();
    }

    /** A tap on the picture view at a point of the picture. */
    private static void tap(ImageView picture, float x, float y) {
        float[] point = {x, y};
        // mapPoints turns picture coordinates into view coordinates through the scale and offset
        // the ImageView applies, so the tap lands on the intended picture point.
        picture.getImageMatrix().mapPoints(point);
        long t = SystemClock.uptimeMillis();
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        picture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, point[0], point[1], 0));
    }
}
