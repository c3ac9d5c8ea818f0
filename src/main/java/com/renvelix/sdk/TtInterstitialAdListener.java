/*
 * TtInterstitialLoadListener creates one of these for each loaded TT interstitial. It forwards the
 * ad's click, show and dismiss events through the task's manager.
 */
package com.renvelix.sdk;

import com.bytedance.sdk.openadsdk.TTInteractionAd;

/**
 * Passes the shown TT interstitial's events to interactionListener, which may be null.
 */
class TtInterstitialAdListener implements TTInteractionAd.AdInteractionListener {
    final TtInterstitialLoadTask task;

    TtInterstitialAdListener(TtInterstitialLoadTask task) {
        this.task = task;
    }

    @Override
    public void onAdClicked() {
        Logger.logDebug("TTInterstitialAD onAdClicked");
        // interactionListener is read afresh at each event, so a listener set or cleared after the
        // load still takes effect, and a null one is skipped.
        if (task.manager.interactionListener != null) {
            task.manager.interactionListener.onInteractionAdClick();
        }
    }

    @Override
    public void onAdShow() {
        Logger.logDebug("TTInterstitialAD onAdShow");
        if (task.manager.interactionListener != null) {
            task.manager.interactionListener.onInteractionAdShow();
        }
    }

    @Override
    public void onAdDismiss() {
        Logger.logDebug("TTInterstitialAD onAdDismiss");
        // Closing passes the type 1 entry on before dismiss is reported.
        task.manager.loadInterstitialAd(task.manager.findAdByType(task.manager.mIadADList, 1));
        if (task.manager.interactionListener != null) {
            task.manager.interactionListener.onInteractionAdDismiss();
        }
    }
}
