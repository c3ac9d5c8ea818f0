/*
 * Forwards a shown TT splash's events to the manager's splashListener. That listener must be set
 * before a splash shows, because every event here calls it directly. A show reports success and
 * updates the splash counters, and a click empties splashContainer before onAdClicked.
 */
package com.renvelix.sdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.renvelix.sdk.model.AdConfig;

class TtSplashInteractionListener implements TTSplashAd.AdInteractionListener {
    final ADManager manager;

    TtSplashInteractionListener(ADManager manager) {
        this.manager = manager;
    }

    /**
     * A shown ad clears the timeout flag, so a pending timeout task does nothing, and refills the
     * shared splashCount budget to 3.
     */
    @Override
    public void onAdShow(View view, int type) {
        Logger.logDebug("TTSplashAD onAdShow");
        manager.reportAdResult(1, AdConfig.splashAdId, AdConfig.splashPlatform + "", "TT开屏广告加载成功");
        AdConfig.isSplashTimeOut = false;
        AdConfig.ttSplashLimit++;
        AdConfig.splashTimes++;
        AdConfig.splashCount = 3;
        manager.splashListener.onAdShow();
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.logDebug("TTSplashAD onAdClicked");
        manager.splashContainer.removeAllViews();
        manager.splashListener.onAdClicked();
    }

    @Override
    public void onAdSkip() {
        Logger.logDebug("TTSplashAD onAdSkip");
        manager.splashListener.onAdSkip();
    }

    @Override
    public void onAdTimeOver() {
        Logger.logDebug("TTSplashAD onAdTimeOver");
        // SplashAdListener has no time-over method, so the end of the countdown reaches the host
        // as onADDismissed.
        manager.splashListener.onADDismissed();
    }
}
