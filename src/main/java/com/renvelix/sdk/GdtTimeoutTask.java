/*
 * Timer check for a GDT interstitial load. While gdtInterstitialLoading is still set and adCount
 * has units left, it reports a timeout and loads the type 2 entry again. Once an ad is received
 * the flag is cleared and this does nothing.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

class GdtTimeoutTask extends TimerTask {
	final ADManager manager;
	final AdInfo adSlot;
	GdtTimeoutTask(ADManager manager, AdInfo adSlot) {
        this.manager = manager;
        this.adSlot = adSlot;
    }
	
    @Override
    public void run() {
        Logger.logDebug("Timer--GDT-isIADTimeOut:" + AdConfig.gdtInterstitialLoading + ",   mAdCount:" + AdConfig.adCount);
        if (AdConfig.gdtInterstitialLoading && AdConfig.adCount > 0) {
            manager.reportAdResult(0, adSlot.getPosId(), "" + adSlot.getAdId(), "GDT插屏广告加载超时");
            manager.loadInterstitialAd(manager.findAdByType(manager.mIadADList, 2));
        }
    }
}
