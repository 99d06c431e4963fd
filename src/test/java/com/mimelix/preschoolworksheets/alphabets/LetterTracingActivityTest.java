/*
 * Robolectric tests go from the home screen through a grid page to LetterTracingActivity and trace
 * figures on its LetterCanvas. They use the points stored in MyConstant.allFigures, converted from
 * fractions of the canvas to pixels. The canvas reads its points and takes steps only while
 * drawing, so every touch is followed by a draw into a throwaway bitmap. open sets the activity,
 * container and canvas fields that the other helpers and both tests rely on. The first test traces
 * every unlocked figure in three books and checks the cheer and the advance to the next figure,
 * then checks that saving inserts one row. The second checks that a stroke begun off the path does
 * not advance.
 */
package com.mimelix.preschoolworksheets.alphabets;

import static com.mimelix.preschoolworksheets.alphabets.ChildTaps.home;
import static com.mimelix.preschoolworksheets.alphabets.ChildTaps.next;
import static com.mimelix.preschoolworksheets.alphabets.ChildTaps.open;
import static com.mimelix.preschoolworksheets.alphabets.ChildTaps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.mimelix.preschoolworksheets.alphabets.draw.GridActivityColoringBook;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LetterTracingActivityTest {

    /**
     * After each clap check the test calls forget, so a clap heard for one letter cannot satisfy
     * the check for the next.
     */
    private final ChildTaps child = new ChildTaps();
    private LetterTracingActivity activity;
    private RelativeLayout container;
    /**
     * Child 0 of letterContainer is the canvas; the test reads child 2 as the guiding hand.
     */
    private LetterCanvas canvas;

    /** From the home screen's tab and tile to the grid, and from its first page to tracing. */
    private void open(int tab, int tile) {
        // ChildTaps is named because this class's own open(int, int) hides the statically imported
        // open of the same name.
        GridActivityColoringBook grid = ChildTaps.open(home(), tab, tile, GridActivityColoringBook.class);
        tap(((HorizontalListView) grid.findViewById(R.id.hlvCustomList)).getChildAt(0));
        activity = next(grid, LetterTracingActivity.class);
        container = activity.findViewById(R.id.letterContainer);
        canvas = (LetterCanvas) container.getChildAt(0);
        // Drawn once before any touch so the canvas has loaded the points of its first figure.
        draw();
    }

    // LetterCanvas reads its points and takes each step only when it draws
    private void draw() {
        // Pending main-looper work runs before the drawing, so the frame sees the state that
        // earlier touches or taps posted.
        shadowOf(Looper.getMainLooper()).idle();
        canvas.draw(new Canvas(Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private void touch(int action, float x, float y) {
        // Coordinates are fractions of the canvas, so 0.5 on a canvas 600 px wide becomes x = 300.
        // Every event uses time 0.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * canvas.getWidth(), y * canvas.getHeight(), 0));
        draw();
    }

    /**
     * A figure is an array of parts, and each part is an array of {posX, posY} points. Each part
     * is one stroke: a down on its first point, moves through the rest and an up on its last
     * point, so a one-point part gives a down and an up in the same place.
     */
    private void trace(JSONArray figure) throws Exception {
        for (int part = 0; part < figure.length(); part++) {
            JSONArray points = figure.getJSONArray(part);
            for (int i = 0; i < points.length(); i++) {
                JSONObject point = points.getJSONObject(i);
                touch(i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, (float) point.getDouble("posX"), (float) point.getDouble("posY"));
            }
            JSONObject last = points.getJSONObject(points.length() - 1);
            touch(MotionEvent.ACTION_UP, (float) last.getDouble("posX"), (float) last.getDouble("posY"));
        }
    }

    @Test
    public void aChildTracesEveryLetterAndNumberInTurn() throws Exception {
        // Each pair is a tab id and a tile id on the home screen, and each book is traced up to
        // MyConstant.maxUnlocked figures.
        int[][] tiles = {{R.id.c2, R.id.iv25}, {R.id.c2, R.id.iv26}, {R.id.c3, R.id.iv35}};
        for (int[] tile : tiles) {
            open(tile[0], tile[1]);
            for (int letter = 0; letter < MyConstant.maxUnlocked; letter++) {
                String which = MyConstant.current_list_key + " " + letter;
                // The container must have no animation before tracing, since the cheer is detected
                // by an animation appearing.
                assertNull(which, container.getAnimation());
                // the hand shows the way
                assertEquals(which, View.VISIBLE, container.getChildAt(2).getVisibility());
                trace(MyConstant.allFigures.getJSONArray(letter));
                assertTrue(which, canvas.isDrawingComplete);
                // onLetterFilled cheers with the container's animation
                assertNotNull(which, container.getAnimation());
                assertTrue(which, child.heard(R.raw.clap));
                child.forget();
                // next is tapped after every figure but the last. The new index must then be
                // letter + 1 and the completion flag must be cleared.
                if (letter < MyConstant.maxUnlocked - 1) {
                    tap(activity.findViewById(R.id.next));
                    draw();
                    assertEquals(letter + 1, MyConstant.selectedImageFromBitmap);
                    assertFalse(canvas.isDrawingComplete);
                }
            }
        }
        // Save comes after the last figure of the last book, and exactly one insert must reach the
        // content resolver.
        tap(activity.findViewById(R.id.save));
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void aTouchOffThePathDoesNotAdvance() throws Exception {
        open(R.id.c2, R.id.iv25);
        // The first part of the first figure.
        JSONArray stroke = MyConstant.allFigures.getJSONArray(0).getJSONArray(0);
        // A starts at its apex; the child starts at the bottom right corner instead
        touch(MotionEvent.ACTION_DOWN, 0.95f, 0.95f);
        // The moves follow the real stroke from its second point on, yet the counters keep -1 and
        // 0, so following the path after a wrong start does not count.
        for (int i = 1; i < stroke.length(); i++)
            touch(MotionEvent.ACTION_MOVE, (float) stroke.getJSONObject(i).getDouble("posX"), (float) stroke.getJSONObject(i).getDouble("posY"));
        assertEquals(-1, canvas.previousPos);
        assertEquals(0, canvas.currentPos);
    }
}
