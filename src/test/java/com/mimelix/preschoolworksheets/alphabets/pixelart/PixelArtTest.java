/*
 * Tests the pixel-art screen. open(position) goes to the gallery from home, scrolls to a tile,
 * taps it, checks that PixelDrawingActivity is started and builds it. The first test works out the
 * cells of an 8 by 7 grid centred in the board view, paints cells by tapping their centres and
 * reads colours back by drawing the whole view. The second moves from figure 3 to the next one and
 * expects the lock to appear. With the billing stub reporting no purchases, the app stays unpaid.
 */
package com.mimelix.preschoolworksheets.alphabets.pixelart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.ChildTaps;
import com.mimelix.preschoolworksheets.alphabets.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Pixel art. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w731dp-h411dp-land")
public class PixelArtTest {

    private static void idle() {
        // Moves the main looper's clock on by 500 ms and runs everything that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static PixelDrawingActivity open(int position) {
        PixelArtActivityNew gallery = ChildTaps.open(ChildTaps.home(), R.id.btnColor, R.id.iv54, PixelArtActivityNew.class);
        idle();
        RecyclerView list = gallery.findViewById(R.id.pa_recyclerView);
        // The list scrolls before the lookup, because a position off screen has no view holder.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageViewInside).performClick();
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(PixelDrawingActivity.class.getName(), started.getComponent().getClassName());
        PixelDrawingActivity screen = Robolectric.buildActivity(PixelDrawingActivity.class, started).setup().get();
        idle();
        return screen;
    }

    @Test
    public void aCellTakesTheChosenColourAndTheFigureCompletes() throws Exception {
        PixelDrawingActivity screen = open(0);
        View board = ((ViewGroup) screen.findViewById(R.id.drawing_board)).getChildAt(0);
        View reference = ((ViewGroup) screen.findViewById(R.id.picture_container)).getChildAt(0);
        JSONArray heart = MyConstant.allFigures.getJSONObject(0).getJSONArray(MyConstant.JSON_ARRAY_NAME);
        // The cell size is the largest square that fits 8 columns and 7 rows; an 800 by 560 board
        // gives min(100, 80) = 80.
        float size = Math.min(board.getWidth() / 8f, board.getHeight() / 7f);
        // The grid is centred: with the numbers above, left = (800 - 640) / 2 = 80 and top = 0.
        float left = (board.getWidth() - size * 8) / 2, top = (board.getHeight() - size * 7) / 2;

        screen.findViewById(R.id.color2).performClick();
        // Column 1, row 0 is painted with color2, whose colour is colorArray[1], checked at the
        // cell's centre.
        tap(board, left + 1.5f * size, top + 0.5f * size);
        int blue = ContextCompat.getColor(screen, MyConstant.colorArray[1]);
        assertEquals("a wrong colour is taken too", blue, pixel(board, left + 1.5f * size, top + 0.5f * size));
        tap(board, left + 0.5f * size, top + 0.5f * size);
        // Column 0, row 0 has no cell, so the pixel stays 0, fully transparent.
        assertEquals("no cell there: nothing is painted", 0, pixel(board, left + 0.5f * size, top + 0.5f * size));

        // Every cell of the heart is painted with color8, which is colorArray[7].
        screen.findViewById(R.id.color8).performClick();
        int red = ContextCompat.getColor(screen, MyConstant.colorArray[7]);
        for (int i = 0; i < heart.length(); i++) {
            // The reference view has no animation before each tap; it gets one only after the last
            // cell is painted.
            assertNull("not complete yet", reference.getAnimation());
            JSONObject cell = heart.getJSONObject(i);
            // The cell centre is at left + (column + 0.5) * size, and likewise for the row; column
            // 2, row 3 at size 80, left 80 and top 0 gives (280, 280).
            float x = left + (cell.getInt(MyConstant.JSON_COLUMN) + 0.5f) * size, y = top + (cell.getInt(MyConstant.JSON_ROW) + 0.5f) * size;
            tap(board, x, y);
            assertEquals(red, pixel(board, x, y));
        }
        assertNotNull("the figure bounces when complete", reference.getAnimation());
    }

    @Test
    public void figuresPastTheFreeOnesAreLockedForAnUnpaidChild() {
        PixelDrawingActivity screen = open(3);
        // Figure 3 opens without the lock, and the figure after it shows the lock.
        assertEquals(View.GONE, screen.findViewById(R.id.lock).getVisibility());
        screen.findViewById(R.id.next).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lock).getVisibility());
    }

    private static int pixel(View view, float x, float y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Each call draws the whole view into a fresh bitmap, and the coordinates are truncated to
        // whole pixels.
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) x, (int) y);
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and up share one time and one point, so the pair is a tap with no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }
}
