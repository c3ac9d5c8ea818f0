/*
 * Timer check for a OneWay video load that reports a timeout while owVideoLoading is true and
 * retries remain. It leaves the retry count and flags unchanged and starts no fallback load.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

class OwVideoTimeoutTask extends TimerTask {
	final AdInfo adInfo;
	final ADManager manager;
	
	OwVideoTimeoutTask (ADManager adManager, AdInfo adInfo){
		manager = adManager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		Logger.logDebug("Timer--OW-isOWIVADTimeOut:" + AdConfig.owVideoLoading + ",   mAdCount:"
				+ AdConfig.adRetryCount);
		if (AdConfig.owVideoLoading) {
			if (AdConfig.adRetryCount > 0) {
			
			manager.reportAdResult(0, adInfo.getAdId(), adInfo.getSdkType() + "", "OW插屏视频广告加载超时");
		}
		}
		
	}

}
