package com.mimelix.preschoolworksheets.alphabets;

/**
 * One puzzle entry of the jigsaw games: a picture (drawable id) and the sound (raw id) played
 * when its round is solved.
 */
public class Pair {

    private final int image;
    private final int sound;

    public Pair(int image, int sound) {
        this.image = image;
        this.sound = sound;
    }

    public int getImage() {
        return image;
    }

    public int getSound() {
        return sound;
    }

    @Override
    public String toString() {
        return "Pair{image=" + image + ", sound=" + sound + "}";
    }
}
