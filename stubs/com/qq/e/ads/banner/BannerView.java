// Stand-in for the GDT ad network's SDK (com.qq.e): only what the project calls.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

/**
 * loadAD answers on the main thread: when the pos id is non-empty the view turns into a plain
 * coloured block and onADReceiv is called, else onNoAD.
 */
public class BannerView extends FrameLayout {
    private final String posId;
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.posId = posId;
    }

    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(-1, "GDT stand-in: empty pos id"));
            } else {
                setBackgroundColor(0xFF8E24AA);
                listener.onADReceiv();
            }
        });
    }
}
