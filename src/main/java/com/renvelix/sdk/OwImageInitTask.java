/*
 * Runnable that marks an OneWay image load as pending. On the first run only, while
 * owImageNeedInit is set, it configures the OneWay SDK with the AdInfo's appId and registers an
 * OwImageAdListener bound to this task.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import mobi.oneway.sdk.OWInterstitialImageAd;
import mobi.oneway.sdk.OnewaySdk;

class OwImageInitTask implements Runnable {
	final AdInfo adInfo;
	final ADManager manager;

	OwImageInitTask(ADManager adManager, AdInfo adInfo){
		manager = adManager;
		this.adInfo = adInfo;
	}
	
	@Override
	public void run() {
		AdConfig.owImageLoading = true;
		if(AdConfig.owImageNeedInit){
			AdConfig.owImageNeedInit = false;
			OnewaySdk.configure(ADManager.activity, adInfo.getAppId());
			OWInterstitialImageAd.init(new OwImageAdListener(this));
		}
		Logger.logDebug("OWInterstitialImageAd.isReady() = "+OWInterstitialImageAd.isReady());
	}
	
}
