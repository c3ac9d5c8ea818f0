/*
 * Handles OneWay splash callbacks by reporting results, adjusting the AdConfig splash state and
 * passing each event to the manager's splashListener.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;

import mobi.oneway.sdk.OWSplashAdListener;
import mobi.oneway.sdk.OnewaySdkError;

class OwSplashListener implements OWSplashAdListener {
    final OwSplashShowTask task;
    OwSplashListener(OwSplashShowTask task) {
        this.task = task;
    }

    @Override
    public void onAdShow() {
        Logger.logDebug("OWSplashAD onAdShow");
        task.manager.reportAdResult(1,AdConfig.splashAdId,AdConfig.splashPlatform+"", "OW开屏广告加载成功");
        // A shown ad clears isSplashTimeOut, so GdtSplashTimeoutTask takes no action, and it
        // restores splashCount to 3.
        AdConfig.isSplashTimeOut=false;
        AdConfig.owSplashLimit++;
        AdConfig.splashTimes++;
        AdConfig.splashCount=3;
        task. manager.splashListener.onAdShow();
    }

    @Override
    public void onAdError(OnewaySdkError onewaySdkError, String message) {
        Logger.logError("OWSplashAD onAdError\nonewaySdkError:" + onewaySdkError + ":" + message);
        // Each error uses up one unit of splashCount and sets isSplashTimeOut, so a pending splash
        // timeout task can move on. When the count is 0, the error is only reported and onError is
        // not called.
        if (AdConfig.splashCount > 0) {
            AdConfig.splashCount--;
            AdConfig.isSplashTimeOut = true;
            task.manager.splashListener.onError(-2, onewaySdkError+":"+message);
        }
        task.manager.reportAdResult(0,AdConfig.splashAdId,AdConfig.splashPlatform+"", "OW开屏广告加载失败："+onewaySdkError+":"+message);
    }

    @Override
    public void onAdFinish() {
        Logger.logDebug("OWSplashAD onAdFinish");
        task. manager.splashListener.onADDismissed();
    }

    @Override
    public void onAdClick() {
        Logger.logDebug("OWSplashAD onAdClick");
        // The container is emptied on a click before the listener is told.
        task.manager.splashContainer.removeAllViews();
        task.manager.splashListener.onAdClicked();
    }
}
