package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.renvelix.sdk.model.AdConfig;

/**
 * Turns the TT interstitial load result into interactionListener calls, which may be null, and
 * updates the AdConfig counters shared with the other networks.
 */
class TtInterstitialLoadListener implements TTAdNative.InteractionAdListener {
    final TtInterstitialLoadTask task;

    TtInterstitialLoadListener(TtInterstitialLoadTask task) {
        this.task = task;
    }

    @Override
    public void onError(int code, String message) {
        Logger.logError("TTInterstitialAD onError : " + code + ", " + message);
        // adCount is the failure budget shared with GDT and IS. Each failure uses one and sets
        // the timeout flag so TtTimeoutTask moves on. At zero only the report is sent.
        if (AdConfig.adCount > 0) {
            AdConfig.adCount--;
            AdConfig.ttInterstitialLoading = true;
            if (task.manager.interactionListener != null) {
                task.manager.interactionListener.onError(code, message);
            }
        }
        task.manager.reportAdResult(0, task.adInfo.getAdId(), task.adInfo.getSdkType() + "", "TT插屏广告加载失败：" + message);
    }

    @Override
    public void onInteractionAdLoad(TTInteractionAd ad) {
        Logger.logDebug("TTInterstitialAD onInteractionAdLoad");
        // Clearing the flag makes a pending TtTimeoutTask do nothing. The budget goes back to 3.
        AdConfig.ttInterstitialLoading = false;
        AdConfig.adCount = 3;
        AdConfig.interstitialTimes++;
        AdConfig.ttInterstitialLimit++;
        task.manager.ttInteractionAd = ad;
        ad.setAdInteractionListener(new TtInterstitialAdListener(task));
        if (task.manager.interactionListener != null) {
            task.manager.interactionListener.onInteractionAdLoad();
        }
        task.manager.reportAdResult(1, task.adInfo.getAdId(), task.adInfo.getSdkType() + "", "TT插屏广告加载成功");
    }
}
