package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

/**
 * Runs when the TT reward video wait ends. It loads the type 1 reward entry again only while the
 * flag is still set and AdConfig.adCount is above zero.
 */
class TtRewardTimeoutTask extends TimerTask {
    final ADManager manager;
    final AdInfo adInfo;

    TtRewardTimeoutTask(ADManager manager, AdInfo adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        Logger.logDebug("TTRewardVideoAD Timer--TT-isRVADTimeOut:" + AdConfig.ttRewardLoading + ",   mAdCount:" + AdConfig.adCount);
        if (AdConfig.ttRewardLoading && AdConfig.adCount > 0) {
            manager.reportAdResult(0, adInfo.getAdId(), adInfo.getSdkType() + "", "TT激励视频广告加载超时");
            manager.loadRewardAd(manager.findAdByType(manager.mRVADList, 1));
        }
    }
}
