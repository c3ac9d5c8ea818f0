/*
 * Timer check for an IronSource interstitial load. If isInterstitialLoading is still set and
 * adCount is above 0, it reports a timeout and loads the type 9 entry again. Once the ready
 * callback clears the flag, it does nothing.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

class IsInterstitialTimeoutTask extends TimerTask {
    final ADManager manager;
    final AdInfo adSlot;
    IsInterstitialTimeoutTask(ADManager manager, AdInfo adSlot) {
        this.manager = manager;
        this.adSlot = adSlot;
    }

    @Override
    public void run() {
        Logger.logDebug("Timer--IS-isIADTimeOut:" + AdConfig.isInterstitialLoading + ",   mAdCount:" + AdConfig.adCount);
        if (AdConfig.isInterstitialLoading && AdConfig.adCount > 0) {
            manager.reportAdResult(0, adSlot.getPosId(), "" + adSlot.getAdId(), "IS插屏广告加载超时");
            manager.loadInterstitialAd(manager.findAdByType(manager.mIadADList, 9));
        }
    }
}
