// Stand-in for the Tuia ad network's SDK: the screen ad, a plain coloured block over the activity
// that the user closes with a tap.
package com.check.ox.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class LionTbScreen {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private LionListener listener;

    public LionTbScreen(Activity activity) {
        this.activity = activity;
    }

    public void setAdListener(LionListener listener) {
        this.listener = listener;
    }

    /** Loads and shows the screen ad of the given id. */
    public void loadAd(int screenId) {
        main.post(() -> {
            if (screenId == 0) {
                listener.onLoadFailed();
                return;
            }
            listener.onReceiveAd();
            View block = new View(activity);
            block.setBackgroundColor(LionSDK.COLOR);
            block.setOnClickListener(v -> {
                ((ViewGroup) v.getParent()).removeView(v);
                listener.onCloseClick();
            });
            activity.addContentView(block, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdExposure();
        });
    }
}
