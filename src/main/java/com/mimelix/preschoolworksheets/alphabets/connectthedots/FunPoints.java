package com.mimelix.preschoolworksheets.alphabets.connectthedots;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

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
        try (InputStream in = context.getAssets().open(fileName + ".json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            Log.e("FunPoints", "readJSONFromAsset: " + e);
            return null;
        }
    }
}
