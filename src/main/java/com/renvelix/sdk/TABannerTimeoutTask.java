package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

/**
 * Acts only while a Tuia banner failure has left isBannerTimeOut set and splashCount is still
 * positive. A null pick from mBadADList ends it.
 */
class TABannerTimeoutTask extends TimerTask {
    final ADManager manager;

    TABannerTimeoutTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger.logDebug("TABannerAD Timer--TA-isBADTimeOut:" + AdConfig.isBannerTimeOut);
        // on timeout, report it and try another placement
        if (AdConfig.isBannerTimeOut && AdConfig.splashCount > 0) {
            manager.reportAdResult(0, AdConfig.bannerAdId, AdConfig.bannerPlatform + "", "tuia横幅广告 load timeout");
            AdInfo info = manager.findAdByType(manager.mBadADList, 1);
            if (info != null)
                manager.showAd(info);
        }
    }
}
