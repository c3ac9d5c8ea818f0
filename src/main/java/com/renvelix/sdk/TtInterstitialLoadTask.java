package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.renvelix.sdk.model.AdInfo;

/**
 * Runs on the UI thread: stores a fresh TTAdNative on the manager and requests a TT interstitial
 * for the entry's pos id. The listener keeps the loaded ad in manager.ttInteractionAd.
 */
class TtInterstitialLoadTask implements Runnable {
    final ADManager manager;
    final AdInfo adSlot;

    TtInterstitialLoadTask(ADManager manager, AdInfo adSlot) {
        this.manager = manager;
        this.adSlot = adSlot;
    }

    @Override
    public void run() {
        manager.mTTAdNative = TTAdHelper.getAdManager().createAdNative(ADManager.activity);
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(adSlot.getPosId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 600)
                .build();
        manager.mTTAdNative.loadInteractionAd(slot, new TtInterstitialLoadListener(this));
    }
}
