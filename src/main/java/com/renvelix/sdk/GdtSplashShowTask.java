package com.renvelix.sdk;

import com.qq.e.ads.splash.SplashAD;
import com.renvelix.sdk.model.AdConfig;

/**
 * Clears splashContainer first so the GDT splash is the only view in it, then fetches the ad for
 * AdConfig.splashAppId / splashPosId and shows it there.
 */
class GdtSplashShowTask implements Runnable {
    final ADManager manager;

    GdtSplashShowTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.showDebugToast("广点通广告");
        manager.splashContainer.removeAllViews();
        new SplashAD(ADManager.activity, AdConfig.splashAppId, AdConfig.splashPosId, new GdtSplashListener(this))
                .fetchAndShowIn(manager.splashContainer);
    }
}
