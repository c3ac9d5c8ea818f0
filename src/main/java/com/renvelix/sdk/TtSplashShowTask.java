package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.renvelix.sdk.model.AdConfig;

/**
 * Runs on the UI thread: requests a TT splash for AdConfig.splashPosId. The load listener puts
 * the splash view into splashContainer.
 */
class TtSplashShowTask implements Runnable {
    final ADManager manager;

    TtSplashShowTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.showDebugToast("头条广告");
        TTAdNative ttAdNative = TTAdHelper.getAdManager().createAdNative(ADManager.activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.splashPosId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        ttAdNative.loadSplashAd(adSlot, new TtSplashLoadListener(this));
    }
}
