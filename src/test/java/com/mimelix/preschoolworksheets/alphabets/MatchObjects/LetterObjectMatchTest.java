/*
 * Checks the letter-to-object line game. A helper fires down, move and up touches on the board
 * from one picture to another, and the tests read the activity's score and imagPos list. A round
 * holds six pictures, each letter at an even index with its object right after it. A new board
 * view and new pictures show that a round was dealt.
 */
package com.mimelix.preschoolworksheets.alphabets.MatchObjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mimelix.preschoolworksheets.alphabets.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Lines between a letter and its object; three right lines deal the next round. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w731dp-h411dp-land")
public class LetterObjectMatchTest {

    /**
     * Moves the main looper clock forward so posted and delayed work, such as dealing a round,
     * runs.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A drag from picture a to picture b (indexes of imagPos: letter 2k, its object 2k+1). */
    private static void line(AlphabetLineMatchActivity game, int a, int b) {
        // The board is looked up on every call because a new round puts a different view in p_lay.
        View board = ((ViewGroup) game.findViewById(R.id.p_lay)).getChildAt(0);
        PosModel from = game.imagPos.get(a), to = game.imagPos.get(b);
        long t = SystemClock.uptimeMillis();
        // The +10 puts the touch inside the picture instead of on its top-left corner, and the
        // move goes halfway across at the start height before the release on the target.
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.getX() + 10, from.getY() + 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, (from.getX() + to.getX()) / 2f, from.getY() + 10, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to.getX() + 10, to.getY() + 10, 0));
    }

    @Test
    public void aLineCountsOnlyBetweenAMatchingPairAndThreePairsDealTheNextRound() {
        AlphabetLineMatchActivity game = Robolectric.buildActivity(AlphabetLineMatchActivity.class).setup().get();
        // 1500 ms lets the first round be dealt before imagPos is read.
        idle(1500);
        assertEquals(6, game.imagPos.size());
        // The first round's picture ids are kept to prove that the next round shares none of them.
        List<Integer> firstRound = new ArrayList<>();
        for (PosModel p : game.imagPos) firstRound.add(p.getImg());
        View board = ((ViewGroup) game.findViewById(R.id.p_lay)).getChildAt(0);

        // Index 0 is the first letter and 3 is the second pair's object, so the score becomes -1.
        // The two right lines that follow bring it to 0, then 1.
        line(game, 0, 3); // a letter to another letter's object
        assertEquals(-1, game.score);
        line(game, 0, 1);
        assertEquals(0, game.score);
        line(game, 3, 2); // from the object back to its letter
        assertEquals(1, game.score);
        idle(3000);
        // With only two of three pairs joined, the same board view is still shown after 3 s.
        assertEquals("two pairs: the round stays", board, ((ViewGroup) game.findViewById(R.id.p_lay)).getChildAt(0));

        line(game, 4, 5);
        // assertNotSame compares view identity, so any freshly dealt board passes even if it looks
        // alike.
        idle(2500); // clap, then the next three pairs
        assertNotSame(board, ((ViewGroup) game.findViewById(R.id.p_lay)).getChildAt(0));
        assertEquals(6, game.imagPos.size());
        for (PosModel p : game.imagPos) assertTrue(!firstRound.contains(p.getImg()));
    }

    @Test
    public void theLastFullRoundOfTheDeckPraisesAndDealsANewDeck() {
        // every sound opens (the host has no media files), and each player is kept to tell its sound
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Each player's shadow is kept in creation order, so getSourceResId later tells which raw
        // sound each one played.
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        AlphabetLineMatchActivity game = Robolectric.buildActivity(AlphabetLineMatchActivity.class).setup().get();
        // Eight rounds of three right lines make 24 pairs in all. The 2500 ms before each round
        // lets the previous round's clap and redeal finish.
        for (int round = 0; round < 8; round++) {
            idle(2500);
            line(game, 0, 1);
            line(game, 2, 3);
            line(game, 4, 5);
        }
        idle(1500);
        List<Integer> sounds = new ArrayList<>();
        for (ShadowMediaPlayer p : players) sounds.add(p.getSourceResId());
        assertTrue(sounds.contains(R.raw.awesome_did_it));
        // One more second lets a new deck deal its first six pictures.
        idle(1000);
        assertEquals(6, game.imagPos.size());
    }
}
