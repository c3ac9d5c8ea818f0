package com.renvelix.sdk;

import com.check.ox.sdk.LionBannerView;
import com.renvelix.sdk.model.AdConfig;

/**
 * Empties adFrameLayout and puts a Tuia banner for bannerPosId in it. The listener is set before
 * the load.
 */
class TABannerLoadTask implements Runnable {
    final ADManager manager;

    TABannerLoadTask(ADManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.adFrameLayout.removeAllViews();
        LionBannerView banner = new LionBannerView(ADManager.activity);
        banner.setAdListener(new TABannerListener(this));
        manager.adFrameLayout.addView(banner);
        int slotId = 0;
        try {
            slotId = Integer.parseInt(AdConfig.bannerPosId);
        } catch (NumberFormatException e) {
            // A pos id that is not a decimal integer loads as 0, which the SDK answers with a failure.
            Logger.logError("TABannerAD bad pos id: " + AdConfig.bannerPosId);
        }
        banner.loadAd(slotId);
    }
}
