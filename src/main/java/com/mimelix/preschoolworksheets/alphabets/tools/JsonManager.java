/*
 * Reads and writes whole text files as UTF-8 inside a named private app directory, which getDir
 * creates when it is missing. Neither method throws on I/O failure: reading gives an empty string
 * and writing gives false.
 */
package com.mimelix.preschoolworksheets.alphabets.tools;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Text files kept in one of the app's private folders (Context.getDir), such as the downloaded
 * catalogues.
 */
public class JsonManager {

    /** The file's text, or "" when it is missing or unreadable. */
    public static String getData(Context context, String dirName, String fileName) {
        File file = new File(context.getDir(dirName, Context.MODE_PRIVATE), fileName);
        if (!file.exists()) {
            return "";
        }
        // The buffer is sized from the file length. The loop reads until the buffer is full or the
        // stream ends early, and only the bytes actually read are decoded.
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("JsonManager", "getData: " + e);
            return "";
        }
    }

    /**
     * Replaces any existing file. The arguments take the file name before the directory, the
     * reverse of getData.
     */
    public static boolean saveData(Context context, String fileName, String dirName, String data) {
        File file = new File(context.getDir(dirName, Context.MODE_PRIVATE), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            Log.e("JsonManager", "saveData: " + e);
            return false;
        }
    }
}
