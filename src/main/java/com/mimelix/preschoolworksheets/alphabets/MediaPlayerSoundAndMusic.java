/*
 * Holds at most one looping player. instializeMusic releases any earlier player before creating a
 * new one from the application context. Start and pause first check the playing state,
 * destroyMusic releases and clears it, and the three do nothing while creation has left no player.
 */
package com.mimelix.preschoolworksheets.alphabets;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * The background music of a screen: one tune, looped, started and paused with the screen.
 */
public class MediaPlayerSoundAndMusic {
    private MediaPlayer music;

    public void instializeMusic(Context context, int rawId) {
        destroyMusic();
        music = MediaPlayer.create(context.getApplicationContext(), rawId);
        if (music != null) {
            music.setLooping(true);
        }
    }

    public void startMainMusic() {
        if (music != null && !music.isPlaying()) {
            music.start();
        }
    }

    public void pauseMainMusic() {
        if (music != null && music.isPlaying()) {
            music.pause();
        }
    }

    public void destroyMusic() {
        if (music != null) {
            music.release();
            music = null;
        }
    }
}
