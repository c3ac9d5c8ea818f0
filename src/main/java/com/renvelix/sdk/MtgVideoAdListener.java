/*
 * Relays Mintegral interstitial video events for the load that MtgVideoLoadTask starts. It updates
 * the AdConfig counters and the mtgVideoLoading flag that MtgVideoTimeoutTask reads to decide on a
 * retry. A success refills the adRetryCount budget shared with the other loaders, and each failure
 * spends one.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;

import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;

/**
 * Passes Mintegral interstitial video callbacks to the manager's interaction listener, which may
 * be null. Load outcomes are reported with the task's placement and index.
 */
class MtgVideoAdListener implements InterstitialVideoListener {
	final MtgVideoLoadTask loadTask;

	MtgVideoAdListener(MtgVideoLoadTask mtgVideoLoadTask) {
		loadTask = mtgVideoLoadTask;
	}

	@Override
	public void onVideoLoadSuccess(String unitId) {
		Logger.logDebug("MTGInterstitialVideoAd onVideoLoadSuccess:" + unitId);
		// Clearing the flag stops a pending MtgVideoTimeoutTask. The shared budget goes back to 3.
		AdConfig.mtgVideoLoading = false;
		AdConfig.adRetryCount = 3;
		AdConfig.interstitialTimes++;
		AdConfig.mtgInterstitialVideoLimit++;
		if (loadTask.manager.interactionListener != null)
			loadTask.manager.interactionListener.onInteractionAdLoad();

		loadTask.manager.reportAdResult(1, loadTask.adInfo.getAdId(), loadTask.adInfo.getSdkType() + "", "MTG插屏视频广告加载成功");
	}

	@Override
	public void onVideoLoadFail(String errorMsg) {
		Logger.logError("MTGInterstitialVideoAd onVideoLoadFail errorMsg:" + errorMsg);
		// This path never takes the budget below zero: at 1, a failure leaves 0, sets the flag and
		// notifies the listener, while the next failure only sends the report.
		if (AdConfig.adRetryCount > 0) {
			AdConfig.adRetryCount--;
			AdConfig.mtgVideoLoading = true;
			if (loadTask.manager.interactionListener != null)
				loadTask.manager.interactionListener.onError(-2, errorMsg);
		}

		loadTask.manager.reportAdResult(0, loadTask.adInfo.getAdId(), loadTask.adInfo.getSdkType() + "", "MTG插屏视频广告加载失败：" + errorMsg);
	}

	@Override
	public void onAdShow() {
		Logger.logDebug("MTGInterstitialVideoAd onAdShow");
		if (loadTask.manager.interactionListener != null)
			loadTask.manager.interactionListener.onInteractionAdShow();
	}

	@Override
	public void onShowFail(String errorMsg) {
		// A show failure is only logged, so the listener hears nothing of it.
		Logger.logError("MTGInterstitialVideoAd onShowFail errorMsg:" + errorMsg);
	}

	@Override
	public void onAdClose(boolean isCompleteView) {
		Logger.logDebug("MTGInterstitialVideoAd onAdClose isCompleteView:" + isCompleteView);
		// Dismiss is sent whether or not the video was watched to the end; isCompleteView is only
		// logged.
		if (loadTask.manager.interactionListener != null)
			loadTask.manager.interactionListener.onInteractionAdDismiss();
	}

}
