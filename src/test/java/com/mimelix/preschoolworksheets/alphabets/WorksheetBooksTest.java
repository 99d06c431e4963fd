/*
 * Walks the worksheet books from the home screen. Each test opens a grid through ChildTaps, taps a
 * page, and follows the tap into DrawActivity, then checks the shared selectedImageFromBitmap
 * index, the page bitmap, sounds heard, page locks, and a saved drawing. There are two page
 * helpers because the two grid kinds differ: one reads a HorizontalListView child directly, the
 * other scrolls a RecyclerView first. Purchase state set through SharedPreference unlocks pages,
 * and one test adds pages served by the local server.
 */
package com.mimelix.preschoolworksheets.alphabets;

import static com.mimelix.preschoolworksheets.alphabets.ChildTaps.home;
import static com.mimelix.preschoolworksheets.alphabets.ChildTaps.idle;
import static com.mimelix.preschoolworksheets.alphabets.ChildTaps.next;
import static com.mimelix.preschoolworksheets.alphabets.ChildTaps.open;
import static com.mimelix.preschoolworksheets.alphabets.ChildTaps.started;
import static com.mimelix.preschoolworksheets.alphabets.ChildTaps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.draw.DrawActivity;
import com.mimelix.preschoolworksheets.alphabets.draw.DrawingPicture;
import com.mimelix.preschoolworksheets.alphabets.draw.GridActivityColoringBook;
import com.mimelix.preschoolworksheets.alphabets.draw.GridActivityColoringBook2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorksheetBooksTest {

    /**
     * Records the sounds played so heard() can be asserted and forget() can clear them.
     */
    private final ChildTaps child = new ChildTaps();

    /**
     * Takes the list child at that index with no scrolling, so it serves only pages already laid
     * out.
     */
    private static View page(GridActivityColoringBook grid, int position) {
        return ((HorizontalListView) grid.findViewById(R.id.hlvCustomList)).getChildAt(position);
    }

    private static View page(GridActivityColoringBook2 grid, int position) {
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        // Scrolling and then idling lets the holder for that position be bound, because
        // findViewHolderForAdapterPosition returns null for positions not laid out.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Renders the view into a bitmap of its own size so two moments of the canvas can be compared
     * with sameAs.
     */
    private static Bitmap picture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void aGridBookPageSpeaksAndOpensOnThatPage() {
        GridActivityColoringBook grid = open(home(), R.id.c2, R.id.iv21, GridActivityColoringBook.class);
        tap(page(grid, 2));
        // The sound for page 2 is entry 2 of soundIds_alpha_objects.
        assertTrue(child.heard(MyConstant.soundIds_alpha_objects[2]));
        DrawActivity draw = next(grid, DrawActivity.class);
        // The drawing screen opens on the page that was tapped and has its bitmap loaded.
        assertEquals(2, MyConstant.selectedImageFromBitmap);
        assertNotNull(((DrawingPicture) draw.findViewById(R.id.draw)).kidBitmap);
    }

    @Test
    public void aGrid2BookPageOpensTheDrawingScreen() {
        GridActivityColoringBook2 grid = open(home(), R.id.c1, R.id.iv11, GridActivityColoringBook2.class);
        tap(page(grid, 1));
        next(grid, DrawActivity.class);
        assertEquals(1, MyConstant.selectedImageFromBitmap);
    }

    @Test
    public void aChildDrawsOnAPageSavesItAndTurnsToTheNext() {
        GridActivityColoringBook grid = open(home(), R.id.c3, R.id.iv31, GridActivityColoringBook.class);
        tap(page(grid, 0));
        DrawActivity draw = next(grid, DrawActivity.class);
        DrawingPicture canvas = draw.findViewById(R.id.draw);
        Bitmap before = picture(canvas);
        // A stroke from (50, 50) to (200, 120) must change at least one pixel of the canvas.
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 200, 120, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200, 120, 0));
        assertFalse(before.sameAs(picture(canvas)));

        // Saving asks for confirmation, and after yes exactly one insert reaches the content
        // resolver.
        tap(draw.findViewById(R.id.save));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertEquals(1, shadowOf(draw.getContentResolver()).getInsertStatements().size());

        // Next moves from page 0 to page 1.
        tap(draw.findViewById(R.id.next));
        assertEquals(1, MyConstant.selectedImageFromBitmap);
    }

    @Test
    public void aServerPageJoinsTheGrid2() throws Exception {
        TestServer.start();
        // Buy choice 1 is the bought state, as in the lock test, so the added pages can open.
        SharedPreference.setBuyChoice(RuntimeEnvironment.getApplication(), 1);
        GridActivityColoringBook2 grid = open(home(), R.id.c2, R.id.iv24, GridActivityColoringBook2.class);
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        int bundled = MyConstant.bitmapIds__alpha_worksheet.length;
        // Polls up to 100 times at 50 ms, about 5 s, idling the main looper each time so results
        // posted there are applied. The server adds two pages after the bundled ones.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < bundled + 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(bundled + 2, list.getAdapter().getItemCount());
        // Index bundled is the first page from the server, and its picture is 400 px wide.
        tap(page(grid, bundled));
        DrawActivity draw = next(grid, DrawActivity.class);
        assertEquals(400, ((DrawingPicture) draw.findViewById(R.id.draw)).kidBitmap.getWidth());
    }

    @Test
    public void aQuickSecondTapOnATileOpensNoSecondBook() {
        Activity home = home();
        open(home, R.id.c2, R.id.cursive_caps, GridActivityColoringBook.class);
        // A second tap on the same tile right after the first must start no second grid, so
        // started() returns null.
        tap(home.findViewById(R.id.cursive_caps));
        assertNull(started(home, GridActivityColoringBook.class));
    }

    @Test
    public void lockedPagesPlayNoUntilTheBookIsBought() {
        GridActivityColoringBook grid = open(home(), R.id.c2, R.id.cursive_caps, GridActivityColoringBook.class);
        // Page 1 of the cursive capitals book shows its lock before a purchase.
        assertEquals(View.VISIBLE, page(grid, 1).findViewById(R.id.lock).getVisibility());
        tap(page(grid, 1));
        assertTrue(child.heard(R.raw.no));
        assertNull(started(grid, DrawActivity.class));

        // the alphabet worksheets give their first six pages
        child.forget();
        GridActivityColoringBook2 grid2 = open(home(), R.id.c2, R.id.iv24, GridActivityColoringBook2.class);
        // Page 6 is the first locked page, and page 5 is the last free one.
        tap(page(grid2, 6));
        assertTrue(child.heard(R.raw.no));
        assertNull(started(grid2, DrawActivity.class));
        tap(page(grid2, 5));
        next(grid2, DrawActivity.class);

        SharedPreference.setBuyChoice(RuntimeEnvironment.getApplication(), 1);
        grid = open(home(), R.id.c2, R.id.cursive_caps, GridActivityColoringBook.class);
        // After buy choice 1 the lock is INVISIBLE and the page opens.
        assertEquals(View.INVISIBLE, page(grid, 1).findViewById(R.id.lock).getVisibility());
        tap(page(grid, 1));
        next(grid, DrawActivity.class);
    }
}
