package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

/**
 * Runs when the IronSource rewarded video wait ends. It loads the type 9 entry again only if a
 * failure set the flag and adCount is above zero.
 */
class IsRewardTimeoutTask extends TimerTask {
    final ADManager manager;
    final AdInfo adInfo;

    IsRewardTimeoutTask(ADManager manager, AdInfo adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        Logger.logDebug("Timer--IS-isRVADTimeOut:" + AdConfig.isRewardLoading + ",   mAdCount:" + AdConfig.adCount);
        if (AdConfig.isRewardLoading && AdConfig.adCount > 0) {
            manager.reportAdResult(0, adInfo.getAdId(), adInfo.getSdkType() + "", "IS激励视频广告加载超时");
            manager.loadRewardAd(manager.findAdByType(manager.mRVADList, 9));
        }
    }
}
