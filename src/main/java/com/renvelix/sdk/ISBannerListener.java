/*
 * Handles IronSource banner callbacks. The no-argument a() counts a load and reports success.
 * a(error) runs the same limited retry as the other banner listeners. The methods b() to e() only
 * log.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.ironsource.mediationsdk.d.b;

class ISBannerListener implements b {
    final ISBannerLoadTask task;
    ISBannerListener(ISBannerLoadTask task) {
        this.task = task;
    }

    @Override
    public void a() {
        Logger.logDebug("ISBannerAD onBannerAdLoaded");
        AdConfig.isBannerTimeOut=false;
        AdConfig.bannerTimes++;
        AdConfig.isBannerLimit++;
        AdConfig.bannerRetryFlag=true;
        // Unlike the GDT listener, a success here also resets splashCount to 3, restoring the full
        // fallback count.
        AdConfig.splashCount=3;
        task.manager.bannerListener.onBannerAdLoad();
        task.manager.reportAdResult(1,AdConfig.bannerAdId,AdConfig.bannerPlatform+"", "IS横幅广告加载成功");
    }

    @Override
    public void a(com.ironsource.mediationsdk.logger.b error) {
        Logger.logError("ISBannerAD onBannerAdLoadFailed : " + error.b());
        // While count remains, a failure with bannerRetryFlag set falls back once to the type-9
        // entry of mBadADList. A second failure sets the flag again, marks isBannerTimeOut and
        // passes error.b() to the listener.
        if(AdConfig.splashCount>0)
        {
            AdConfig.splashCount--;
            if(AdConfig.bannerRetryFlag) {
                AdConfig.isBannerTimeOut =false;
                AdConfig.bannerRetryFlag=false;
                task.manager.initBannerAd(task.manager.findAdByType(task.manager.mBadADList,9));
            }
            else
            {
                AdConfig.bannerRetryFlag=true;
                AdConfig.isBannerTimeOut =true;
                task.manager.bannerListener.onNoAD(error.b());
            }
        }
        // The failure is reported even when splashCount is already 0.
        task.manager.reportAdResult(0,AdConfig.bannerAdId,AdConfig.bannerPlatform+"", "IS横幅广告加载失败："+error.b());
    }

    @Override
    public void b() {
        Logger.logDebug("ISBannerAD onBannerAdClicked");
    }

    @Override
    public void c() {
        Logger.logDebug("ISBannerAD onBannerAdScreenPresented");
    }

    @Override
    public void d() {
        Logger.logDebug("ISBannerAD onBannerAdScreenDismissed");
    }

    @Override
    public void e() {
        Logger.logDebug("ISBannerAD onBannerAdLeftApplication");
    }
}
