/*
 * Logs full-screen video events under the activity's tag with a showVideoAD prefix, covering load,
 * cache, show, skip, completion and close.
 */
package com.renvelix.sdk;

import android.util.Log;

import com.renvelix.sdk.interfaces.VideoADListener;

class VideoAdCallback implements VideoADListener {
    final testActivity activity;

    VideoAdCallback(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShow() {
        Log.d(activity.tag, "showVideoAD onAdShow");
    }

    @Override
    public void onVideoComplete() {
        Log.d(activity.tag, "showVideoAD onVideoComplete");
    }

    /**
     * The error code and message are both dropped; only the fact of an error is logged.
     */
    @Override
    public void onError(int code, String msg) {
        Log.d(activity.tag, "showVideoAD onError");
    }

    @Override
    public void onFullScreenVideoAdLoad() {
        Log.d(activity.tag, "showVideoAD onFullScreenVideoAdLoad");
    }

    @Override
    public void onFullScreenVideoCached() {
        Log.d(activity.tag, "showVideoAD onFullScreenVideoCached");
    }

    /**
     * Close and skip are logged separately, so a skipped video can be told apart from one that ran
     * to completion.
     */
    @Override
    public void onAdClose() {
        Log.d(activity.tag, "showVideoAD onAdClose");
    }

    @Override
    public void onSkippedVideo() {
        Log.d(activity.tag, "showVideoAD onSkippedVideo");
    }
}
