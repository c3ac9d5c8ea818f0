package com.renvelix.sdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.renvelix.sdk.data.AdConfig;

class TTBannerAdListener implements TTAdNative.BannerAdListener {
    final TTBannerLoadTask task;
    TTBannerAdListener(TTBannerLoadTask task) {
        this.task = task;
    }

    /**
     * Failures alternate on bannerRetryFlag. The first one falls back to another cached placement.
     * The next calls onNoAD and sets the timeout flag. Each step spends one unit of the shared
     * splashCount. At 0 only the report is sent.
     */
    @Override
    public void onError(int code, String message) {
        Logger.logError("TTBannerAD error : " + code + ", " + message);
        if(AdConfig.splashCount>0)
        {
            AdConfig.splashCount--;

            if(AdConfig.bannerRetryFlag) {
                AdConfig.isBannerTimeOut =false;
                AdConfig.bannerRetryFlag=false;
                task.manager.showBanner(task.manager.peekRandomPlacement(task.manager.cachedAdList,1));
            }
            else
            {
                AdConfig.isBannerTimeOut =true;
                AdConfig.bannerRetryFlag=true;
                task.manager.bannerListener.onNoAD(message);
            }
        }
        task.manager.reportAdStatus(0, AdConfig.bannerAdName, AdConfig.bannerAdId + "", "TT横幅广告加载失败：" + message);
    }

    @Override
    public void onBannerAdLoad(TTBannerAd ad) {
        Logger.logDebug("TTBannerAD onBannerAdLoad ");
        AdConfig.isBannerTimeOut =false;
        AdConfig.bannerRetryFlag=true;
        task.manager.reportAdStatus(1, AdConfig.bannerAdName, AdConfig.bannerAdId + "", "TT横幅广告加载成功");
        if (ad == null) {
            Logger.logError("TTBannerAD ad == null ");
            return;
        }
        View bannerView = ad.getBannerView();
        if (bannerView == null) {
            Logger.logError("TTAd bannerView == null ");
            return;
        }
        //设置轮播的时间间隔
        ad.setSlideIntervalTime(30 * 1000);
        // The old view is removed first, so the container holds only this banner.
        task.manager.bannerContainer.removeAllViews();
        task.manager.bannerContainer.addView(bannerView);
        AdConfig.bannerTotalLoadCount++;
        AdConfig.ttBannerLoadCount++;
        ad.setBannerInteractionListener(new TTBannerInteractionListener(this));
        ad.setDownloadListener(new TTBannerDownloadListener(this));
        task.manager.bannerListener.onBannerAdLoad();
    }

}
