/*
 * Timer check for a TT interstitial load. If ttInterstitialLoading is still set and adCount is
 * above 0, it reports a timeout and starts a new load; otherwise it does nothing. The log shows
 * only the loading flag, not adCount.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

class TtTimeoutTask extends TimerTask {
	final ADManager manager;
	final AdInfo adSlot;

    TtTimeoutTask(ADManager manager, AdInfo adSlot) {
        this.manager = manager;
        this.adSlot = adSlot;
    }

    @Override
    public void run() {
        Logger.logDebug("TTInterstitialAD Timer--TT-isIADTimeOut:"
                + AdConfig.ttInterstitialLoading);
        if (AdConfig.ttInterstitialLoading && AdConfig.adCount > 0) {
            manager.reportAdResult(0, adSlot.getPosId(), "" + adSlot.getAdId(), "TT插屏广告加载超时");
            // Passes the type 1 entry of the interstitial list on to loadInterstitialAd.
            manager.loadInterstitialAd(manager.findAdByType(manager.mIadADList, 1));
        }
    }
}
