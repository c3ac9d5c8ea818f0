package com.renvelix.sdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.renvelix.sdk.model.AdConfig;

class TtSplashLoadListener implements TTAdNative.SplashAdListener {
    final TtSplashShowTask task;

    TtSplashLoadListener(TtSplashShowTask task) {
        this.task = task;
    }

    /**
     * The decrement runs only while the budget is positive, so splashCount never drops below 0.
     * Setting the timeout flag lets TtSplashTimeoutTask try another placement. The failure is
     * reported either way.
     */
    @Override
    public void onError(int code, String message) {
        Logger.logError("TTSplashAD onError : " + code + ", " + message);
        if (AdConfig.splashCount > 0) {
            AdConfig.splashCount--;
            AdConfig.isSplashTimeOut = true;
            task.manager.splashListener.onError(code, message);
        }
        task.manager.reportAdResult(0, AdConfig.splashAdId, AdConfig.splashPlatform + "", "TT开屏广告加载失败：" + message);
    }

    /**
     * The splash view becomes the only view in splashContainer. The show itself is counted by
     * TtSplashInteractionListener.onAdShow.
     */
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        Logger.logDebug("TTSplashAD onSplashAdLoad");
        if (ad == null) {
            Logger.logError("TTSplashAD ad == null");
            return;
        }
        View splashView = ad.getSplashView();
        if (splashView == null) {
            Logger.logError("TTSplashAD splashView == null");
            return;
        }
        task.manager.splashContainer.removeAllViews();
        task.manager.splashContainer.addView(splashView);
        ad.setSplashInteractionListener(new TtSplashInteractionListener(task.manager));
    }
}
