package com.renvelix.sdk;

import com.mintegral.msdk.MTGSDK;
import com.renvelix.sdk.model.AdInfo;

/**
 * Initialises the Mintegral SDK with the entry's app id. ADManager.initMTG posts it only once.
 */
class MtgInitTask implements Runnable {
	final AdInfo adInfo;
	final ADManager manager;

	MtgInitTask(ADManager adManager, AdInfo adInfo) {
		manager = adManager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		Logger.logDebug("MTGSDK init appId = " + adInfo.getAppId());
		MTGSDK.init(ADManager.activity, adInfo.getAppId());
	}
}
