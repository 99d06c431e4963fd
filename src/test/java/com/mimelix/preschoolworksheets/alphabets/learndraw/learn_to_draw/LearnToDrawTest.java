/*
 * Holds two tests of the trace-then-colour flow. The first opens the first gallery tile and steps
 * through the tutorial. For up to five strokes it lets each stroke's animation play, reads the
 * dots that the view exposes in pointList and drags a finger through them, until the view sets
 * isComplete. It then waits for the colouring screen to start and checks the static
 * LearnToDrawActivity.picture. The second test sets that static picture itself, so colouring and
 * saving are tested without tracing. setUp adds the learndraw split before each test.
 */
package com.mimelix.preschoolworksheets.alphabets.learndraw.learn_to_draw;

import static com.mimelix.preschoolworksheets.alphabets.learndraw.LearnDrawHost.idle;
import static com.mimelix.preschoolworksheets.alphabets.learndraw.LearnDrawHost.touch;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.ChildTaps;
import com.mimelix.preschoolworksheets.alphabets.learndraw.R;
import com.mimelix.preschoolworksheets.alphabets.learndraw.LearnDrawHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LearnToDrawTest {

    @Before
    public void setUp() throws Exception {
        // JUnit runs this before each test, so each test finds the split's assets already added.
        LearnDrawHost.addSplit();
    }

    private static View tile(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The idle lets the list lay out its children first; otherwise the holder lookup gives
        // null.
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void followingTheStrokesFinishesTheDrawingAndOpensColouring() throws Exception {
        Activity gallery = ChildTaps.open(ChildTaps.home(), com.mimelix.preschoolworksheets.alphabets.R.id.btnConnect,
                com.mimelix.preschoolworksheets.alphabets.R.id.iv64, LearnToDrawGalleryActivity.class);
        tile(gallery, 0).findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.imageViewInside).performClick();
        Intent intent = ChildTaps.started(gallery, LearnToDrawActivity.class);
        assertNotNull(intent);

        LearnToDrawActivity trace = Robolectric.buildActivity(LearnToDrawActivity.class, intent).setup().get();
        // The tutorial is stepped on with next and then closed with tick, before any tracing.
        trace.findViewById(R.id.tutorial_next).performClick();
        trace.findViewById(R.id.tutorial_tick).performClick();
        DrawingView_ScaleSupport view = trace.findViewById(R.id.drawingCanvas);
        // One canvas, sized once from the view's measured size, is reused for every frame drawn in
        // the loop.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        idle(1000);
        // The loop stops once isComplete is set; the cap of five strokes makes a drawing that
        // never completes fail at the assertTrue below instead of looping on.
        for (int stroke = 0; stroke < 5 && !view.isComplete; stroke++) {
            idle(15000); // the stroke's animation, then its dots
            view.draw(canvas);
            // The dots are copied, so the loop's iteration does not follow any change the touches
            // make to pointList.
            List<DrawPoints> dots = new ArrayList<>(view.pointList);
            if (stroke == 0) { // part of the stroke, then Hint: the hand moves to the first dot left
                // This is a partial trace: down on dot 0, a move to dot 1, then a lift.
                touch(view, MotionEvent.ACTION_DOWN, dots.get(0).drawX, dots.get(0).drawY);
                touch(view, MotionEvent.ACTION_MOVE, dots.get(1).drawX, dots.get(1).drawY);
                touch(view, MotionEvent.ACTION_UP, dots.get(1).drawX, dots.get(1).drawY);
                trace.findViewById(R.id.hint).performClick();
                ImageView hand = trace.findViewById(R.id.hand);
                // The hint shows the hand and starts its frame animation, and both are asserted
                // here.
                assertEquals(View.VISIBLE, hand.getVisibility());
                assertTrue(((AnimationDrawable) hand.getDrawable()).isRunning());
                idle(1000);
            }
            // After the hint, the full trace starts again from dot 0.
            touch(view, MotionEvent.ACTION_DOWN, dots.get(0).drawX, dots.get(0).drawY);
            for (DrawPoints dot : dots) {
                touch(view, MotionEvent.ACTION_MOVE, dot.drawX, dot.drawY);
                view.draw(canvas); // a frame: the finger's line goes into the drawing
            }
            // Lifting at the last dot ends the stroke.
            touch(view, MotionEvent.ACTION_UP, dots.get(dots.size() - 1).drawX, dots.get(dots.size() - 1).drawY);
            idle(1000);
        }
        assertTrue(view.isComplete);
        idle(3000); // the confetti, then the drawing is turned into the picture to colour
        Intent next = null;
        // The loop polls for up to 600 rounds of 100 ms, about 60 s, for the start of
        // ColoringActivity, while the test thread sleeps and the main looper idles.
        for (int wait = 0; wait < 600 && next == null; wait++) {
            Thread.sleep(100);
            idle(100);
            next = ChildTaps.started(trace, ColoringActivity.class);
        }
        assertNotNull(next);
        // white became transparent, the child's strokes stay
        Bitmap picture = LearnToDrawActivity.picture;
        // The top-left corner must be fully transparent.
        assertEquals(Color.TRANSPARENT, picture.getPixel(0, 0));
        int strokes = 0;
        // Every second pixel in each direction is sampled, a quarter of the bitmap, and the loop
        // counts the samples whose alpha is above 0.
        for (int x = 0; x < picture.getWidth(); x += 2)
            for (int y = 0; y < picture.getHeight(); y += 2)
                if (Color.alpha(picture.getPixel(x, y)) > 0) strokes++;
        assertTrue(strokes > 100);
    }

    @Test
    public void colouringAndSavingWorks() {
        // the traced drawing: one black line down the middle, transparent elsewhere
        Bitmap outline = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // Columns 195 to 204, ten pixels wide, are painted over the full 300 px height of the 400
        // px wide bitmap, so the line sits at the middle.
        for (int x = 195; x < 205; x++)
            for (int y = 0; y < 300; y++)
                outline.setPixel(x, y, Color.BLACK);
        // ColoringActivity is built without an intent, so its input comes from this static field.
        LearnToDrawActivity.picture = outline;
        ColoringActivity colouring = Robolectric.buildActivity(ColoringActivity.class).setup().get();
        idle(100);
        DrawingPicture page = colouring.findViewById(R.id.drawView);

        // blue from the palette, then a stroke across the line
        RecyclerView palette = colouring.findViewById(R.id.color_recycler_view);
        // Palette position 5 is expected to give R.color.cblue, which is checked below.
        palette.findViewHolderForAdapterPosition(5).itemView.findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.imageview).performClick();
        int w = page.getWidth(), h = page.getHeight();
        // The stroke runs across at half height, from a quarter to three quarters of the page
        // width, so it crosses the middle.
        touch(page, MotionEvent.ACTION_DOWN, w / 4f, h / 2f);
        touch(page, MotionEvent.ACTION_MOVE, w / 2f, h / 2f);
        touch(page, MotionEvent.ACTION_UP, 3 * w / 4f, h / 2f);
        Bitmap shown = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(shown));
        int blue = colouring.getColor(com.mimelix.preschoolworksheets.alphabets.R.color.cblue);
        // A third of the width lies on the stroke and left of the line, so it must show the
        // colour.
        assertEquals(blue, shown.getPixel(w / 3, h / 2));
        assertEquals(Color.BLACK, shown.getPixel(w / 2, h / 2)); // the drawing's line stays over the colour
        // A quarter of the height lies off the stroke, so the page stays white there.
        assertEquals(Color.WHITE, shown.getPixel(w / 3, h / 4));

        // save: the dialog's yes puts the picture into the photo gallery
        colouring.findViewById(R.id.save).performClick();
        // The save dialog is found as the latest dialog shown, and its yes button is clicked.
        ShadowDialog.getLatestDialog().findViewById(com.mimelix.preschoolworksheets.alphabets.R.id.yes).performClick();
        idle(500);
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(colouring.getContentResolver()).getInsertStatements();
        // Exactly one insert must be recorded, and it must target the external images collection.
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
    }
}
