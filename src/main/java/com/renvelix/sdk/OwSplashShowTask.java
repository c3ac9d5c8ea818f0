/*
 * Clears splashContainer, configures the OneWay SDK with splashAppId and shows a splash ad into
 * that container, with 10000 passed as the last argument and an OwSplashListener receiving the
 * results.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;

import mobi.oneway.sdk.OWSplashAd;
import mobi.oneway.sdk.OnewaySdk;

class OwSplashShowTask implements Runnable {
    final ADManager manager;
    OwSplashShowTask(ADManager manager) {
        this.manager = manager;
    }
    @Override
    public void run() {
        manager.splashContainer.removeAllViews();
        OnewaySdk.configure(ADManager.activity, AdConfig.splashAppId);
        OWSplashAd.show(manager.splashContainer, new OwSplashListener(this), 10000);
    }
}
