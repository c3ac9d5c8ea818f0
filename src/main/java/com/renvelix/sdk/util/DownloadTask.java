/*
 * An AsyncTask that downloads urls[0] on a background thread with ClickReporter's shared client
 * and writes it to the app's external Downloads directory. On the main thread it then opens an
 * install intent for the file and calls the listener. Only the first URL passed to execute is
 * used. Any failure returns null, which skips the install intent, but the listener is still
 * called. So the listener hears once per task, whether or not the download worked.
 */
package com.renvelix.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.renvelix.sdk.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a URL to a file, opens the file to install it, then tells its listener.
 */
public class DownloadTask extends AsyncTask<String, Void, File> {
    private final Context context;
    private final String fileName;
    private final OnDownloadFinishListener listener;

    /**
     * @param fileName the file's name, or null for the last part of the URL
     */
    public DownloadTask(Context context, String fileName, OnDownloadFinishListener listener) {
        // Keeping the application context means the task holds no reference to an activity; that
        // is also why the install intent needs FLAG_ACTIVITY_NEW_TASK.
        this.context = context.getApplicationContext();
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    protected File doInBackground(String... urls) {
        // For example, ".../files/app.apk?v=2" gives "app.apk" because the query is not part of
        // the path. A URL with no path segment gives null, which falls back to "download.apk".
        String name = fileName != null ? fileName : Uri.parse(urls[0]).getLastPathSegment();
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name == null ? "download.apk" : name);
        // try-with-resources closes the response, and with it the connection, on every exit path,
        // including the early return.
        try (Response response = ClickReporter.client.newCall(new Request.Builder().url(urls[0]).build()).execute()) {
            if (!response.isSuccessful()) {
                Logger.logError("download failed: " + response.code() + " " + urls[0]);
                return null;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // The loop stops when read returns -1 at the end of the stream; a read of 0 would
                // also stop it.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } catch (IOException | IllegalArgumentException e) {
            Logger.logError("download failed: " + e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // A context that is not an activity can only start an activity with this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        if (listener != null) {
            listener.onDownloadFinish();
        }
    }
}
