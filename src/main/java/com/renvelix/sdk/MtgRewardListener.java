package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;

import com.mintegral.msdk.out.RewardVideoListener;

/**
 * Passes Mintegral reward video callbacks to the manager's reward listener, which may be null
 * while the load runs before a show. Load outcomes are reported with the task's placement and
 * index.
 */
class MtgRewardListener implements RewardVideoListener {
	final MtgRewardLoadTask loadTask;

	MtgRewardListener(MtgRewardLoadTask mtgRewardLoadTask) {
		loadTask = mtgRewardLoadTask;
	}

	@Override
	public void onVideoLoadSuccess(String unitId) {
		Logger.logDebug("MTGRewardVideoAD onVideoLoadSuccess:" + unitId);
		// Clearing the flag stops a pending MtgRewardTimeoutTask. The shared budget goes back to 3.
		AdConfig.mtgRewardLoading = false;
		AdConfig.adRetryCount = 3;
		AdConfig.rewardTimes++;
		AdConfig.mtgRewardLimit++;
		if (loadTask.manager.rewardListener != null)
			loadTask.manager.rewardListener.onRewardVideoAdLoad();

		loadTask.manager.reportAdResult(1, loadTask.adInfo.getAdId(), loadTask.adInfo.getSdkType() + "", "MTG激励视频广告加载成功");
	}

	@Override
	public void onVideoLoadFail(String errorMsg) {
		Logger.logError("MTGRewardVideoAD onVideoLoadFail errorMsg:" + errorMsg);
		// onError reaches the app only while the budget is above zero, and each call spends one.
		// The failure report is sent every time.
		if (AdConfig.adRetryCount > 0) {
			AdConfig.adRetryCount--;
			AdConfig.mtgRewardLoading = true;
			if (loadTask.manager.rewardListener != null)
				loadTask.manager.rewardListener.onError(-2, errorMsg);
		}

		loadTask.manager.reportAdResult(0, loadTask.adInfo.getAdId(), loadTask.adInfo.getSdkType() + "", "MTG激励视频广告加载失败：" + errorMsg);
	}

	@Override
	public void onAdShow() {
		Logger.logDebug("MTGRewardVideoAD onAdShow");
	}

	@Override
	public void onShowFail(String errorMsg) {
		Logger.logError("MTGRewardVideoAD onShowFail errorMsg:" + errorMsg);
		if (loadTask.manager.rewardListener != null)
			loadTask.manager.rewardListener.onError(-2, errorMsg);
	}

	@Override
	public void onAdClose(boolean isCompleteView) {
		Logger.logDebug("MTGRewardVideoAD onAdClose isCompleteView:" + isCompleteView);
		// A fully watched video earns the reward.
		if (isCompleteView && loadTask.manager.rewardListener != null)
			loadTask.manager.rewardListener.onRewardVerify(true);
	}

}
