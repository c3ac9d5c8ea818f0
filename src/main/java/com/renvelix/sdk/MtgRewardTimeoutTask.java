package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

class MtgRewardTimeoutTask extends TimerTask {
	final AdInfo adInfo;
	final ADManager manager;

	MtgRewardTimeoutTask(ADManager adManager, AdInfo adInfo) {
		manager = adManager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		Logger.logDebug("Timer--MTG-isMTGRVADTimeOut:" + AdConfig.mtgRewardLoading + ",   mAdCount:"
				+ AdConfig.adRetryCount);

		// While still loading with budget left, spend one retry, report the timeout and load the
		// type 7 entry of the reward list again.
		if (AdConfig.mtgRewardLoading && AdConfig.adRetryCount > 0) {
			AdConfig.adRetryCount--;

			manager.reportAdResult(0, adInfo.getAdId(), adInfo.getSdkType() + "", "MTG激励视频广告加载超时");

			manager.loadRewardAd(manager.findAdByType(manager.mRVADList, 7));
		}

	}

}
