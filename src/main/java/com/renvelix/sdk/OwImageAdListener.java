/*
 * Receives OneWay interstitial-image events for the ad that an OwImageInitTask set up, and reaches
 * the manager and AdInfo through that task. Unlike the Mintegral listener, success bookkeeping
 * happens on show rather than on ready. onAdShow sets owImageShown, resets adRetryCount to 3,
 * bumps the counters and reports success, while onAdReady only clears owImageLoading and notifies.
 * onSdkError spends a retry and marks the image as loading again while retries last, and it always
 * reports the failure.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;

import mobi.oneway.sdk.OWInterstitialImageAdListener;
import mobi.oneway.sdk.OnewayAdCloseType;
import mobi.oneway.sdk.OnewaySdkError;

class OwImageAdListener implements OWInterstitialImageAdListener {
	final OwImageInitTask initTask;
	
	OwImageAdListener(OwImageInitTask initTask) {
		this.initTask = initTask;
	}

	@Override
	public void onAdReady() {
		Logger.logDebug("OWInterstitialImageAd onAdReady");
		AdConfig.owImageLoading = false;
		if (initTask.manager.interactionListener != null)
			initTask.manager.interactionListener.onInteractionAdLoad();
	}

	@Override
	public void onAdShow(String slotId) {
		Logger.logDebug("OWInterstitialImageAd onAdShow:" + slotId);
		AdConfig.owImageShown = true;
		AdConfig.owImageLoading = false;
		AdConfig.adRetryCount = 3;
		AdConfig.interstitialTimes++;
		// interstitialTimes and owInterstitialLimit grow once per show callback, so they count
		// displays, not loads.
		AdConfig.owInterstitialLimit++;
		if (initTask.manager.interactionListener != null)
			initTask.manager.interactionListener.onInteractionAdShow();
	
		
		initTask.manager.reportAdResult(1, initTask.adInfo.getAdId(), initTask.adInfo.getSdkType() + "", "OW插屏广告加载成功");
	}

	@Override
	public void onAdClick(String slotId) {
		Logger.logDebug("OWInterstitialImageAd onAdClick：" + slotId);
		if (initTask.manager.interactionListener != null)
			initTask.manager.interactionListener.onInteractionAdClick();
	}

	@Override
	public void onAdClose(String slotId, OnewayAdCloseType closeType) {
		Logger.logDebug("OWInterstitialImageAd onAdClose:" + closeType + ":" + slotId);
		if (initTask.manager.interactionListener != null)
			initTask.manager.interactionListener.onInteractionAdDismiss();
	}

	@Override
	public void onAdFinish(String slotId, OnewayAdCloseType closeType) {
		Logger.logDebug("OWInterstitialImageAd onAdFinish:" + closeType + ":" + slotId);
	}

	@Override
	public void onSdkError(OnewaySdkError error, String slotId) {
		Logger.logError("OWInterstitialImageAd onSdkError:" + error + ":" + slotId);
		// At zero retries neither the loading flag nor onError is touched, so the only record of
		// later failures is the reportAdResult call.
		if (AdConfig.adRetryCount > 0) {
			AdConfig.adRetryCount--;
			AdConfig.owImageLoading = true;
			if (initTask.manager.interactionListener != null)
				initTask.manager.interactionListener.onError(-2,
						"OW插屏广告加载失败：" + error + ":" + slotId);
		}
	
		initTask.manager.reportAdResult(0, initTask.adInfo.getAdId(), initTask.adInfo.getSdkType() + "", "OW插屏广告加载失败：" + error + ":" + slotId);
	}

}
