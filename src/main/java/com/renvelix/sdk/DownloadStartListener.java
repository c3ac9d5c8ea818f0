/*
 * Handles a WebView download request by logging its fields, posting a toast task to the UI thread
 * and handing the URL to DownloadTask together with the activity's imageUrl.
 */
package com.renvelix.sdk;

import android.webkit.DownloadListener;

import com.renvelix.sdk.util.DownloadTask;

class DownloadStartListener implements DownloadListener {
    final JumpActicity activity;
    DownloadStartListener(JumpActicity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Logger.logDebug("url = " + url);
        Logger.logDebug("userAgent = " + userAgent);
        Logger.logDebug("contentDisposition = " + contentDisposition);
        Logger.logDebug("mimetype = " + mimetype);
        Logger.logDebug("contentLength = " + contentLength);
        // The toast check runs before finished is set, so the first start shows it.
        activity.runOnUiThread(new DownloadToastTask(this));
        // finished is a one-shot latch: only the first download start that sees it false launches
        // a DownloadTask, and later starts only log.
        if(!activity.finished) {
            new DownloadTask(activity,activity.imageUrl, null).execute(url);
            activity.finished=true;
        }
    }
}
