package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

import mobi.oneway.sdk.OWRewardedAdListener;
import mobi.oneway.sdk.OnewayAdCloseType;
import mobi.oneway.sdk.OnewaySdkError;

/**
 * Passes OneWay rewarded video events to the manager's reward listener, which may be null while
 * the load runs before a show. It shares the retry budget with the other loaders.
 */
class OwRewardInitCallback implements OWRewardedAdListener {
	final ADManager manager;
	final AdInfo adInfo;

	OwRewardInitCallback(ADManager adManager, AdInfo adInfo) {
		manager = adManager;
		this.adInfo = adInfo;
	}

	@Override
	public void onAdReady() {
		Logger.logDebug("OWRewardVideoAD onAdReady");
		// Clearing the flag stops a pending OwRewardTimeoutTask. The shared budget goes back to 3.
		AdConfig.owRewardLoading = false;
		AdConfig.adRetryCount = 3;
		AdConfig.rewardTimes++;
		AdConfig.owRewardLimit++;
		if (manager.rewardListener != null)
			manager.rewardListener.onRewardVideoAdLoad();

		manager.reportAdResult(1, adInfo.getAdId(), adInfo.getSdkType() + "", "OW激励视频广告加载成功");
	}

	@Override
	public void onAdShow(String slotId) {
		Logger.logDebug("OWRewardVideoAD onAdShow:" + slotId);
	}

	@Override
	public void onAdClick(String slotId) {
		Logger.logDebug("OWRewardVideoAD onAdClick:" + slotId);
	}

	@Override
	public void onAdClose(String slotId, OnewayAdCloseType closeType) {
		Logger.logDebug("OWRewardVideoAD onAdClose:" + slotId + "," + closeType);
	}

	@Override
	public void onAdFinish(String slotId, OnewayAdCloseType closeType) {
		Logger.logDebug("OWRewardVideoAD onAdFinish:" + slotId + "," + closeType);
		// Only a video watched to the end earns the reward.
		if (closeType == OnewayAdCloseType.COMPLETED && manager.rewardListener != null)
			manager.rewardListener.onRewardVerify(true);
	}

	@Override
	public void onSdkError(OnewaySdkError error, String slotId) {
		Logger.logError("OWRewardVideoAD onSdkError:" + slotId + "," + error);
		// The app's onError fires only while the budget is above zero, and each call spends one.
		// The failure report is sent every time.
		if (AdConfig.adRetryCount > 0) {
			AdConfig.adRetryCount--;
			AdConfig.owRewardLoading = true;
			if (manager.rewardListener != null)
				manager.rewardListener.onError(-2, "OW激励视频广告加载失败：" + error + ":" + slotId);
		}

		manager.reportAdResult(0, adInfo.getAdId(), adInfo.getSdkType() + "",
				"OW激励视频广告加载失败：" + error + ":" + slotId);
	}

}
