package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

class MtgVideoTimeoutTask extends TimerTask {
	final AdInfo adInfo;
	final ADManager manager;

	MtgVideoTimeoutTask(ADManager adManager, AdInfo adInfo) {
		manager = adManager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		Logger.logDebug("Timer--MTG-isMTGIVADTimeOut:" + AdConfig.mtgVideoLoading + ",   mAdCount:"
				+ AdConfig.adRetryCount);

		// While still loading with budget left, spend one retry, report the timeout and load this
		// video entry again.
		if (AdConfig.mtgVideoLoading && AdConfig.adRetryCount > 0) {
			AdConfig.adRetryCount--;

			manager.reportAdResult(0, adInfo.getAdId(), adInfo.getSdkType() + "", "MTG插屏视频广告加载超时");

			manager.loadInterstitialAd(adInfo);
		}

	}

}
