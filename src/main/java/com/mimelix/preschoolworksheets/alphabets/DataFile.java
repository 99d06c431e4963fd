package com.mimelix.preschoolworksheets.alphabets;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * JSON assets as text, among them the tracing figures: one asset holding the strokes of every
 * capital letter, small letter and number ("CapsLetter", "SmallLetter", "Numbers").
 */
public class DataFile {
    private static final String TRACING_ASSET = "tracing.json";

    /** The tracing asset's text, or null when it can't be read. */
    public static String readJSONFromAsset(Context context) {
        return readAsset(context, TRACING_ASSET);
    }

    /** An asset's text, or null when it can't be read. */
    public static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            Log.e("DataFile", "readAsset " + name + ": " + e);
            return null;
        }
    }
}
