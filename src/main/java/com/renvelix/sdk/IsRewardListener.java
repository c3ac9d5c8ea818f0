package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;
import com.ironsource.mediationsdk.logger.b;

/**
 * Turns IronSource rewarded video callbacks into rewardListener calls; the listener may be null
 * while the load runs before a show. It shares the adCount budget with the GDT and TT paths.
 */
class IsRewardListener implements com.ironsource.mediationsdk.d.r {
    final ADManager manager;
    final AdInfo adInfo;

    IsRewardListener(ADManager manager, AdInfo adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void a(boolean available) {
        Logger.logDebug("ISRewardVideoAD onRewardedVideoAvailabilityChanged : " + available);
        if (available) {
            // Clearing the flag stops a pending IsRewardTimeoutTask. The budget goes back to 3.
            AdConfig.isRewardLoading = false;
            AdConfig.adCount = 3;
            AdConfig.rewardTimes++;
            AdConfig.isRewardLimit++;
            if (manager.rewardListener != null) {
                manager.rewardListener.onRewardVideoAdLoad();
            }
            manager.reportAdResult(1, adInfo.getAdId(), adInfo.getSdkType() + "", "IS激励视频广告加载成功");
        } else {
            // No video available counts as a failed load: it spends one from the budget.
            if (AdConfig.adCount > 0) {
                AdConfig.adCount--;
                AdConfig.isRewardLoading = true;
                if (manager.rewardListener != null) {
                    manager.rewardListener.onError(-2, "IS激励视频广告加载失败");
                }
            }
            manager.reportAdResult(0, adInfo.getAdId(), adInfo.getSdkType() + "", "IS激励视频广告加载失败");
        }
    }

    @Override
    public void a() {
        Logger.logDebug("ISRewardVideoAD onRewardedVideoAdOpened");
    }

    @Override
    public void b() {
        Logger.logDebug("ISRewardVideoAD onRewardedVideoAdClosed");
    }

    @Override
    public void c() {
        Logger.logDebug("ISRewardVideoAD onRewardedVideoAdRewarded");
        if (manager.rewardListener != null) {
            manager.rewardListener.onRewardVerify(true);
        }
    }

    @Override
    public void a(b error) {
        Logger.logError("ISRewardVideoAD onRewardedVideoAdShowFailed : " + error.b());
        if (manager.rewardListener != null) {
            manager.rewardListener.onError(-2, error.b());
        }
    }
}
