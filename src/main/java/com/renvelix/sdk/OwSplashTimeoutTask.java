/*
 * Timer check for a OneWay splash ad. While isSplashTimeOut is true and retries remain, it reports
 * a timeout using the stored splashAdId and splashPlatform. It then initializes the type-6 splash
 * ad from mSadADList if one exists.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

/*-----------------开屏计时器 -------------------*/
class OwSplashTimeoutTask extends TimerTask {
	final ADManager manager;

	OwSplashTimeoutTask(ADManager adManager) {
		manager = adManager;
	}

	@Override
	public void run() {
		Logger.logDebug("OWSplashAD Timer--OW-isSADTimeOut:" + AdConfig.isSplashTimeOut + "\nmAdCount:"
				+ AdConfig.adRetryCount);

		if (AdConfig.isSplashTimeOut && AdConfig.adRetryCount > 0) {
			manager.reportAdResult(0, AdConfig.splashAdId, AdConfig.splashPlatform + "", "OW开屏广告 load timeout");

			AdInfo adinfo = manager.findAdByType(manager.mSadADList, 6);
			if (adinfo != null)
				manager.initSplashAd(adinfo);
		}
	}
}
