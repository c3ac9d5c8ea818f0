package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

/**
 * Acts only while no show has cleared AdConfig.isSplashTimeOut and splashCount is still above 0;
 * it then falls back to the type 2 (GDT) splash entry. A null pick from mSadADList ends it quietly.
 */
class TtSplashTimeoutTask extends TimerTask {
    final ADManager manager;

    TtSplashTimeoutTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Logger.logDebug("TTSplashAD Timer--TT-isSADTimeOut:" + AdConfig.isSplashTimeOut + "\nmAdCount:" + AdConfig.splashCount);
        if (AdConfig.isSplashTimeOut && AdConfig.splashCount > 0) {
            manager.reportAdResult(0, AdConfig.splashAdId, AdConfig.splashPlatform + "", "TT开屏广告 load timeout");
            AdInfo info = manager.findAdByType(manager.mSadADList, 2);
            if (info != null)
                manager.showAd(info);
        }
    }
}
