/*
 * Relays GDT interstitial callbacks for one load to the manager's interaction listener and to
 * reportAdResult, and keeps the shared AdConfig counters in step. A received ad clears
 * gdtInterstitialLoading and refills adCount to 3. Each failure spends one unit of adCount and
 * sets the flag, which a pending GdtTimeoutTask reads to decide whether to retry. Closing the ad
 * starts the next load.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

class GdtInterstitialListener extends AbstractInterstitialADListener {
    final GdtLoadRunnable task;

    GdtInterstitialListener(GdtLoadRunnable task) {
        this.task = task;
    }

    @Override
    public void onADClosed() {
        super.onADClosed();
        Logger.logDebug("GDTInterstitialAD onADClosed");
        // The next load, using the type 2 entry of mIadADList, is queued on close, before the
        // dismiss callback reaches the listener.
        task.manager.loadInterstitialAd(task.manager.findAdByType(task.manager.mIadADList, 2));
        if (task.manager.interactionListener != null) {
            task.manager.interactionListener.onInteractionAdDismiss();
        }
    }

    @Override
    public void onADClicked() {
        super.onADClicked();
        Logger.logDebug("GDTInterstitialAD onADClicked");
        if (task.manager.interactionListener != null) {
            task.manager.interactionListener.onInteractionAdClick();
        }
    }

    @Override
    public void onADOpened() {
        super.onADOpened();
        Logger.logDebug("GDTInterstitialAD onADOpened");
        if (task.manager.interactionListener != null) {
            task.manager.interactionListener.onInteractionAdShow();
        }
    }

    @Override
    public void onNoAD(AdError error) {
        Logger.logError(String.format(Locale.CHINA, "GDTInterstitialAD onNoAD, error code: %d, error msg: %s",
                error.getErrorCode(), error.getErrorMsg()));
        // Once adCount reaches 0 it is not lowered further and onError is skipped; for example,
        // starting at 3, the fourth failure in a row only reports.
        if (AdConfig.adCount > 0) {
            AdConfig.adCount--;
            AdConfig.gdtInterstitialLoading = true;
            AdConfig.gdtInterstitialFinished = true;
            if (task.manager.interactionListener != null) {
                task.manager.interactionListener.onError(error.getErrorCode(),
                        error.getErrorMsg());
            }
        }
        // The failure report goes out whether or not the budget had room.
        task.manager.reportAdResult(0, task.adSlot.getPosId(), "" + task.adSlot.getAdId(), "GDT插屏广告加载失败：" + error.getErrorMsg());

    }

    @Override
    public void onADReceive() {
        Logger.logDebug("GDTInterstitialAD onADReceive");
        AdConfig.gdtInterstitialFinished = true;
        AdConfig.gdtInterstitialLoading = false;
        AdConfig.adCount = 3;
        AdConfig.interstitialTimes++;
        AdConfig.gdtInterstitialLimit++;

        if (task.manager.interactionListener != null) {
            task.manager.interactionListener.onInteractionAdLoad();
        }
        task.manager.reportAdResult(1, task.adSlot.getPosId(), "" + task.adSlot.getAdId(), "GDT插屏广告加载成功");
    }
}
