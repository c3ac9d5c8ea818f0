// Stand-in for the GDT ad network's SDK (com.qq.e): only what the project calls.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

/**
 * loadAD answers on the main thread: onADLoad and onVideoCached when the pos id is non-empty (the
 * ad then expires 30 minutes later on the elapsedRealtime clock), else onError. showAD plays
 * nothing: it answers show, complete, reward and close.
 */
public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean shown;
    private long expireTimestamp;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onError(new AdError(-1, "GDT stand-in: empty pos id"));
            } else {
                expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onADShow();
            listener.onVideoComplete();
            listener.onReward();
            listener.onADClose();
        });
    }
}
