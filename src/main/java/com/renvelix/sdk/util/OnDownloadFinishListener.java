/*
 * DownloadTask calls this on the main thread once a download ends, whether it succeeded or not.
 */
package com.renvelix.sdk.util;

public interface OnDownloadFinishListener {
    void onDownloadFinish();
}
