/*
 * One instance is given to the TT SDK as the load listener and, once a video loads, as that ad's
 * interaction listener, so it follows the ad from request to reward. Load results update the
 * shared AdConfig.adCount budget and the ttRewardLoading flag that TtRewardTimeoutTask reads. Each
 * result goes to reportAdResult.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

/**
 * Handles both the TT reward video load and the loaded ad's play events, and passes them to
 * rewardListener, which may be null.
 */
class TtRewardLoadListener implements TTAdNative.RewardVideoAdListener,
        TTRewardVideoAd.RewardAdInteractionListener {
    final ADManager manager;
    final AdInfo adInfo;

    TtRewardLoadListener(ADManager manager, AdInfo adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void onError(int code, String message) {
        Logger.logError("TTRewardVideoAD onError : " + code + ", " + message);
        // Each failure spends one of the shared budget and sets the flag so TtRewardTimeoutTask
        // tries again. The failure is reported every time.
        if (AdConfig.adCount > 0) {
            // Starting at 3, three failures in a row take adCount to 0. A fourth skips this block,
            // so rewardListener gets no onError and the flag stays as it was.
            AdConfig.adCount--;
            AdConfig.ttRewardLoading = true;
            if (manager.rewardListener != null)
                manager.rewardListener.onError(code, message);
        }
        manager.reportAdResult(0, adInfo.getAdId(), adInfo.getSdkType() + "", "TT激励视频广告加载失败：" + message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        Logger.logDebug("TTRewardVideoAD onRewardVideoAdLoad");
        // RewardShowTask shows this stored ad when rewardPlatform is "TT". Attaching this object
        // as the interaction listener routes the ad's play events back here.
        manager.mttRewardVideoAd = ad;
        ad.setRewardAdInteractionListener(this);
        // Clearing the flag makes a pending TtRewardTimeoutTask do nothing, and the budget returns
        // to 3 for the next failures.
        AdConfig.ttRewardLoading = false;
        AdConfig.adCount = 3;
        AdConfig.rewardTimes++;
        AdConfig.ttRewardLimit++;
        if (manager.rewardListener != null)
            manager.rewardListener.onRewardVideoAdLoad();
        manager.reportAdResult(1, adInfo.getAdId(), adInfo.getSdkType() + "", "TT激励视频广告加载成功");
    }

    @Override
    public void onRewardVideoCached() {
        Logger.logDebug("TTRewardVideoAD onRewardVideoCached");
        if (manager.rewardListener != null)
            manager.rewardListener.onRewardVideoCached();
    }

    /**
     * Show, close and completion are only logged, as RewardAdListener has no matching methods.
     */
    @Override
    public void onAdShow() {
        Logger.logDebug("TTRewardVideoAD onAdShow");
    }

    @Override
    public void onAdClose() {
        Logger.logDebug("TTRewardVideoAD onAdClose");
    }

    @Override
    public void onVideoComplete() {
        Logger.logDebug("TTRewardVideoAD onVideoComplete");
    }

    @Override
    public void onRewardVerify(boolean verify) {
        Logger.logDebug("TTRewardVideoAD onRewardVerify:" + verify);
        // The SDK's verify flag is passed on unchanged.
        if (manager.rewardListener != null)
            manager.rewardListener.onRewardVerify(verify);
    }
}
