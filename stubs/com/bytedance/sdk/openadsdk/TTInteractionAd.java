// Stand-in for the TT ad network's SDK (com.bytedance.sdk.openadsdk): only what the project calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * The show puts a plain coloured block over the activity and answers onAdShow; a tap on the block
 * removes it and answers onAdDismiss.
 */
public final class TTInteractionAd {
    private AdInteractionListener listener;

    TTInteractionAd() {
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionAd(Activity activity) {
        View block = TTAdSdk.block(activity);
        block.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            listener.onAdDismiss();
        });
        activity.addContentView(block, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).post(listener::onAdShow);
    }
}
