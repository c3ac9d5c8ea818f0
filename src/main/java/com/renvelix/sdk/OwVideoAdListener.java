/*
 * Receives OneWay interstitial-video events, holding the manager and AdInfo directly instead of
 * through a task. It clears owVideoLoading on ready and does the success bookkeeping on show:
 * retries go back to 3, interstitialTimes and owInterstitialVideoLimit are bumped, and success is
 * reported. An error spends one retry and sets owVideoLoading true while retries remain, which is
 * the flag OwVideoTimeoutTask checks. Every error is reported either way, and click and close are
 * only forwarded.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import mobi.oneway.sdk.OWInterstitialAdListener;
import mobi.oneway.sdk.OnewayAdCloseType;
import mobi.oneway.sdk.OnewaySdkError;

class OwVideoAdListener implements OWInterstitialAdListener {
	final ADManager manager;
	final AdInfo adInfo;
	
	OwVideoAdListener (ADManager adManager, AdInfo adInfo){
		manager = adManager;
		this.adInfo = adInfo;
	}

	@Override
	public void onAdReady() {
		Logger.logDebug("OWInterstitialVideoAd onAdReady");
		// Ready only notifies, because the counters are bumped in onAdShow. A video that loads but
		// is never shown is not counted.
		AdConfig.owVideoLoading = false;
		if (manager.interactionListener != null)
			manager.interactionListener.onInteractionAdLoad();
		
	}

	@Override
	public void onAdShow(String slotId) {
		Logger.logDebug("OWInterstitialVideoAd onAdShow:" + slotId);
		AdConfig.owVideoLoading = false;
		AdConfig.adRetryCount = 3;
		AdConfig.interstitialTimes++;
		AdConfig.owInterstitialVideoLimit++;
		if (manager.interactionListener != null)
			manager.interactionListener.onInteractionAdShow();
		
	
		manager.reportAdResult(1, adInfo.getAdId(), adInfo.getSdkType() + "",
				"OW插屏视频广告加载成功");
	}

	@Override
	public void onAdClick(String slotId) {
		Logger.logDebug("OWInterstitialVideoAd onAdClick:" + slotId);
		if (manager.interactionListener != null)
			manager.interactionListener.onInteractionAdClick();
	}

	@Override
	public void onAdClose(String slotId, OnewayAdCloseType closeType) {
		Logger.logDebug("OWInterstitialVideoAd onAdClose:" + slotId + "," + closeType);
		if (manager.interactionListener != null)
			manager.interactionListener.onInteractionAdDismiss();
	}

	@Override
	public void onAdFinish(String slotId, OnewayAdCloseType closeType) {
		// Finish is only logged; dismissal is signalled from onAdClose.
		Logger.logDebug("OWInterstitialVideoAd onAdFinish:" + slotId + "," + closeType);
	}

	@Override
	public void onSdkError(OnewaySdkError error, String slotId) {
		Logger.logError("OWInterstitialVideoAd onSdkError:" + slotId + "," + error);
		if (AdConfig.adRetryCount > 0) {
			AdConfig.adRetryCount--;
			AdConfig.owVideoLoading = true;
			if (manager.interactionListener != null)
				manager.interactionListener.onError(-2,
						"OW插屏视频广告加载失败：" + error + ":" + slotId);
		}
	
		manager.reportAdResult(0, adInfo.getAdId(), adInfo.getSdkType() + "",
				"OW插屏视频广告加载失败:" + error + ":" + slotId);
	}

}
