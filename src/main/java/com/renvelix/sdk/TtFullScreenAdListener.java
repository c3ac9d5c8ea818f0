package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;

/**
 * Handles both the TT full-screen video load and the loaded ad's play events, and passes them to
 * videoListener, which may be null.
 */
class TtFullScreenAdListener implements TTAdNative.FullScreenVideoAdListener,
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    final ADManager manager;
    final AdInfo adInfo;

    TtFullScreenAdListener(ADManager manager, AdInfo adInfo) {
        this.manager = manager;
        this.adInfo = adInfo;
    }

    @Override
    public void onError(int code, String message) {
        Logger.logError("TTVideoAD onError : " + code + ", " + message);
        // Each failure spends one of the shared budget and sets the flag so
        // TtFullScreenTimeoutTask tries again. The failure is reported every time.
        if (AdConfig.adCount > 0) {
            AdConfig.adCount--;
            AdConfig.ttVideoLoading = true;
            if (manager.videoListener != null)
                manager.videoListener.onError(code, message);
        }
        manager.reportAdResult(0, adInfo.getAdId(), adInfo.getSdkType() + "", "TT全屏视频广告加载失败：" + message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Logger.logDebug("TTVideoAD onFullScreenVideoAdLoad");
        manager.mFullScreenAd = ad;
        ad.setFullScreenVideoAdInteractionListener(this);
        AdConfig.ttVideoLoading = false;
        // A loaded video ends the misses of showVideoByType, so the next show plays it.
        AdConfig.videoIndex = 0;
        AdConfig.adCount = 3;
        AdConfig.videoTimes++;
        AdConfig.ttVideoLimit++;
        if (manager.videoListener != null)
            manager.videoListener.onFullScreenVideoAdLoad();
        manager.reportAdResult(1, adInfo.getAdId(), adInfo.getSdkType() + "", "TT全屏视频广告加载成功");
    }

    @Override
    public void onFullScreenVideoCached() {
        Logger.logDebug("TTVideoAD onFullScreenVideoCached");
        if (manager.videoListener != null)
            manager.videoListener.onFullScreenVideoCached();
    }

    @Override
    public void onAdShow() {
        Logger.logDebug("TTVideoAD onAdShow");
        if (manager.videoListener != null)
            manager.videoListener.onAdShow();
    }

    @Override
    public void onAdClose() {
        Logger.logDebug("TTVideoAD onAdClose");
        if (manager.videoListener != null)
            manager.videoListener.onAdClose();
    }

    @Override
    public void onVideoComplete() {
        Logger.logDebug("TTVideoAD onVideoComplete");
        if (manager.videoListener != null)
            manager.videoListener.onVideoComplete();
    }

    @Override
    public void onSkippedVideo() {
        Logger.logDebug("TTVideoAD onSkippedVideo");
        if (manager.videoListener != null)
            manager.videoListener.onSkippedVideo();
    }
}
