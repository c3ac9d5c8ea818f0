/*
 * Timer check for a tuia interstitial load. While tuiaInterstitialLoading is true and retries
 * remain, it spends one retry, reports a timeout and asks the manager to load the type-6 ad from
 * mIadADList instead.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

class TuiaTimeoutTask extends TimerTask {
	final AdInfo adInfo;
	final ADManager manager;
	
	TuiaTimeoutTask(ADManager adManager, AdInfo adInfo){
		manager = adManager;
		this.adInfo = adInfo;
	}
	
	@Override
	public void run() {
		Logger.logDebug("Timer--Tuia-isIADTimeOut:" + AdConfig.tuiaInterstitialLoading + ",   mAdCount:"
				+ AdConfig.adRetryCount);

		if (AdConfig.tuiaInterstitialLoading && AdConfig.adRetryCount > 0) {
			AdConfig.adRetryCount--;
			
			manager.reportAdResult(0, adInfo.getAdId(), adInfo.getSdkType() + "", "tuia插屏广告加载超时");
			manager.loadInterstitialAd(manager.findAdByType(manager.mIadADList, 6));
		}
		
	}

}
