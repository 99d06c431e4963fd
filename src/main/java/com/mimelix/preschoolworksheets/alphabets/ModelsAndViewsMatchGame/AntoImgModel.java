package com.mimelix.preschoolworksheets.alphabets.ModelsAndViewsMatchGame;

/**
 * One letter/object pair of the matching game: both images (drawable ids) and both sounds (raw
 * ids).
 */
public class AntoImgModel {

    private final int ano_img;
    private final int ano_o_img;
    private final int ano_sounds;
    private final int ano_o_sounds;

    public AntoImgModel(int ano_img, int ano_o_img, int ano_sounds, int ano_o_sounds) {
        this.ano_img = ano_img;
        this.ano_o_img = ano_o_img;
        this.ano_sounds = ano_sounds;
        this.ano_o_sounds = ano_o_sounds;
    }

    public int getAno_img() {
        return ano_img;
    }

    public int getAno_o_img() {
        return ano_o_img;
    }

    public int getAno_sounds() {
        return ano_sounds;
    }

    public int getAno_o_sounds() {
        return ano_o_sounds;
    }
}
