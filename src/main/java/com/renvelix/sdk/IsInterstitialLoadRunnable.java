package com.renvelix.sdk;

import com.renvelix.sdk.model.AdInfo;
import com.ironsource.mediationsdk.IronSource;

/**
 * Drives the IronSource interstitial for one slot. It hands itself to IsInterstitialListener so
 * callbacks can reach the manager and slot.
 */
class IsInterstitialLoadRunnable implements Runnable {
    final ADManager manager;
    final AdInfo adSlot;

    IsInterstitialLoadRunnable(ADManager manager, AdInfo adSlot) {
        this.manager = manager;
        this.adSlot = adSlot;
    }

    @Override
    public void run() {
        IronSource.a(ADManager.activity, adSlot.getAppId(), IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.a(new IsInterstitialListener(this));
        IronSource.g();
    }
}
