package com.mimelix.preschoolworksheets.alphabets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LetterTracingActivityTest {

    private LetterTracingActivity activity;
    private RelativeLayout container;
    private LetterCanvas canvas;

    /** Sets what the grid sets for a tracing book, then opens the tracing screen. */
    private void open(String key, int letter, int count) throws Exception {
        MyConstant.current_list_key = key;
        MyConstant.allFigures = new JSONObject(DataFile.readJSONFromAsset(RuntimeEnvironment.getApplication()))
                .getJSONArray(key);
        MyConstant.selectedImageFromBitmap = letter;
        MyConstant.maxUnlocked = count;
        activity = Robolectric.buildActivity(LetterTracingActivity.class, new Intent().putExtra("paid", false)).setup().get();
        container = activity.findViewById(R.id.letterContainer);
        canvas = (LetterCanvas) container.getChildAt(0);
        draw();
    }

    private void draw() {
        shadowOf(Looper.getMainLooper()).idle();
        canvas.draw(new Canvas(Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private void touch(int action, float x, float y) {
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * canvas.getWidth(), y * canvas.getHeight(), 0));
        draw();
    }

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
    public void tracingEachLetterAndNumberCompletesItAndNextMovesOn() throws Exception {
        String[] keys = {"CapsLetter", "SmallLetter", "Numbers"};
        int[] counts = {26, 26, 10};
        for (int k = 0; k < keys.length; k++) {
            open(keys[k], 0, counts[k]);
            for (int letter = 0; letter < counts[k]; letter++) {
                String which = keys[k] + " " + letter;
                assertNull(which, container.getAnimation());
                // the hand shows the way
                assertEquals(which, View.VISIBLE, container.getChildAt(2).getVisibility());
                trace(MyConstant.allFigures.getJSONArray(letter));
                assertTrue(which, canvas.isDrawingComplete);
                // onLetterFilled cheers with the container's animation
                assertNotNull(which, container.getAnimation());
                if (letter < counts[k] - 1) {
                    activity.findViewById(R.id.next).performClick();
                    draw();
                    assertEquals(letter + 1, MyConstant.selectedImageFromBitmap);
                    assertFalse(canvas.isDrawingComplete);
                }
            }
        }
        activity.findViewById(R.id.save).performClick();
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void aTouchOffThePathDoesNotAdvance() throws Exception {
        open("CapsLetter", 0, 26);
        JSONArray stroke = MyConstant.allFigures.getJSONArray(0).getJSONArray(0);
        // A starts at its apex; the child starts at the bottom right corner instead
        touch(MotionEvent.ACTION_DOWN, 0.95f, 0.95f);
        for (int i = 1; i < stroke.length(); i++)
            touch(MotionEvent.ACTION_MOVE, (float) stroke.getJSONObject(i).getDouble("posX"), (float) stroke.getJSONObject(i).getDouble("posY"));
        assertEquals(-1, canvas.previousPos);
        assertEquals(0, canvas.currentPos);
    }
}
