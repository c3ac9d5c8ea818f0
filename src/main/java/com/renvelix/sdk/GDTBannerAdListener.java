/*
 * Handles GDT banner callbacks by updating the shared AdConfig counters and flags, passing the
 * outcome to the manager's bannerListener and reporting it through reportAdResult with result code
 * 1 for success or 0 for failure.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.comm.util.AdError;

class GDTBannerAdListener extends AbstractBannerADListener {
    final GDTBannerLoadTask task;
    GDTBannerAdListener(GDTBannerLoadTask task) {
        this.task = task;
    }

    @Override
    public void onADReceiv() {
        Logger.logDebug("GDTBannerAD ONBannerReceive");
        AdConfig.isBannerTimeOut=false;
        AdConfig.bannerTimes++;
        AdConfig.gdtBannerLimit++;
        // Setting bannerRetryFlag after a success lets the next failure retry once before giving
        // up.
        AdConfig.bannerRetryFlag=true;
        task.manager.bannerListener.onBannerAdLoad();
        task.manager.reportAdResult(1,AdConfig.bannerAdId,AdConfig.bannerPlatform+"", "GDT横幅广告加载成功");
    }

    @Override
    public void onNoAD(AdError adError) {
        Logger.logError(String.format("GDTBannerAD onNoAD，eCode = %d, eMsg = %s", adError.getErrorCode(),
                adError.getErrorMsg()));
        // splashCount limits fallback attempts. While it is positive, a failure with
        // bannerRetryFlag set clears the flag and loads the type-2 entry of mBadADList. The next
        // failure sets the flag again, marks isBannerTimeOut and tells the listener.
        if(AdConfig.splashCount>0)
        {
            AdConfig.splashCount--;
            if(AdConfig.bannerRetryFlag) {
                AdConfig.isBannerTimeOut =false;
                AdConfig.bannerRetryFlag=false;
                task.manager.initBannerAd(task.manager.findAdByType(task.manager.mBadADList,2));
            }
            else
            {
                AdConfig.bannerRetryFlag=true;
                AdConfig.isBannerTimeOut =true;
                task.manager.bannerListener.onNoAD(adError.getErrorMsg());
            }
        }
        task.manager.reportAdResult(0,AdConfig.bannerAdId,AdConfig.bannerPlatform+"", "GDT横幅广告加载失败："+adError.getErrorMsg());
    }

}
