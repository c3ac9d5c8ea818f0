// Stand-in for the Tuia ad network's SDK: the banner view, a FrameLayout that a loaded ad turns
// into a plain coloured block.
package com.check.ox.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class LionBannerView extends FrameLayout {
    private LionListener listener;

    public LionBannerView(Activity activity) {
        super(activity);
    }

    public void setAdListener(LionListener listener) {
        this.listener = listener;
    }

    /** Loads the banner of the given id. */
    public void loadAd(int slotId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (slotId == 0) {
                listener.onLoadFailed();
                return;
            }
            setBackgroundColor(LionSDK.COLOR);
            listener.onReceiveAd();
            listener.onAdExposure();
        });
    }
}
