package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.renvelix.sdk.model.AdInfo;

/**
 * Runs on the UI thread: stores a fresh TTAdNative on the manager and requests a TT interstitial
 * for the entry's pos id. The listener keeps the loaded ad in manager.ttInteractionAd.
 */
class TtInterstitialLoadTask implements Runnable {
    final ADManager manager;
    final AdInfo adInfo;

    TtInterstitialLoadTask(ADManager manager, AdInfo adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        manager.mTTAdNative = TTAdHelper.getAdManager().createAdNative(ADManager.activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adInfo.getPosId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 600)
                .build();
        manager.mTTAdNative.loadInteractionAd(adSlot, new TtInterstitialLoadListener(this));
    }
}
