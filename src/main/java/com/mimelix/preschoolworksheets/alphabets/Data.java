package com.mimelix.preschoolworksheets.alphabets;

import com.mimelix.preschoolworksheets.alphabets.create.ColoringBookData;

/**
 * One entry of a colour, pattern or glitter list: the same thing as a colouring book entry.
 */
public class Data extends ColoringBookData {

    public Data(int colorSeq, int imageId, String txt, int colorId) {
        super(colorSeq, imageId, txt, colorId);
    }
}
