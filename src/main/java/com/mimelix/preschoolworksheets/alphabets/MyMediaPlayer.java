package com.mimelix.preschoolworksheets.alphabets;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.Random;

/**
 * Plays one short sound at a time: a new sound stops the one before it. A sound that can't be
 * opened is skipped.
 */
public class MyMediaPlayer {
    private static final int[] COLOR_SOUNDS = {R.raw.color_black, R.raw.color_blue, R.raw.color_brown,
            R.raw.color_green, R.raw.color_orange, R.raw.color_pink, R.raw.color_purple, R.raw.color_red,
            R.raw.color_white, R.raw.color_yellow};
    private static final Random RANDOM = new Random();

    private final Context context;
    private MediaPlayer mediaPlayer;

    public MyMediaPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void playSound(int rawId) {
        StopMp();
        mediaPlayer = MediaPlayer.create(context, rawId);
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);
        mediaPlayer.start();
    }

    public void playClickSound() {
        playSound(R.raw.click);
    }

    public int getRandomColorSound() {
        return COLOR_SOUNDS[RANDOM.nextInt(COLOR_SOUNDS.length)];
    }

    public void playColorRandomSound() {
        playSound(getRandomColorSound());
    }

    /** Claps, unless the applause is already playing (a view may ask on every frame). */
    public void speakApplause() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                return;
            }
        } catch (IllegalStateException released) {
            // a finished sound releases its player
        }
        playSound(R.raw.clap);
    }

    public void StopMp() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.stop();
        } catch (IllegalStateException released) {
            // a finished sound releases its player
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
