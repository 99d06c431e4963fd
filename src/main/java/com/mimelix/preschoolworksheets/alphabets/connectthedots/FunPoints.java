package com.mimelix.preschoolworksheets.alphabets.connectthedots;

import android.content.Context;

import com.mimelix.preschoolworksheets.alphabets.DataFile;

/**
 * The connect-the-dots figures: the asset "<name>.json" of the chosen set ("ctdeasy", "ctdhard")
 * holds {"ImageFigure": [figure of picture 1, figure of picture 2, ...]}, each figure
 * {"point0": {"posX", "posY", "sequenceNo"}, ...} with positions in 0..1 of the picture.
 */
public class FunPoints {
    private static String fileName;

    public static void setFileName(String name) {
        fileName = name;
    }

    /** The chosen asset's text, or null when it can't be read. */
    public static String readJSONFromAsset(Context context) {
        return DataFile.readAsset(context, fileName + ".json");
    }
}
