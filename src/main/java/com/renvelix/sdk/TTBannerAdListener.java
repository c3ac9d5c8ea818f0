/*
 * Handles TT banner results. Errors run the limited fallback shared with the other banner
 * listeners. A loaded ad's view replaces the contents of adFrameLayout and gets interaction and
 * download listeners.
 */
package com.renvelix.sdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.renvelix.sdk.model.AdConfig;

class TTBannerAdListener implements TTAdNative.BannerAdListener {
    final TTBannerLoadTask task;
    TTBannerAdListener(TTBannerLoadTask task) {
        this.task = task;
    }

    @Override
    public void onError(int code, String message) {
        Logger.logError("TTBannerAD error : " + code + ", " + message);
        if(AdConfig.splashCount>0)
        {
            AdConfig.splashCount--;

            // The first failure with bannerRetryFlag set clears the flag and loads the type-1
            // entry of mBadADList. The next failure sets the flag again, marks isBannerTimeOut and
            // calls onNoAD. Example: with splashCount 2, these two failures bring it to 0, and any
            // later failure is only reported.
            if(AdConfig.bannerRetryFlag) {
                AdConfig.isBannerTimeOut =false;
                AdConfig.bannerRetryFlag=false;
                task.manager.initBannerAd(task.manager.findAdByType(task.manager.mBadADList,1));
            }
            else
            {
                AdConfig.isBannerTimeOut =true;
                AdConfig.bannerRetryFlag=true;
                task.manager.bannerListener.onNoAD(message);
            }
        }
        task.manager.reportAdResult(0, AdConfig.bannerAdId, AdConfig.bannerPlatform + "", "TT横幅广告加载失败：" + message);
    }

    @Override
    public void onBannerAdLoad(TTBannerAd ad) {
        Logger.logDebug("TTBannerAD onBannerAdLoad ");
        AdConfig.isBannerTimeOut =false;
        AdConfig.bannerRetryFlag=true;
        // Success is reported and the timeout flag is cleared before the ad and its view are
        // checked. A null ad or view therefore still reports success, but never raises bannerTimes
        // or reaches onBannerAdLoad.
        task.manager.reportAdResult(1, AdConfig.bannerAdId, AdConfig.bannerPlatform + "", "TT横幅广告加载成功");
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
        task.manager.adFrameLayout.removeAllViews();
        task.manager.adFrameLayout.addView(bannerView);
        AdConfig.bannerTimes++;
        AdConfig.ttBannerLimit++;
        ad.setBannerInteractionListener(new TTBannerInteractionListener(this));
        ad.setDownloadListener(new TTBannerDownloadListener(this));
        task.manager.bannerListener.onBannerAdLoad();
    }

}
