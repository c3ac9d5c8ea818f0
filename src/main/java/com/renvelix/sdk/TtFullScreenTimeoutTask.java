package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

/**
 * Runs when the TT full-screen video wait ends. It loads the type 1 video entry again only while
 * the flag is still set and AdConfig.adCount is above zero.
 */
class TtFullScreenTimeoutTask extends TimerTask {
    final ADManager manager;
    final AdInfo adInfo;

    TtFullScreenTimeoutTask(ADManager manager, AdInfo adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        Logger.logDebug("TTVideoAD Timer--TT-isVADTimeOut:" + AdConfig.ttVideoLoading + ",   mAdCount:" + AdConfig.adCount);
        if (AdConfig.ttVideoLoading && AdConfig.adCount > 0) {
            manager.reportAdResult(0, adInfo.getAdId(), adInfo.getSdkType() + "", "TT全屏视频广告加载超时");
            manager.loadVideoAd(manager.findAdByType(manager.mVADList, 1));
        }
    }
}
