package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

/**
 * Acts only while a GDT banner failure has left isBannerTimeOut set and splashCount is still
 * positive. A null pick from mBadADList ends it.
 */
class GDTBannerTimeoutTask extends TimerTask {
    final ADManager manager;
    GDTBannerTimeoutTask(ADManager manager) {
        this.manager = manager;
    }
    @Override
    public void run() {
        Logger.logDebug("GDTBannerAD Timer--GDT-isBADTimeOut:"+ AdConfig.isBannerTimeOut);
        // on timeout, report it and try another placement
        if(AdConfig.isBannerTimeOut &&AdConfig.splashCount>0 )
        {
            manager.reportAdResult(0, AdConfig.bannerAdId,AdConfig.bannerPlatform+"", "GDT横幅广告 load timeout");
            AdInfo info = manager.findAdByType(manager.mBadADList, 9);
            if(info != null)
                manager.showAd(info);
        }
    }
}
