package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

/**
 * Acts only while an IronSource banner failure has left isBannerTimeOut set and splashCount is
 * still positive. A null pick from mBadADList ends it.
 */
class ISBannerTimeoutTask extends TimerTask {
    final ADManager manager;
    ISBannerTimeoutTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger.logDebug("ISBannerAD Timer--IS-isBADTimeOut:"+ AdConfig.isBannerTimeOut);
        // on timeout, report it and try another placement
        if(AdConfig.isBannerTimeOut &&AdConfig.splashCount>0 )
        {
            manager.reportAdResult(0, AdConfig.bannerAdId,AdConfig.bannerPlatform+"", "IronSource 横幅广告 load timeout");
            AdInfo info = manager.findAdByType(manager.mBadADList, 6);
            if(info != null)
                manager.showAd(info);
        }
    }
}
