package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

/**
 * Runs when the GDT reward video wait ends. It loads the type 2 reward entry again only while the
 * flag is still set and AdConfig.adCount is above zero.
 */
class GdtRewardTimeoutTask extends TimerTask {
    final ADManager manager;
    final AdInfo adInfo;

    GdtRewardTimeoutTask(ADManager manager, AdInfo adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        Logger.logDebug("GDTRewardVideoAD Timer--GDT-isRVADTimeOut:" + AdConfig.gdtRewardLoading + ",   mAdCount:" + AdConfig.adCount);
        if (AdConfig.gdtRewardLoading && AdConfig.adCount > 0) {
            manager.reportAdResult(0, adInfo.getAdId(), adInfo.getSdkType() + "", "GDT激励视频广告加载超时");
            manager.loadRewardAd(manager.findAdByType(manager.mRVADList, 2));
        }
    }
}
