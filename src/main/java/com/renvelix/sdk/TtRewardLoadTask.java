package com.renvelix.sdk;

/**
 * Runs on the UI thread: stores a fresh TTAdNative on the manager for loadTTRewardAd, as
 * TTBannerLoadTask does for the banner.
 */
class TtRewardLoadTask implements Runnable {
    final ADManager manager;

    TtRewardLoadTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.mTTAdNative = TTAdHelper.getAdManager().createAdNative(ADManager.activity);
    }
}
