/*
 * insertImage is the entry point: it hands the work to store and, when store answers null, shows a
 * short toast before passing the null back. insertImageOriginal runs the same call with the
 * context's own resolver and turns the address into true or false. store inserts a MediaStore row
 * described by ContentValues, then streams the bitmap into that row as PNG. Once the row exists,
 * any later failure deletes it again, so a failed save leaves no empty gallery entry.
 */
package com.mimelix.preschoolworksheets.alphabets;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.OutputStream;

/**
 * Saves pictures to the device's photo gallery (MediaStore), as PNG files under Pictures/.
 */
public class CapturePhotoUtils {
    private static final String TAG = "CapturePhotoUtils";

    /**
     * Returns the new picture's address, or null when it could not be saved; then the child is
     * told so. The save buttons call it on the main thread.
     */
    public static String insertImage(Context context, ContentResolver resolver, Bitmap bitmap,
                                     String title, String description) {
        String address = store(context, resolver, bitmap, title, description);
        if (address == null) {
            Toast.makeText(context, R.string.picture_not_saved, Toast.LENGTH_SHORT).show();
        }
        return address;
    }

    private static String store(Context context, ContentResolver resolver, Bitmap bitmap,
                                String title, String description) {
        if (bitmap == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, title);
        // The current milliseconds keep names distinct, so two saves titled "tracing" become two
        // files, tracing_<millis>.png each.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title + "_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.DESCRIPTION, description);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // DATE_ADDED is kept in seconds while DATE_TAKEN below is in milliseconds, hence the
        // division here only.
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        // The RELATIVE_PATH column exists from Android 10 on; older releases get no folder here
        // and the provider places the file itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name));
        }
        // Declared outside the try so the catch can delete a row that was already inserted before
        // the failure.
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // PNG is lossless, so the quality of 100 is ignored; a missing stream or a failed
                // compress deletes the new row and reports null.
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    resolver.delete(uri, null, null);
                    return null;
                }
            }
            return uri.toString();
        } catch (Exception e) {
            Log.e(TAG, "insertImage: " + e);
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return null;
        }
    }

    public static boolean insertImageOriginal(Context context, Bitmap bitmap, String title, String description) {
        return insertImage(context, context.getContentResolver(), bitmap, title, description) != null;
    }
}
