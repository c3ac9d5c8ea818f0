/*
 * Logs clicks and impressions of a loaded TT banner. The view and type arguments are ignored, and
 * neither callback uses the stored TTBannerAdListener.
 */
package com.renvelix.sdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTBannerAd;

class TTBannerInteractionListener implements TTBannerAd.AdInteractionListener {
    final TTBannerAdListener bannerListener;
    TTBannerInteractionListener(TTBannerAdListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        Logger.logDebug("TTBannerAD onAdClicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        Logger.logDebug("TTBannerAD onAdShow");
    }
}
