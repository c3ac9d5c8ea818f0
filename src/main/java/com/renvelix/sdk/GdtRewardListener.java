/*
 * Turns GDT reward video events into changes to the shared reward state and calls to the app. A
 * load success refills adCount to 3 and counts the load. Each error taken while adCount is above 0
 * spends one and sets gdtRewardLoading, which lets a timer task reload.
 */
package com.renvelix.sdk;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

/**
 * Passes GDT reward video events to rewardListener, which may be null, and updates the AdConfig
 * counters shared with the other networks.
 */
class GdtRewardListener implements RewardVideoADListener {
    final ADManager manager;
    final AdInfo adInfo;

    GdtRewardListener(ADManager manager, AdInfo adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void onADLoad() {
        Logger.logDebug("GDTRewardVideoAD onADLoad");
        // A pending timeout task checks this flag, so clearing it stops that task from reloading.
        AdConfig.gdtRewardLoading = false;
        // Refills the retry budget that the IS and GDT paths share, so a success on either path
        // restores both.
        AdConfig.adCount = 3;
        AdConfig.rewardTimes++;
        AdConfig.gdtRewardLimit++;
        if (manager.rewardListener != null)
            manager.rewardListener.onRewardVideoAdLoad();
        // Status 1 marks success, and the sdk type is sent as text.
        manager.reportAdResult(1, adInfo.getAdId(), adInfo.getSdkType() + "", "GDT激励视频广告加载成功");
    }

    @Override
    public void onVideoCached() {
        Logger.logDebug("GDTRewardVideoAD onVideoCached");
        if (manager.rewardListener != null)
            manager.rewardListener.onRewardVideoCached();
    }

    @Override
    public void onADShow() {
        Logger.logDebug("GDTRewardVideoAD onADShow");
    }

    @Override
    public void onReward() {
        Logger.logDebug("GDTRewardVideoAD onReward");
        // The reward is granted only here; onVideoComplete does not grant it.
        if (manager.rewardListener != null)
            manager.rewardListener.onRewardVerify(true);
    }

    @Override
    public void onVideoComplete() {
        Logger.logDebug("GDTRewardVideoAD onVideoComplete");
    }

    @Override
    public void onADClose() {
        Logger.logDebug("GDTRewardVideoAD onADClose");
    }

    @Override
    public void onError(AdError error) {
        Logger.logError("GDTRewardVideoAD onError : " + error.getErrorCode() + ", " + error.getErrorMsg());
        // Each failure spends one of the shared budget and sets the flag so GdtRewardTimeoutTask
        // tries again. The failure is reported every time.
        if (AdConfig.adCount > 0) {
            // Starting from 3, three errors bring the budget to 0, and a fourth error only sends
            // the failure report below, with no call to the app.
            AdConfig.adCount--;
            AdConfig.gdtRewardLoading = true;
            if (manager.rewardListener != null)
                manager.rewardListener.onError(error.getErrorCode(), error.getErrorMsg());
        }
        manager.reportAdResult(0, adInfo.getAdId(), adInfo.getSdkType() + "", "GDT激励视频广告加载失败：" + error.getErrorMsg());
    }
}
