package com.renvelix.sdk;

import com.renvelix.sdk.data.AdConfig;
import com.ironsource.mediationsdk.d.b;

class ISBannerListener implements b {
    final ISBannerLoadTask task;
    ISBannerListener(ISBannerLoadTask task) {
        this.task = task;
    }

    /**
     * Success clears the timeout flag and re-arms the fallback. Unlike the TT and GDT listeners,
     * it also resets splashCount to 3.
     */
    @Override
    public void a() {
        Logger.logDebug("ISBannerAD onBannerAdLoaded");
        AdConfig.isBannerTimeOut=false;
        AdConfig.bannerTotalLoadCount++;
        AdConfig.isBannerLoadCount++;
        AdConfig.bannerRetryFlag=true;
        AdConfig.splashCount=3;
        task.manager.bannerListener.onBannerAdLoad();
        task.manager.reportAdStatus(1,AdConfig.bannerAdName,AdConfig.bannerAdId+"", "IS横幅广告加载成功");
    }

    @Override
    public void a(com.ironsource.mediationsdk.logger.b error) {
        Logger.logError("ISBannerAD onBannerAdLoadFailed : " + error.b());
        if(AdConfig.splashCount>0)
        {
            AdConfig.splashCount--;
            if(AdConfig.bannerRetryFlag) {
                AdConfig.isBannerTimeOut =false;
                AdConfig.bannerRetryFlag=false;
                task.manager.showBanner(task.manager.peekRandomPlacement(task.manager.cachedAdList,9));
            }
            else
            {
                AdConfig.bannerRetryFlag=true;
                AdConfig.isBannerTimeOut =true;
                task.manager.bannerListener.onNoAD(error.b());
            }
        }
        task.manager.reportAdStatus(0,AdConfig.bannerAdName,AdConfig.bannerAdId+"", "IS横幅广告加载失败："+error.b());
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
