package com.renvelix.sdk;

import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.renvelix.sdk.model.AdConfig;

class GdtSplashListener implements SplashADListener {
    final GdtSplashShowTask task;

    GdtSplashListener(GdtSplashShowTask task) {
        this.task = task;
    }

    /**
     * A shown ad clears the timeout flag, so a pending GdtSplashTimeoutTask does nothing, and refills
     * the shared splashCount budget to 3.
     */
    @Override
    public void onADPresent() {
        Logger.logDebug("GDTSplashAD onADPresent");
        task.manager.reportAdResult(1, AdConfig.splashAdId, AdConfig.splashPlatform + "", "GDT开屏广告加载成功");
        AdConfig.isSplashTimeOut = false;
        AdConfig.gdtSplashLimit++;
        AdConfig.splashTimes++;
        AdConfig.splashCount = 3;
        task.manager.splashListener.onAdShow();
    }

    /**
     * The decrement runs only while the budget is positive; the flag lets GdtSplashTimeoutTask try
     * another placement. The failure is reported either way.
     */
    @Override
    public void onNoAD(AdError error) {
        Logger.logError("GDTSplashAD onNoAD : " + error.getErrorCode() + ", " + error.getErrorMsg());
        if (AdConfig.splashCount > 0) {
            AdConfig.splashCount--;
            AdConfig.isSplashTimeOut = true;
            task.manager.splashListener.onError(error.getErrorCode(), error.getErrorMsg());
        }
        task.manager.reportAdResult(0, AdConfig.splashAdId, AdConfig.splashPlatform + "", "GDT开屏广告加载失败：" + error.getErrorMsg());
    }

    @Override
    public void onADClicked() {
        Logger.logDebug("GDTSplashAD onADClicked");
        task.manager.splashContainer.removeAllViews();
        task.manager.splashListener.onAdClicked();
    }

    @Override
    public void onADDismissed() {
        Logger.logDebug("GDTSplashAD onADDismissed");
        task.manager.splashListener.onADDismissed();
    }
}
