/*
 * Timer check for a OneWay image load that reports a timeout while owImageLoading is true and
 * retries remain. Unlike the Mintegral and tuia timeout tasks, it changes no shared state and
 * starts no other load.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

/*-----------------插屏计时器 -------------------*/
class OwImageTimeoutTask extends TimerTask {
		final AdInfo adInfo;
		final ADManager manager;
		
		OwImageTimeoutTask(ADManager adManager, AdInfo adInfo){
			manager = adManager;
			this.adInfo = adInfo;
			}

		@Override
		public void run() {
			Logger.logDebug("Timer--OW-isIADTimeOut:" + AdConfig.owImageLoading + ",   mAdCount:"
					+ AdConfig.adRetryCount);
			if(AdConfig.owImageLoading){
				if (AdConfig.adRetryCount > 0) {
			
				manager.reportAdResult(0, adInfo.getAdId(), adInfo.getSdkType() + "", "OW插屏广告加载超时");
			}
			}
			
		}

	}
