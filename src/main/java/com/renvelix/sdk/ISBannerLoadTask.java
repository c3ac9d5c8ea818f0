/*
 * Initializes IronSource for banners with bannerAppId. It then creates a banner layout sized to
 * adFrameLayout's current width and height, attaches an ISBannerListener and adds the banner to
 * the emptied container.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

class ISBannerLoadTask implements Runnable {
    final ADManager manager;
    ISBannerLoadTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.adFrameLayout.removeAllViews();
        IronSource.a(ADManager.activity, AdConfig.bannerAppId, IronSource.AD_UNIT.BANNER);
        com.ironsource.mediationsdk.c.a_2.a(ADManager.activity);
        // If adFrameLayout has not been laid out yet, getWidth and getHeight return 0, so the size
        // passed in is 0 by 0.
        IronSourceBannerLayout banner = IronSource.a(ADManager.activity, new com.ironsource.mediationsdk.o(manager.adFrameLayout.getWidth(),manager.adFrameLayout.getHeight()));
        banner.setBannerListener(new ISBannerListener(this));
        IronSource.a(banner);
        manager.adFrameLayout.addView(banner);
    }
}
