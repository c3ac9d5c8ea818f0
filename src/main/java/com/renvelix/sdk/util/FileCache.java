/*
 * Keeps one JSON text file at renvelix/ad_cache.json under the external storage root. save creates
 * the directory and overwrites the whole file in UTF-8. readCache returns the whole file as text,
 * or null on an IOException. hasCache reports whether the path is a regular file. The tests show
 * the file holding an "init" object and a "save" object with a "day".
 */
package com.renvelix.sdk.util;

import android.os.Environment;

import com.renvelix.sdk.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The saved init data and counts, in a file on the external storage.
 */
public final class FileCache {
    private FileCache() {
    }

    static File cacheFile() {
        return new File(Environment.getExternalStorageDirectory(), "renvelix/ad_cache.json");
    }

    public static boolean hasCache() {
        return cacheFile().isFile();
    }

    public static String readCache() {
        File file = cacheFile();
        // The buffer is sized from the file's length at this moment, and the loop keeps only the n
        // bytes actually read. For a missing file the length is 0 and FileInputStream throws
        // FileNotFoundException, so readCache returns null.
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int n = 0;
            while (n < data.length) {
                int read = in.read(data, n, data.length - n);
                if (read < 0) {
                    break;
                }
                n += read;
            }
            return new String(data, 0, n, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static void save(String data) {
        File file = cacheFile();
        // The result of mkdirs is ignored; if the directory can't be made, opening the stream
        // fails and the IOException is logged.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.logError("save cache failed: " + e);
        }
    }
}
