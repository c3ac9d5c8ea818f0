/*
 * Receives tuia (LionTbScreen) interstitial events for the screen that a TuiaScreenTask created,
 * and reaches the manager and AdInfo through that task. Receiving an ad counts as success:
 * tuiaInterstitialLoading is cleared, retries reset to 3, counters are bumped and success is
 * reported. onLoadFailed spends one retry and sets tuiaInterstitialLoading true while retries
 * last, which is the condition TuiaTimeoutTask checks before it loads a fallback. Exposure, click
 * and close map to the listener's show, click and dismiss.
 */
package com.renvelix.sdk;

import com.check.ox.sdk.LionListener;
import com.renvelix.sdk.model.AdConfig;

class TuiaListener implements LionListener {
		final TuiaScreenTask screenTask;
		
		TuiaListener(TuiaScreenTask task) {
			screenTask = task;
		}

		@Override
		public void onReceiveAd() {
			Logger.logDebug("TAInterstitialImageAd onReceiveAd");
			AdConfig.tuiaInterstitialLoading = false;
			AdConfig.adRetryCount = 3;
			AdConfig.interstitialTimes++;
			AdConfig.tuiaInterstitialLimit++;
			if (screenTask.manager.interactionListener != null)
				screenTask.manager.interactionListener.onInteractionAdLoad();
		
			screenTask.manager.reportAdResult(1, screenTask.adInfo.getAdId(), screenTask.adInfo.getSdkType() + "", "tuia插屏广告加载成功");
		
		}

		@Override
		public void onFailedToReceiveAd() {
			// This callback only logs. It neither spends a retry nor reports, so only onLoadFailed
			// drives the retry path.
			Logger.logDebug("TAInterstitialImageAd onFailedToReceiveAd");
			
		}

		@Override
		public void onLoadFailed() {
			Logger.logDebug("TAInterstitialImageAd onLoadFailed");
			if (AdConfig.adRetryCount > 0) {
				AdConfig.adRetryCount--;
				AdConfig.tuiaInterstitialLoading = true;
				if (screenTask.manager.interactionListener != null)
					screenTask.manager.interactionListener.onError(-2, "tuia插屏广告加载失败");
			}
		
			screenTask.manager.reportAdResult(0, screenTask.adInfo.getAdId(), screenTask.adInfo.getSdkType() + "", "tuia插屏广告加载失败");
		}

		@Override
		public void onCloseClick() {
			Logger.logDebug("TAInterstitialImageAd onCloseClick");
			// The manager's tbScreen reference is cleared before the dismiss callback is sent.
			screenTask.manager.tbScreen = null;
			if (screenTask.manager.interactionListener != null)
				screenTask.manager.interactionListener.onInteractionAdDismiss();
			
		}

		@Override
		public void onAdClick() {
			Logger.logDebug("TAInterstitialImageAd onAdClick");
			if (screenTask.manager.interactionListener != null)
				screenTask.manager.interactionListener.onInteractionAdClick();
		}

		@Override
		public void onAdExposure() {
			Logger.logDebug("TAInterstitialImageAd onAdExposure");
			if (screenTask.manager.interactionListener != null)
				screenTask.manager.interactionListener.onInteractionAdShow();
		}

}
