/*
 * Reaches the first maze from the home screen's Maze tab through its gallery, using the ChildTaps
 * helpers to tap views and pick up started screens. It then drags through the maze picture with
 * points given as fractions of its size. The checks cover the shared MAZE_POS, whether the screen
 * is finishing after a good path and after a drag into a wall, and that a picture already as tall
 * as the screen is not recycled.
 */
package com.mimelix.preschoolworksheets.alphabets;

import static com.mimelix.preschoolworksheets.alphabets.ChildTaps.home;
import static com.mimelix.preschoolworksheets.alphabets.ChildTaps.next;
import static com.mimelix.preschoolworksheets.alphabets.ChildTaps.open;
import static com.mimelix.preschoolworksheets.alphabets.ChildTaps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mimelix.preschoolworksheets.alphabets.maze.MazeActivity;
import com.mimelix.preschoolworksheets.alphabets.maze.MazeGallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** Mazes from the Maze tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MazesTest {

    // maze_easy_1: entrance top left, exit bottom right, the corridor between them through cell centres
    private static final float[][] EASY_1 = {{0.1154f, 0.1429f}, {0.1154f, 0.8571f}, {0.5f, 0.8571f},
            {0.5f, 0.1429f}, {0.8846f, 0.1429f}, {0.8846f, 0.619f}, {0.6923f, 0.619f}, {0.6923f, 0.8571f}, {0.8846f, 0.8571f}};

    /**
     * Answers heard() for the sounds played while a test runs.
     */
    private final ChildTaps child = new ChildTaps();

    /**
     * Goes from home through the Maze tab button and tile iv72 to the gallery, taps its first
     * item, and returns the maze screen that tap started.
     */
    private static MazeActivity maze() {
        MazeGallery gallery = open(home(), R.id.btnMaze, R.id.iv72, MazeGallery.class);
        RecyclerView list = gallery.findViewById(R.id.maze_recyclerView);
        // findViewHolderForAdapterPosition gives null for an item that is not laid out, so
        // position 0 is used because it is on screen at once.
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        return next(gallery, MazeActivity.class);
    }

    private static View game(MazeActivity screen) {
        // The game is the first child of maze_parent, and Drag.draw runs on it before the tests
        // drag.
        View game = ((ViewGroup) screen.findViewById(R.id.maze_parent)).getChildAt(0);
        Drag.draw(game);
        return game;
    }

    @Test
    public void aDragAlongTheCorridorToTheExitEndsTheMazeWithBalloons() {
        MazeActivity screen = maze();
        Drag.through(game(screen), EASY_1);
        // Five seconds lets the end-of-maze balloons fly and the screen close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals("the next maze", 1, MyConstant.MAZE_POS);
        // the screen closes when the balloons have flown
        assertTrue(screen.isFinishing());
    }

    @Test
    @Config(qualifiers = "w800dp-h420dp-land-mdpi")
    public void aMazePictureAsHighAsTheScreenOpensUnscaled() {
        // maze_easy_1 is 520 x 420, so scaling it to the screen's height changes nothing
        game(maze());
        // Under mdpi, 420 dp is exactly 420 px, which equals the picture's height, so the bitmap
        // kept in MAZE_BITMAP must still be usable.
        assertFalse(MyConstant.MAZE_BITMAP.isRecycled());
    }

    @Test
    public void aDragThroughTheWallsStopsAtTheFirstOne() {
        MazeActivity screen = maze();
        View game = game(screen);
        // A straight line from the entrance to the exit runs into a wall.
        Drag.through(game, new float[][]{EASY_1[0], EASY_1[EASY_1.length - 1]});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The wall sound plays, the position stays at the first maze, and the screen stays open.
        assertTrue(child.heard(R.raw.colortouch1));
        assertEquals(0, MyConstant.MAZE_POS);
        assertFalse(screen.isFinishing());
    }
}
