/*
 * Covers the create and pair colouring books. A helper opens a book from the home Color tab,
 * scrolls to a picture, and clicks either its lock or the picture, returning whatever screen that
 * started. The fill test builds the drawing screen from the started intent, taps with the fill
 * tool in scaled picture coordinates, and reads the canvas bitmap. The pair test reads the shared
 * selectedBitmap, and the lock test expects no intent from a locked picture.
 */
package com.mimelix.preschoolworksheets.alphabets.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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

/** The create and pair colouring books. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w731dp-h411dp-land")
public class CreateColouringTest {

    /**
     * 1500 ms lets scrolling and picture loading finish.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** Opens the book (pair or not) and taps the picture at position; returns what the tap started. */
    private static Intent tapPicture(boolean pair, int position) {
        // Tile iv57 opens the pair book and iv56 the plain one.
        CreateImagesActivity gallery = ChildTaps.open(ChildTaps.home(), R.id.btnColor, pair ? R.id.iv57 : R.id.iv56,
                CreateImagesActivity.class);
        RecyclerView list = gallery.findViewById(R.id.recyclerView);
        // Scrolling and then idling binds the holder, because findViewHolderForAdapterPosition
        // returns null for positions not laid out.
        list.scrollToPosition(position);
        idle();
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        View lock = item.findViewById(R.id.lock);
        shadowOf(gallery).clearNextStartedActivities(); // home may have started its promotion
        (lock.getVisibility() == View.VISIBLE ? lock : item.findViewById(R.id.imageViewInside)).performClick();
        // The result is null when the click started nothing, as when the lock was clicked.
        return shadowOf(gallery).getNextStartedActivity();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down and up share one time stamp, which keeps each pair a plain tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void bucketTapInsideAClosedRegionFillsItAndNothingOutside() {
        Intent drawing = tapPicture(false, 0);
        assertEquals(DrawActivityColoringBook.class.getName(), drawing.getComponent().getClassName());
        DrawActivityColoringBook book = Robolectric.buildActivity(DrawActivityColoringBook.class, drawing).setup().get();
        idle();
        DrawingPicture2 canvas = book.findViewById(R.id.draw);
        // Picks the fill tool before the tap.
        book.findViewById(R.id.mPaint).performClick();

        // create_1 is a ring around a disc: tap the ring above the disc
        float w = canvas.getWidth() / 400f, h = canvas.getHeight() / 300f;
        touch(canvas, MotionEvent.ACTION_DOWN, 200 * w, 70 * h);
        touch(canvas, MotionEvent.ACTION_UP, 200 * w, 70 * h);

        Bitmap page = canvas.canvasBitmap;
        // Both the tapped point and (115, 150), on the ring left of the disc, take the fill
        // colour.
        assertEquals(MyConstant.DRAW_COLOR, page.getPixel((int) (200 * w), (int) (70 * h)));
        assertEquals(MyConstant.DRAW_COLOR, page.getPixel((int) (115 * w), (int) (150 * h)));
        // The fill colour must differ from white, or the white checks below would prove nothing.
        assertNotEquals(Color.WHITE, MyConstant.DRAW_COLOR);
        assertEquals("the disc inside", Color.WHITE, page.getPixel((int) (200 * w), (int) (150 * h)));
        assertEquals("outside the ring", Color.WHITE, page.getPixel((int) (20 * w), (int) (20 * h)));
    }

    @Test
    public void pairModePutsTwoCopiesSideBySide() {
        tapPicture(true, 0);
        // The pair bitmap is 600 x 300, two 300 x 300 copies side by side.
        Bitmap pair = MyConstant.selectedBitmap;
        assertEquals(600, pair.getWidth());
        assertEquals(300, pair.getHeight());
        // Samples every seventh pixel of the left copy and expects the same pixel 300 px to the
        // right.
        for (int x = 0; x < 300; x += 7) {
            for (int y = 0; y < 300; y += 7) {
                assertEquals(pair.getPixel(x, y), pair.getPixel(x + 300, y));
            }
        }
        // (450, 40) is (150, 40) of the second copy, a point on its black outline.
        assertEquals("the outline of the second copy", Color.BLACK, pair.getPixel(450, 40));
    }

    @Test
    public void aLockedPictureDoesNotOpen() {
        // Picture 4 is locked and starts nothing, while picture 3 opens.
        assertNull(tapPicture(false, 4));
        assertTrue(tapPicture(false, 3) != null);
    }
}
