// Stand-in for the Mintegral ad network's SDK: the image interstitial of the map's "unit_id".
package com.mintegral.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/**
 * In this stub, preload succeeds for any non-empty unit_id without a network request, unlike
 * Mintegral's SDK, which fetches an ad from its servers.
 */
public class MTGInterstitialHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String unitId;
    private InterstitialListener listener;
    private boolean loaded;

    public MTGInterstitialHandler(Activity activity, Map<String, Object> map) {
        this.activity = activity;
        Object id = map.get("unit_id");
        this.unitId = id == null ? "" : id.toString();
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        main.post(() -> {
            loaded = !unitId.isEmpty();
            if (loaded) listener.onInterstitialLoadSuccess();
            else listener.onInterstitialLoadFail("empty unit id");
        });
    }

    /** Shows a plain coloured block over the activity, closed by a tap. */
    public void show() {
        main.post(() -> {
            if (!loaded) {
                listener.onInterstitialShowFail("not loaded");
                return;
            }
            loaded = false;
            View block = new View(activity);
            block.setBackgroundColor(0xFF009688);
            block.setOnClickListener(v -> {
                ((ViewGroup) v.getParent()).removeView(v);
                listener.onInterstitialClosed();
            });
            activity.addContentView(block, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onInterstitialShowSuccess();
        });
    }
}
