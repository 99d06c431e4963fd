/*
 * Runs the how-to-draw flow end to end. It starts the test server, adds the learndraw split's
 * assets and opens the gallery from the home screen. It then waits for a downloaded lesson to join
 * the bundled ones, opens the first tile's lesson, steps forward once and draws a stroke on the
 * board. The wait loop sleeps the test thread and also idles the main looper, so work on other
 * threads and work posted to the main thread can both move on.
 */
package com.mimelix.preschoolworksheets.alphabets.learndraw.how_to_draw;

import static com.mimelix.preschoolworksheets.alphabets.learndraw.LearnDrawHost.idle;
import static com.mimelix.preschoolworksheets.alphabets.learndraw.LearnDrawHost.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.ChildTaps;
import com.mimelix.preschoolworksheets.alphabets.TestServer;
import com.mimelix.preschoolworksheets.alphabets.learndraw.LearnDrawHost;
import com.mimelix.preschoolworksheets.alphabets.learndraw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class HowToDrawTest {

    @Test
    public void aLessonOfTheGalleryIsDrawnStepByStep() throws Exception {
        TestServer.start();
        // The split is added before any LearnDraw screen is opened.
        LearnDrawHost.addSplit();
        HowToDrawGalleryActivity gallery = ChildTaps.open(ChildTaps.home(), com.mimelix.preschoolworksheets.alphabets.R.id.btnColor,
                com.mimelix.preschoolworksheets.alphabets.R.id.iv55, HowToDrawGalleryActivity.class);
        // the server's lesson is downloaded and joins the 14 bundled ones
        for (int wait = 0; wait < 100 && HowToDrawGalleryActivity.list.size() < 15; wait++) {
            // The loop runs at most 100 rounds of 100 ms, about 10 s, and stops as soon as the
            // list holds 15 entries.
            Thread.sleep(100);
            idle(100);
        }
        // HowToDrawGalleryActivity.list is static, and its 15th entry, at index 14, must be the
        // one that is not local.
        assertEquals(15, HowToDrawGalleryActivity.list.size());
        assertFalse(HowToDrawGalleryActivity.list.get(14).isLocal());

        RecyclerView tiles = gallery.findViewById(R.id.recyclerView);
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = ChildTaps.started(gallery, HowToDrawActivity.class);
        assertNotNull(intent);

        HowToDrawActivity lesson = Robolectric.buildActivity(HowToDrawActivity.class, intent).setup().get();
        idle(100);
        TextView step = lesson.findViewById(R.id.step);
        // The label reads current over total; one tap on forward turns 1 / 7 into 2 / 7.
        assertEquals("1 / 7", step.getText().toString());
        assertNotNull(((ImageView) lesson.findViewById(R.id.reference)).getDrawable());
        lesson.findViewById(R.id.forward).performClick();
        assertEquals("2 / 7", step.getText().toString());

        // the child's stroke stays on the board
        DrawingBoard board = lesson.findViewById(R.id.drawing_board);
        // The stroke runs 50 px above the bottom edge, from x 100 to x 300, so it assumes the
        // board is more than 300 px wide.
        int y = board.getHeight() - 50;
        touch(board, MotionEvent.ACTION_DOWN, 100, y);
        touch(board, MotionEvent.ACTION_MOVE, 200, y);
        touch(board, MotionEvent.ACTION_UP, 300, y);
        // A draw onto a throwaway canvas runs the board's draw pass, and the check then reads the
        // board's own canvasBitmap at the stroke's middle.
        board.draw(new Canvas(Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888)));
        // The check only requires the pixel to be some colour other than white.
        assertNotEquals(Color.WHITE, board.canvasBitmap.getPixel(200, y));
    }
}
