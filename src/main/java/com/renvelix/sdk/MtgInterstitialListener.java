/*
 * Receives Mintegral interstitial events for the ad that an MtgPreloadTask started, and reaches
 * the manager and AdInfo through that task. Load success resets the shared AdConfig.adRetryCount
 * to 3, clears mtgImageLoading and bumps the show counters. Load failure spends one retry and sets
 * mtgImageLoading back to true, which is the condition MtgTimeoutTask checks before it reloads.
 * Show, click and close events are forwarded to interactionListener when one is set.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;

import com.mintegral.msdk.out.InterstitialListener;

class MtgInterstitialListener implements InterstitialListener {
	final MtgPreloadTask preloadTask;
	
	MtgInterstitialListener(MtgPreloadTask mtgPreloadTask) {
		preloadTask = mtgPreloadTask;
	}

	@Override
	public void onInterstitialShowSuccess() {
		Logger.logDebug("MTGInterstitialImageAd onInterstitialShowSuccess");
		if (preloadTask.manager.interactionListener != null)
			preloadTask.manager.interactionListener.onInteractionAdShow();
		
	}

	@Override
	public void onInterstitialShowFail(String errorMsg) {
		Logger.logError("MTGInterstitialImageAd onInterstitialShowFail errorMsg:" + errorMsg);
	}

	@Override
	public void onInterstitialLoadSuccess() {
		Logger.logDebug("MTGInterstitialImageAd onInterstitialLoadSuccess");
		AdConfig.mtgImageLoading = false;
		AdConfig.adRetryCount = 3;
		AdConfig.interstitialTimes++;
		AdConfig.mtgInterstitialLimit++;
		if (preloadTask.manager.interactionListener != null)
			preloadTask.manager.interactionListener.onInteractionAdLoad();
		
		preloadTask.manager.reportAdResult(1, preloadTask.adInfo.getAdId(), preloadTask.adInfo.getSdkType() + "", "MTG插屏广告加载成功");
	}

	@Override
	public void onInterstitialLoadFail(String errorMsg) {
		Logger.logError("MTGInterstitialImageAd onInterstitialLoadFail errorMsg:" + errorMsg);
		// While retries remain, mtgImageLoading is set true so MtgTimeoutTask treats the load as
		// still pending. At zero retries the flag is left as it is and no onError is sent, but the
		// failure below is still reported.
		if (AdConfig.adRetryCount > 0) {
			AdConfig.adRetryCount--;
			AdConfig.mtgImageLoading = true;
			if (preloadTask.manager.interactionListener != null)
				preloadTask.manager.interactionListener.onError(-2, errorMsg);
		}
	
		preloadTask.manager.reportAdResult(0, preloadTask.adInfo.getAdId(), preloadTask.adInfo.getSdkType() + "", "MTG插屏广告加载失败：" + errorMsg);
	}

	@Override
	public void onInterstitialClosed() {
		Logger.logDebug("MTGInterstitialImageAd onInterstitialClosed");
		if (preloadTask.manager.interactionListener != null)
			preloadTask.manager.interactionListener.onInteractionAdDismiss();
	}

	@Override
	public void onInterstitialAdClick() {
		Logger.logDebug("MTGInterstitialImageAd onInterstitialAdClick");
		if (preloadTask.manager.interactionListener != null)
			preloadTask.manager.interactionListener.onInteractionAdClick();
	}

}
