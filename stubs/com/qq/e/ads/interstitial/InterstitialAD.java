// Stand-in for the GDT ad network's SDK (com.qq.e): only what the project calls.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/**
 * loadAD answers on the main thread: onADReceive when the pos id is non-empty, else onNoAD.
 * show() puts a plain coloured block over the activity and answers onADOpened; a tap on the block
 * removes it and answers onADClosed.
 */
public class InterstitialAD {
    private final Activity activity;
    private final String posId;
    private AbstractInterstitialADListener listener;
    private View block;

    public InterstitialAD(Activity activity, String appId, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(-1, "GDT stand-in: empty pos id"));
            } else {
                listener.onADReceive();
            }
        });
    }

    public void show() {
        closePopupWindow();
        block = new View(activity);
        block.setBackgroundColor(0xFF8E24AA);
        block.setOnClickListener(v -> {
            closePopupWindow();
            listener.onADClosed();
        });
        activity.addContentView(block, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).post(listener::onADOpened);
    }

    public void closePopupWindow() {
        if (block != null && block.getParent() != null) {
            ((ViewGroup) block.getParent()).removeView(block);
        }
        block = null;
    }

    public void destroy() {
    }
}
