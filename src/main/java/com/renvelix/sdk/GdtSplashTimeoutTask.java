package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

/**
 * Acts only while no show has cleared AdConfig.isSplashTimeOut and splashCount is still above 0; a
 * null pick from mSadADList ends it quietly.
 */
class GdtSplashTimeoutTask extends TimerTask {
    final ADManager manager;
    GdtSplashTimeoutTask(ADManager manager) {
        this.manager = manager;
    }
    @Override
    public void run() {
        Logger.logDebug("GDTSplashAD Timer--GDT-isSADTimeOut:"+ AdConfig.isSplashTimeOut+"\nmAdCount:"+AdConfig.splashCount);
        // on timeout, report it and try another placement
        if(AdConfig.isSplashTimeOut &&AdConfig.splashCount>0 ){
            manager.reportAdResult(0, AdConfig.splashAdId,AdConfig.splashPlatform+"", "GDT开屏广告 load timeout");
            AdInfo info = manager.findAdByType(manager.mSadADList, 5);
            if(info != null)
                manager.showAd(info);
        }
    }
}
