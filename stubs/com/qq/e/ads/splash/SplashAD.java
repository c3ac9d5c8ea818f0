// Stand-in for the GDT ad network's SDK (com.qq.e): only what the project calls.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/**
 * fetchAndShowIn answers on the main thread: when the pos id is non-empty it adds a plain coloured
 * block to the container and calls onADPresent (a tap on the block calls onADClicked), else onNoAD.
 * onADDismissed is never sent.
 */
public class SplashAD {
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(-1, "GDT stand-in: empty pos id"));
                return;
            }
            View block = new View(activity);
            block.setBackgroundColor(0xFF8E24AA);
            block.setOnClickListener(v -> listener.onADClicked());
            container.addView(block);
            listener.onADPresent();
        });
    }
}
