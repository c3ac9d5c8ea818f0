// Stand-in for the TT ad network's SDK (com.bytedance.sdk.openadsdk): only what the project calls.
package com.bytedance.sdk.openadsdk;

import android.view.View;

/** The banner view is a plain coloured block; the listeners are accepted but never called. */
public final class TTBannerAd {
    private final View view;

    TTBannerAd(View view) {
        this.view = view;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }

    public View getBannerView() {
        return view;
    }

    public void setSlideIntervalTime(int millis) {
    }

    public void setBannerInteractionListener(AdInteractionListener listener) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
