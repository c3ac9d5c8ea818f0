/*
 * Attaches a new GdtInterstitialListener to the ad that getInterstitialAD returns for this slot,
 * then starts loading through manager.iad.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdInfo;

class GdtLoadRunnable implements Runnable {
    final ADManager manager;
    final AdInfo adSlot;

    GdtLoadRunnable(ADManager manager, AdInfo adSlot) {
        this.manager = manager;
        this.adSlot = adSlot;
    }

    @Override
    public void run() {
        manager.getInterstitialAD(ADManager.activity, adSlot).setADListener(new GdtInterstitialListener(this));
        manager.iad.loadAD();
    }
}
