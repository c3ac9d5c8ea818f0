package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;

import com.mintegral.msdk.out.RewardVideoListener;

/**
 * Passes Mintegral reward video callbacks to the manager's reward listener, which may be null
 * while the load runs before a show. Load outcomes are reported with the task's placement and
 * index.
 */
class MtgRewardListener implements RewardVideoListener {
	final MtgRewardShowTask showTask;

	MtgRewardListener(MtgRewardShowTask mtgRewardShowTask) {
		showTask = mtgRewardShowTask;
	}

	@Override
	public void onVideoLoadSuccess(String unitId) {
		Logger.logDebug("MTGRewardVideoAD onVideoLoadSuccess:" + unitId);
		// Clearing the flag stops a pending MtgRewardTimeoutTask. The shared budget goes back to 3.
		AdConfig.mtgRewardLoading = false;
		AdConfig.adRetryCount = 3;
		AdConfig.rewardTimes++;
		AdConfig.mtgRewardLimit++;
		if (showTask.manager.rewardListener != null)
			showTask.manager.rewardListener.onRewardVideoAdLoad();

		showTask.manager.reportAdResult(1, showTask.adInfo.getAdId(), showTask.adInfo.getSdkType() + "", "MTG激励视频广告加载成功");
	}

	@Override
	public void onVideoLoadFail(String errorMsg) {
		Logger.logError("MTGRewardVideoAD onVideoLoadFail errorMsg:" + errorMsg);
		// onError reaches the app only while the budget is above zero, and each call spends one.
		// The failure report is sent every time.
		if (AdConfig.adRetryCount > 0) {
			AdConfig.adRetryCount--;
			AdConfig.mtgRewardLoading = true;
			if (showTask.manager.rewardListener != null)
				showTask.manager.rewardListener.onError(-2, errorMsg);
		}

		showTask.manager.reportAdResult(0, showTask.adInfo.getAdId(), showTask.adInfo.getSdkType() + "", "MTG激励视频广告加载失败：" + errorMsg);
	}

	@Override
	public void onAdShow() {
		Logger.logDebug("MTGRewardVideoAD onAdShow");
	}

	@Override
	public void onShowFail(String errorMsg) {
		Logger.logError("MTGRewardVideoAD onShowFail errorMsg:" + errorMsg);
		if (showTask.manager.rewardListener != null)
			showTask.manager.rewardListener.onError(-2, errorMsg);
	}

	@Override
	public void onAdClose(boolean isCompleteView) {
		Logger.logDebug("MTGRewardVideoAD onAdClose isCompleteView:" + isCompleteView);
		// A fully watched video earns the reward.
		if (isCompleteView && showTask.manager.rewardListener != null)
			showTask.manager.rewardListener.onRewardVerify(true);
	}

}
