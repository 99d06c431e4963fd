/*
 * Robolectric tests for the rotation jigsaw, its scratch card and the drawing page that follows.
 * The first test lets the puzzle's start sequence run and checks that all four quarters begin
 * turned. It then clicks each quarter's rotate button until that quarter is upright, and checks
 * that only the finished puzzle starts ScratchActivity. The other tests start ScratchActivity
 * directly with the extra the jigsaws use. Scratch strokes over a 10 by 10 grid of cells must
 * start DrawActivity with the merged bitmap in MyConstant.bitmap. The shape key must show the
 * chosen shape. Timed animations and delays run only when idle advances the paused main looper.
 */
package com.mimelix.preschoolworksheets.alphabets.JigsawAlpha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieTask;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.R;
import com.mimelix.preschoolworksheets.alphabets.draw.DrawActivity;
import com.mimelix.preschoolworksheets.alphabets.draw.DrawingPicture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The rotation jigsaw, its scratch card and the hand-over to the drawing page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JigsawTest {

    /**
     * Runs before each test. With Runnable::run as the executor, Lottie's loading tasks run on the
     * calling thread, so the confetti is ready without waiting on a background pool.
     */
    @Before
    public void lottieLoadsOnTheMainThread() {
        LottieTask.EXECUTOR = Runnable::run;
    }

    /**
     * Moves the paused main looper's clock forward by the given span and runs whatever becomes due
     * in it. The tests use this in place of real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void turningEveryQuarterUprightWinsAndOpensTheScratchCard() {
        // setup() creates, starts, resumes and shows the puzzle, so its opening animations are
        // already posted when the clock starts moving.
        ActivityController<PuzzleOrientationActivity> controller = Robolectric.buildActivity(PuzzleOrientationActivity.class).setup();
        PuzzleOrientationActivity puzzle = controller.get();
        // the host's window manager shows the window (the confetti plays only in a shown window)
        ReflectionHelpers.callInstanceMethod(puzzle.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        // After these 4000 ms the next loop requires every quarter to be off 0 degrees, so a
        // shorter wait could still see unscrambled pieces.
        idle(4000); // slide in, shake, cut and scramble
        ViewGroup pieces = puzzle.findViewById(R.id.mainLay);
        int[] turns = {R.id.ivRotate1, R.id.ivRotate2, R.id.ivRotate3, R.id.ivRotate4};
        for (int i = 0; i < 4; i++) {
            // A delta of 0 demands an exact comparison, so a piece that is scrambled back to
            // exactly 0 fails here.
            assertNotEquals(0f, pieces.getChildAt(i).getRotation(), 0f);
        }
        // Child i of mainLay is paired with button turns[i]. Each click is followed by 300 ms for
        // the turn animation, and clicks repeat until that child reads exactly 0.
        for (int i = 0; i < 4; i++) {
            while (pieces.getChildAt(i).getRotation() != 0f) {
                puzzle.findViewById(turns[i]).performClick();
                idle(300);
            }
            // For the first three quarters, 5 seconds pass with no activity allowed to start,
            // which shows that a partial solution does not win. The fourth quarter is left out
            // because solving it is the win.
            if (i < 3) {
                idle(5000);
                assertNull("not won while a quarter is turned", shadowOf(puzzle).getNextStartedActivity());
            }
        }
        // Polls every 100 ms for at most 6000 ms (60 polls) and stops at the first started
        // activity. If none starts, scratch stays null and the next line throws.
        Intent scratch = null;
        for (int waited = 0; scratch == null && waited < 6000; waited += 100) {
            idle(100); // pieces fade, confetti, the card slides out
            scratch = shadowOf(puzzle).getNextStartedActivity();
        }
        assertEquals(ScratchActivity.class.getName(), scratch.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from the expected index 0.
        assertEquals(0, scratch.getIntExtra("alpha_count", -1));

        // the child leaves during the second before the next letter: nothing runs on the closed puzzle
        controller.pause().stop().destroy();
        idle(2000);
    }

    @Test
    public void scratchingEnoughCellsOpensTheDrawingPageWithTheMergedPicture() {
        // Index 1 under alpha_count; the picture checked further down is alpha_jigsaw[1] for the
        // same reason.
        ScratchActivity activity = scratchCard("alpha_count", 1);
        View card = ((ViewGroup) activity.findViewById(R.id.scratch_container)).getChildAt(0);
        // The card is split into a 10 by 10 grid, and scratch aims at the centre of each cell
        // using these sizes.
        float cellW = card.getWidth() / 10f, cellH = card.getHeight() / 10f;

        // 39 cells in one stroke: not enough
        scratch(card, cellW, cellH, 0, 39);
        // Three seconds with nothing started shows that 39 scratched cells stay below the
        // threshold.
        idle(3000);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // From 39 to 40 covers only cell 39, bringing the total to 40 cells, so the threshold lies
        // between 39 and 40 cells.
        scratch(card, cellW, cellH, 39, 40);
        idle(3000);
        Intent draw = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrawActivity.class.getName(), draw.getComponent().getClassName());
        // the letter (framed) on the left, its picture on the right, side by side in 900 x 600
        Bitmap merged = MyConstant.bitmap;
        // 900 wide by 600 high gives two 450 by 600 halves, one for the letter and one for the
        // picture.
        assertEquals(900, merged.getWidth());
        assertEquals(600, merged.getHeight());
        // Column 4 at mid-height lies inside the left frame, and its exact opaque colour is pinned
        // here.
        assertEquals(0xFF263238, merged.getPixel(4, 300));
        Bitmap picture = BitmapFactory.decodeResource(activity.getResources(), MyConstant.alpha_jigsaw[1]);
        // The picture is sampled at its horizontal centre, a tenth of the way down. It is compared
        // with the merged point (675, 120): 675 is the centre of the right half (450 to 900) and
        // 120 is a tenth of 600. The two match when the picture is stretched to fill that half.
        assertEquals(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 10), merged.getPixel(675, 120));

        // it is the page the drawing screen shows
        DrawActivity page = Robolectric.buildActivity(DrawActivity.class, draw).setup().get();
        // assertSame checks identity, so the drawing view's kidBitmap must be the very object held
        // in MyConstant.bitmap, not a copy.
        assertSame(merged, ((DrawingPicture) page.findViewById(R.id.draw)).kidBitmap);
    }

    /** The scratch card as the jigsaws start it: their item's index under their key. */
    private static ScratchActivity scratchCard(String key, int index) {
        // An explicit component under the app's package lets the controller resolve
        // ScratchActivity from a plain intent that carries only the one extra.
        Intent start = new Intent().setClassName("com.mimelix.preschoolworksheets.alphabets", ScratchActivity.class.getName());
        return Robolectric.buildActivity(ScratchActivity.class, start.putExtra(key, index)).setup().get();
    }

    /** One stroke over the cells from..to-1 (row by row), lifted at the end. */
    private static void scratch(View card, float cellW, float cellH, int from, int to) {
        // Every event shares one timestamp t as both its down time and its event time. Cell c sits
        // at column c % 10 and row c / 10, taken at its centre. For example, cell 39 gives (9.5 *
        // cellW, 3.5 * cellH).
        long t = SystemClock.uptimeMillis();
        for (int c = from; c < to; c++) {
            float x = (c % 10 + 0.5f) * cellW, y = (c / 10 + 0.5f) * cellH;
            int action = c == from ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            card.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
        }
        // The lift repeats the last cell's centre. With to equal to from + 1, the stroke is a down
        // and an up on the same point.
        float x = ((to - 1) % 10 + 0.5f) * cellW, y = ((to - 1) / 10 + 0.5f) * cellH;
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theShapeJigsawsScratchCardShowsTheShape() {
        ScratchActivity activity = scratchCard("shape_count", 3);
        ImageView shape = activity.findViewById(R.id.alpha_img);
        // intValue() unboxes the array's element for the comparison with the resource id the
        // drawable was created from.
        assertEquals(MyConstant.shape[3].intValue(), shadowOf(shape.getDrawable()).getCreatedFromResId());
    }
}
