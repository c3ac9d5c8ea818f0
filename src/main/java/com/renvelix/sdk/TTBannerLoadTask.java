package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.renvelix.sdk.data.AdConfig;

/**
 * Stores a fresh TTAdNative on the manager and empties bannerContainer before requesting a TT
 * banner. The listener fills the container.
 */
class TTBannerLoadTask implements Runnable {
    final ADManager manager;

    TTBannerLoadTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.adLabelShow("头条广告");
        manager.bannerContainer.removeAllViews();
        manager.ttAdNative = TTAdHelper.getAdManager().createAdNative(ADManager.activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.bannerSlotId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .build();
        manager.ttAdNative.loadBannerAd(adSlot, new TTBannerAdListener(this));
    }
}
