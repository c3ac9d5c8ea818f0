package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

/**
 * Acts only while a TT banner failure has left isBannerTimeOut set and splashCount is still
 * positive. A null pick from mBadADList ends it.
 */
class TTBannerTimeoutTask extends TimerTask {
    final ADManager manager;
    TTBannerTimeoutTask(ADManager manager) {
        this.manager = manager;
    }
    @Override
    public void run() {
        Logger.logDebug("TTBannerAD Timer--TT-isBADTimeOut:"+ AdConfig.isBannerTimeOut);
        // on timeout, report it and try another placement
        if(AdConfig.isBannerTimeOut &&AdConfig.splashCount>0 )
        {
            manager.reportAdResult(0, AdConfig.bannerAdId,AdConfig.bannerPlatform+"", "TT横幅广告 load timeout");
            AdInfo info = manager.findAdByType(manager.mBadADList, 2);
            if(info != null)
                manager.showAd(info);
        }
    }
}
