package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.renvelix.sdk.model.AdConfig;

/**
 * Stores a fresh TTAdNative on the manager and empties adFrameLayout before requesting a TT
 * banner. The listener fills the container.
 */
class TTBannerLoadTask implements Runnable {
    final ADManager manager;

    TTBannerLoadTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.showDebugToast("头条广告");
        manager.adFrameLayout.removeAllViews();
        manager.mTTAdNative = TTAdHelper.getAdManager().createAdNative(ADManager.activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.bannerPosId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .build();
        manager.mTTAdNative.loadBannerAd(adSlot, new TTBannerAdListener(this));
    }
}
