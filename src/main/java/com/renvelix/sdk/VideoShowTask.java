package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;

/**
 * Runs on the UI thread: shows the loaded TT full-screen video when TT is the chosen video
 * platform. Its events reach videoListener through TtFullScreenAdListener.
 */
class VideoShowTask implements Runnable {
    final ADManager manager;

    VideoShowTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger.logDebug("showVideoAD platform:" + AdConfig.videoPlatform);
        if ("TT".equals(AdConfig.videoPlatform) && manager.mFullScreenAd != null) {
            manager.mFullScreenAd.showFullScreenVideoAd(ADManager.activity);
        }
    }
}
