/*
 * Host callbacks for a full-screen video. TtFullScreenAdListener forwards every one of them when a
 * listener is set.
 */
package com.renvelix.sdk.interfaces;

public interface VideoADListener {
    void onAdShow();

    void onVideoComplete();

    void onError(int code, String msg);

    void onFullScreenVideoAdLoad();

    void onFullScreenVideoCached();

    void onAdClose();

    void onSkippedVideo();
}
