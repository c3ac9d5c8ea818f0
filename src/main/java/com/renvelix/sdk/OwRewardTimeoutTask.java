package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

class OwRewardTimeoutTask extends TimerTask {
	final AdInfo adInfo;
	final ADManager manager;

	OwRewardTimeoutTask(ADManager adManager, AdInfo adInfo) {
		manager = adManager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		Logger.logDebug("Timer--OW-isOWRVADTimeOut:" + AdConfig.owRewardLoading + ",   mAdCount:"
				+ AdConfig.adRetryCount);
		// While still loading with budget left, spend one retry, report the timeout and load the
		// type 5 entry of the reward list again. The spent retry ends the chain, as a reload does
		// not init the SDK again and so may bring no callback.
		if (AdConfig.owRewardLoading && AdConfig.adRetryCount > 0) {
			AdConfig.adRetryCount--;

			manager.reportAdResult(0, adInfo.getAdId(), adInfo.getSdkType() + "", "OW激励视频广告加载超时");

			manager.loadRewardAd(manager.findAdByType(manager.mRVADList, 5));
		}

	}

}
