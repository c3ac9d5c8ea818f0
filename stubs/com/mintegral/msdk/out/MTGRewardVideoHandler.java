// Stand-in for the Mintegral ad network's SDK: the reward video of a unit id.
package com.mintegral.msdk.out;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * In this stub, load succeeds for any non-empty unit id and show plays nothing, unlike Mintegral's
 * SDK, which downloads and plays a video.
 */
public class MTGRewardVideoHandler {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String unitId;
    private RewardVideoListener listener;
    private boolean loaded;

    public MTGRewardVideoHandler(Activity activity, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        main.post(() -> {
            loaded = unitId != null && !unitId.isEmpty();
            if (loaded) listener.onVideoLoadSuccess(unitId);
            else listener.onVideoLoadFail("empty unit id");
        });
    }

    public boolean isReady() {
        return loaded;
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
