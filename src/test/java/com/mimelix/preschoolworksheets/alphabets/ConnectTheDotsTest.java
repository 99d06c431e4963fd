/*
 * Drives the connect-the-dots screens the way a child would, through ChildTaps: the Connect tab, a
 * level tile, then the gallery's first picture. It then taps or drags on the dots view at
 * fractions of its size taken from HOUSE and STAR. Frames are drawn by hand with Drag.draw, and
 * each test checks the sparkle sound or the colouring bar that appears once a figure is closed.
 * Other tests cover dots out of order, the hint setting off, a picture missing on disk, and served
 * pictures that appear locked in the gallery.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.connectthedots.CTDDrawActivity;
import com.mimelix.preschoolworksheets.alphabets.connectthedots.CTDDrawingPicture;
import com.mimelix.preschoolworksheets.alphabets.connectthedots.CTDGallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Connect the dots, easy (tap) and hard (drag), from the Connect tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectTheDotsTest {

    // the figures of ctd_easy_1 (a house) and ctd_hard_1 (a star), as assets/ctdeasy.json and ctdhard.json hold them
    private static final float[][] HOUSE = {{0.5f, 0.12f}, {0.78f, 0.42f}, {0.78f, 0.88f}, {0.22f, 0.88f}, {0.22f, 0.42f}};
    /**
     * Dot coordinates as fractions of the view's width and height, in drawing order. The hard
     * figure is joined by a single drag through them.
     */
    private static final float[][] STAR = {{0.5f, 0.12f}, {0.575f, 0.382f}, {0.785f, 0.396f}, {0.621f, 0.573f},
            {0.676f, 0.844f}, {0.5f, 0.69f}, {0.324f, 0.844f}, {0.379f, 0.573f}, {0.215f, 0.396f}, {0.425f, 0.382f}};

    /**
     * A fresh ChildTaps for each test installs the sound listener, so heard sees only this test's
     * sounds.
     */
    private final ChildTaps child = new ChildTaps();

    /**
     * Opens the given level tile from the Connect tab, then the first picture in its gallery.
     */
    private static CTDDrawActivity picture(int tile) {
        CTDGallery gallery = open(home(), R.id.btnConnect, tile, CTDGallery.class);
        RecyclerView list = gallery.findViewById(R.id.ctd_recyclerView);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        return next(gallery, CTDDrawActivity.class);
    }

    private static View dots(CTDDrawActivity screen) {
        // The dots view is the first child of ctdd_canvas_parent, and it is drawn once before any
        // touch is sent.
        View dots = ((ViewGroup) screen.findViewById(R.id.ctdd_canvas_parent)).getChildAt(0);
        Drag.draw(dots);
        return dots;
    }

    /** Taps a dot, then lets the pencil draw its line (20 frames a line). */
    private static void tapDot(View dots, float[] dot) {
        // Positions are scaled by the view's current size, so they follow its layout on this
        // screen.
        Drag.send(dots, MotionEvent.ACTION_DOWN, dot[0] * dots.getWidth(), dot[1] * dots.getHeight());
        Drag.send(dots, MotionEvent.ACTION_UP, dot[0] * dots.getWidth(), dot[1] * dots.getHeight());
        // 25 frames leave a margin over the 20 frames a line needs.
        for (int frame = 0; frame < 25; frame++)
            Drag.draw(dots);
    }

    /** Taps a dot, then draws only the frames that the view asks for. */
    private static void tapDotDrawnOnRequest(View dots, float[] dot) {
        Drag.send(dots, MotionEvent.ACTION_DOWN, dot[0] * dots.getWidth(), dot[1] * dots.getHeight());
        Drag.send(dots, MotionEvent.ACTION_UP, dot[0] * dots.getWidth(), dot[1] * dots.getHeight());
        // Draws only while the view keeps invalidating itself, up to 50 frames, so the test fails
        // if the pencil stops asking for frames with the hint off.
        for (int frame = 0; frame < 50 && shadowOf(dots).wasInvalidated(); frame++) {
            shadowOf(dots).clearWasInvalidated();
            Drag.draw(dots);
        }
    }

    private static boolean colouring(CTDDrawActivity screen) {
        // The colouring bar's top row becomes visible once the figure is closed.
        return screen.findViewById(R.id.ctdd_top_l1).getVisibility() == View.VISIBLE;
    }

    @Test
    @Config(qualifiers = "w800dp-h495dp-land-mdpi")
    public void tappingTheDotsInOrderRevealsThePictureToColour() {
        // ctd_easy_1 is 660 x 495, so scaling it to this screen's height leaves it as it is
        CTDDrawActivity screen = picture(R.id.iv62);
        View dots = dots(screen);
        for (int i = 1; i < HOUSE.length; i++)
            tapDot(dots, HOUSE[i]);
        tapDot(dots, HOUSE[0]);
        idle();

        // The sparkle sound and the colouring bar both mark a closed figure.
        assertTrue(child.heard(R.raw.random_effect_sparkle));
        assertTrue(colouring(screen));
        CTDDrawingPicture colour = (CTDDrawingPicture) ((ViewGroup) screen.findViewById(R.id.canvas_container)).getChildAt(0);
        // The colouring view's bitmap must still be live once the screen switches to colouring.
        assertFalse(colour.kidBitmap.isRecycled());
    }

    @Test
    public void withTheHintOffThePencilStillDrawsEachLine() {
        // commit writes synchronously, so the hint setting is stored before the screen opens and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("dotssettings", Context.MODE_PRIVATE)
                .edit().putBoolean(MyConstant.DOTS_HINT_STATUS, false).commit();
        CTDDrawActivity screen = picture(R.id.iv62);
        View dots = dots(screen);
        // Only dots 1 to 4 are tapped, each drawn only as far as the view asks.
        for (int i = 1; i < HOUSE.length; i++)
            tapDotDrawnOnRequest(dots, HOUSE[i]);
        idle();
        assertTrue(colouring(screen));
    }

    @Test
    public void aDotOutOfTurnDoesNotCount() {
        View dots = dots(picture(R.id.iv62));
        CTDDrawActivity screen = (CTDDrawActivity) dots.getContext();
        // 1 to 3, 4, 5 skipping 2: no line is drawn and the figure stays open
        for (int i = 2; i < HOUSE.length; i++)
            tapDot(dots, HOUSE[i]);
        idle();
        // GONE is the colouring bar's state while the figure is still open.
        assertEquals(View.GONE, screen.findViewById(R.id.ctdd_top_l1).getVisibility());

        // Tapping 1 to 4 in order afterwards still completes the figure, so the wrong taps left
        // nothing behind.
        for (int i = 1; i < HOUSE.length; i++)
            tapDot(dots, HOUSE[i]);
        // Extra frames let the last line finish drawing.
        for (int frame = 0; frame < 25; frame++)
            Drag.draw(dots);
        idle();
        assertTrue(colouring(screen));
    }

    @Test
    public void draggingThroughTheDotsClosesTheHardFigure() {
        // iv63 opens the hard level, where the figure is drawn with one drag.
        CTDDrawActivity screen = picture(R.id.iv63);
        View dots = dots(screen);
        Drag.through(dots, STAR);
        Drag.draw(dots);
        Drag.draw(dots);
        idle();
        assertTrue(child.heard(R.raw.random_effect_sparkle));
        assertTrue(colouring(screen));
        // the finished figure asks for no further frame, each of which would clap again
        shadowOf(dots).clearWasInvalidated();
        Drag.draw(dots);
        assertFalse(shadowOf(dots).wasInvalidated());
    }

    @Test
    public void aServedPictureMissingOnDiskClosesItsPage() {
        // Position 4 names a served picture whose file isn't on disk; the activity must finish
        // itself during setup.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CTDDrawActivity.class).putExtra("position", 4);
        assertTrue(Robolectric.buildActivity(CTDDrawActivity.class, start).setup().get().isFinishing());
    }

    @Test
    public void servedPicturesJoinTheGalleryLockedUntilBought() throws Exception {
        // TestServer serves the catalogue; the gallery lists the served picture only once it
        // arrives, so the test waits on the item count.
        TestServer.start();
        CTDGallery gallery = open(home(), R.id.btnConnect, R.id.iv62, CTDGallery.class);
        RecyclerView list = gallery.findViewById(R.id.ctd_recyclerView);
        // The served picture is the fourth item, at position 3.
        TestServer.await("connect_easy1/4.png listed", () -> list.getAdapter().getItemCount() == 4);
        list.scrollToPosition(3);
        idle();
        View served = list.findViewHolderForAdapterPosition(3).itemView;
        // A served picture shows its lock while nothing is bought.
        assertEquals(View.VISIBLE, served.findViewById(R.id.lock).getVisibility());
        tap(served);
        // started drains the queue of started screens and returns null, so the locked tile opened
        // no drawing screen.
        assertNull(started(gallery, CTDDrawActivity.class));
    }
}
