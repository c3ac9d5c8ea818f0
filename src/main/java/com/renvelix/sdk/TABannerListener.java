/*
 * Turns a Tuia banner's load result into bannerListener calls and reportAdResult reports, and
 * keeps the banner counters and retry state in AdConfig. A success refills splashCount to 3 and
 * re-arms bannerRetryFlag. Failures go through onLoadFailed, which either tries the type 6 entry
 * again or gives up and sets the isBannerTimeOut flag that TABannerTimeoutTask checks.
 */
package com.renvelix.sdk;

import com.check.ox.sdk.LionListener;
import com.renvelix.sdk.model.AdConfig;

class TABannerListener implements LionListener {
    final TABannerLoadTask task;

    TABannerListener(TABannerLoadTask task) {
        this.task = task;
    }

    @Override
    public void onReceiveAd() {
        Logger.logDebug("TABannerAD onReceiveAd");
        // Clearing the flag makes a pending TABannerTimeoutTask do nothing.
        AdConfig.isBannerTimeOut = false;
        AdConfig.bannerTimes++;
        AdConfig.tuiaBannerLimit++;
        // Re-arming the flag and budget means that after a success the next failure retries once
        // before the one after it gives up.
        AdConfig.bannerRetryFlag = true;
        AdConfig.splashCount = 3;
        task.manager.bannerListener.onBannerAdLoad();
        task.manager.reportAdResult(1, AdConfig.bannerAdId, AdConfig.bannerPlatform + "", "tuia横幅广告加载成功");
    }

    @Override
    public void onFailedToReceiveAd() {
        // Only logged; the retry and report path is onLoadFailed.
        Logger.logDebug("TABannerAD onFailedToReceiveAd");
    }

    /**
     * Failures alternate on bannerRetryFlag: the first one tries the type 6 placement again, the
     * next calls onNoAD and sets the timeout flag. Each step spends one splashCount.
     */
    @Override
    public void onLoadFailed() {
        Logger.logError("TABannerAD onLoadFailed");
        // Starting from splashCount 3 with the flag true, a first failure leaves 2 and retries
        // type 6. A second leaves 1 and calls onNoAD, and a third leaves 0 and retries. Later
        // failures only report.
        if (AdConfig.splashCount > 0) {
            AdConfig.splashCount--;
            if (AdConfig.bannerRetryFlag) {
                AdConfig.isBannerTimeOut = false;
                AdConfig.bannerRetryFlag = false;
                task.manager.initBannerAd(task.manager.findAdByType(task.manager.mBadADList, 6));
            } else {
                AdConfig.bannerRetryFlag = true;
                AdConfig.isBannerTimeOut = true;
                task.manager.bannerListener.onNoAD("tuia横幅广告加载失败");
            }
        }
        // The failure is reported even when splashCount was already 0 and neither a retry nor
        // onNoAD happened.
        task.manager.reportAdResult(0, AdConfig.bannerAdId, AdConfig.bannerPlatform + "", "tuia横幅广告加载失败");
    }

    @Override
    public void onCloseClick() {
        Logger.logDebug("TABannerAD onCloseClick");
    }

    @Override
    public void onAdClick() {
        Logger.logDebug("TABannerAD onAdClick");
    }

    @Override
    public void onAdExposure() {
        Logger.logDebug("TABannerAD onAdExposure");
    }
}
