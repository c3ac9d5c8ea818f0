// Stand-in for the TT ad network's SDK (com.bytedance.sdk.openadsdk): only what the project calls.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * The splash view is a plain coloured block. Setting the listener answers onAdShow on the main
 * thread; a tap on the block answers onAdClicked. Skip and time over are never sent.
 */
public final class TTSplashAd {
    private final View view;

    TTSplashAd(View view) {
        this.view = view;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener l) {
        view.setOnClickListener(v -> l.onAdClicked(v, 1));
        new Handler(Looper.getMainLooper()).post(() -> l.onAdShow(view, 1));
    }
}
