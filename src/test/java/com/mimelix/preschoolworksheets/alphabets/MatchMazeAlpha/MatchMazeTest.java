/*
 * Drives one alphabet match maze under Robolectric. It sets the shared static level and picture
 * position, builds the maze screen directly, and prepares its game view. It then drags a pointer
 * through corridor points given as fractions of the maze picture, and checks that the level
 * counter moved on while the screen stayed open.
 */
package com.mimelix.preschoolworksheets.alphabets.MatchMazeAlpha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.mimelix.preschoolworksheets.alphabets.Drag;
import com.mimelix.preschoolworksheets.alphabets.MyConstant;
import com.mimelix.preschoolworksheets.alphabets.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Match mazes, started by intent as no tile starts them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class MatchMazeTest {

    @Test
    public void reachingTheRewardBoxAdvancesTheLevel() {
        // Both counters are static state that the screen reads as it is built, so they are set
        // before setup() so that the first level and first picture are loaded.
        MyConstant.mazeLevel = 0;
        MyConstant.MAZE_POS = 0;
        ActivityController<MazeActivityAlpha> screen = Robolectric.buildActivity(MazeActivityAlpha.class).setup();
        // The game view is the first child of maze_parent, and Drag.draw runs on it before any
        // drag.
        MazeGame game = (MazeGame) ((ViewGroup) screen.get().findViewById(R.id.maze_parent)).getChildAt(0);
        Drag.draw(game);

        // linemaze_1 (800 x 600): from the entrance under the letter to the box by its picture
        Drag.through(game, new float[][]{{200 / 800f, 220 / 600f}, {200 / 800f, 300 / 600f},
                {400 / 800f, 300 / 600f}, {400 / 800f, 155 / 600f}, {675 / 800f, 155 / 600f}});
        // Advancing the main looper clock by 5 s runs the delayed steps that follow reaching the
        // box, before the level is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The level goes from 0 to 1, and the screen must not be finishing so the next level plays
        // in it.
        assertEquals(1, MyConstant.mazeLevel);
        assertFalse(screen.get().isFinishing());
    }
}
