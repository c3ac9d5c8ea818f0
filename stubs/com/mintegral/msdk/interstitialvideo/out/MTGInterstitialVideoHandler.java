// Stand-in for the Mintegral ad network's SDK: the interstitial video of a unit id.
package com.mintegral.msdk.interstitialvideo.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MTGInterstitialVideoHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String unitId;
    private InterstitialVideoListener listener;
    private boolean loaded;

    public MTGInterstitialVideoHandler(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(InterstitialVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            loaded = unitId != null && !unitId.isEmpty();
            if (loaded) listener.onVideoLoadSuccess(unitId);
            else listener.onVideoLoadFail("empty unit id");
        });
    }

    /** Shows the video: shown, then closed as fully viewed. */
    public void show() {
        main.post(() -> {
            if (!loaded) {
                listener.onShowFail("not loaded");
                return;
            }
            loaded = false;
            listener.onAdShow();
            listener.onAdClose(true);
        });
    }
}
