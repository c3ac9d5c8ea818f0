/*
 * Replaces whatever adFrameLayout holds with a new GDT BannerView built from the banner app and
 * position IDs, attaches a GDTBannerAdListener and starts loading.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;

class GDTBannerLoadTask implements Runnable {
    final ADManager manager;
    GDTBannerLoadTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.showDebugToast("广点通广告");
        manager.adFrameLayout.removeAllViews();
        BannerView bv = new BannerView(ADManager.activity, ADSize.BANNER, AdConfig.bannerAppId, AdConfig.bannerPosId);
        bv.setRefresh(30);
        bv.setADListener(new GDTBannerAdListener(this));
        manager.adFrameLayout.removeAllViews();
        manager.adFrameLayout.addView(bv);
        // Loading starts last, so the listener and the view's place in the container are set
        // before any callback arrives.
        bv.loadAD();
    }
}
