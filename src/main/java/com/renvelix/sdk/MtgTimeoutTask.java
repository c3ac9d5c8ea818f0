/*
 * Timer check for a Mintegral interstitial load. While mtgImageLoading is true and retries remain,
 * it spends one retry, reports a timeout and asks the manager to load the type-7 ad from
 * mIadADList instead.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import java.util.TimerTask;

class MtgTimeoutTask extends TimerTask {
		final AdInfo adInfo;
		final ADManager manager;
		
		MtgTimeoutTask(ADManager adManager, AdInfo adInfo){
			manager = adManager;
			this.adInfo = adInfo;
		}

		@Override
		public void run() {
			Logger.logDebug("Timer--MTG-isMTGIADTimeOut:" + AdConfig.mtgImageLoading + ",   mAdCount:"
					+ AdConfig.adRetryCount);

			if (AdConfig.mtgImageLoading && AdConfig.adRetryCount > 0) {
				AdConfig.adRetryCount--;
			
				manager.reportAdResult(0, adInfo.getAdId(), adInfo.getSdkType() + "", "MTG插屏广告加载超时");

				manager.loadInterstitialAd(manager.findAdByType(manager.mIadADList, 7));
			}
			
		}

	}
