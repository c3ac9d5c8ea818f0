/*
 * Relays IronSource interstitial callbacks for one slot to the manager's interaction listener and
 * to reportAdResult. It mirrors the GDT listener but uses the IS flags, error code -2 and the type
 * 9 entry of mIadADList. Load success and load failure update the shared AdConfig budget, and
 * closing or a show failure starts the next load.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.ironsource.mediationsdk.logger.b;

class IsInterstitialListener implements com.ironsource.mediationsdk.d.m {
    final IsInterstitialLoadRunnable task;

    IsInterstitialListener(IsInterstitialLoadRunnable task) {
        this.task = task;
    }

    @Override
    public void a() {
        Logger.logDebug("ISInterstitialAD onInterstitialAdReady");
        // Clearing the flag stops a pending IsInterstitialTimeoutTask. The budget goes back to 3.
        AdConfig.isInterstitialLoading = false;
        AdConfig.adCount = 3;
        // Both the overall interstitial count and the IS-specific count go up by one for each
        // ready ad.
        AdConfig.interstitialTimes++;
        AdConfig.isInterstitialLimit++;
        if (task.manager.interactionListener != null) {
            task.manager.interactionListener.onInteractionAdLoad();
        }
        task.manager.reportAdResult(1, task.adSlot.getPosId(), "" + task.adSlot.getAdId(), "IS插屏广告加载成功");
    }

    @Override
    public void a(b error) {
        Logger.logError("ISInterstitialAD onInterstitialAdLoadFailed : " + error.b());
        // Each failure uses one unit of adCount and sets isInterstitialLoading so
        // IsInterstitialTimeoutTask can retry; with adCount at 0, onError is skipped.
        if (AdConfig.adCount > 0) {
            AdConfig.adCount--;
            AdConfig.isInterstitialLoading = true;
            if (task.manager.interactionListener != null) {
                task.manager.interactionListener.onError(-2, error.b());
            }
        }
        // The failure report is sent even when the budget is used up.
        task.manager.reportAdResult(0, task.adSlot.getPosId(), "" + task.adSlot.getAdId(), "IS插屏广告加载失败：" + error.b());
    }

    @Override
    public void b() {
        // Opening only logs; the show callback reaches the listener through d().
        Logger.logDebug("ISInterstitialAD onInterstitialAdOpened");
    }

    @Override
    public void c() {
        Logger.logDebug("ISInterstitialAD onInterstitialAdClosed");
        // The next load is queued before the dismiss callback reaches the listener.
        task.manager.loadInterstitialAd(task.manager.findAdByType(task.manager.mIadADList, 9));
        if (task.manager.interactionListener != null) {
            task.manager.interactionListener.onInteractionAdDismiss();
        }
    }

    @Override
    public void d() {
        Logger.logDebug("ISInterstitialAD onInterstitialAdShowSucceeded");
        if (task.manager.interactionListener != null) {
            task.manager.interactionListener.onInteractionAdShow();
        }
    }

    @Override
    public void b_(b error) {
        // A show failure loads the type 9 entry again and passes the error on.
        Logger.logDebug("ISInterstitialAD onInterstitialAdShowFailed : " + error.b());
        task.manager.loadInterstitialAd(task.manager.findAdByType(task.manager.mIadADList, 9));
        if (task.manager.interactionListener != null) {
            task.manager.interactionListener.onError(-2, error.b());
        }
    }

    @Override
    public void e() {
        Logger.logDebug("ISInterstitialAD onInterstitialAdClicked");
        if (task.manager.interactionListener != null) {
            task.manager.interactionListener.onInteractionAdClick();
        }
    }
}
