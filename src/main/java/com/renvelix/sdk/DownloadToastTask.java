/*
 * Runnable posted to the UI thread that shows a long toast only while the listener's activity has
 * not yet set finished.
 */
package com.renvelix.sdk;

import android.widget.Toast;

class DownloadToastTask implements Runnable{
    final DownloadStartListener listener;
    DownloadToastTask(DownloadStartListener listener) {
        this.listener =listener;
    }

    @Override
    public void run() {
        if(!listener.activity.finished)
            Toast.makeText(listener.activity,"正在下载...", Toast.LENGTH_LONG).show();
    }
}
