// Stand-in for the IronSource ad network's SDK (obfuscated one-letter API): no network, no real ads.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.logger.b;

public final class IronSource {
    public enum AD_UNIT { INTERSTITIAL, BANNER, REWARDED_VIDEO }

    static final int COLOR = 0xFF3F51B5;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Activity activity;
    private static String key;
    private static com.ironsource.mediationsdk.d.m interstitialListener;
    private static com.ironsource.mediationsdk.d.r rewardListener;
    private static boolean interstitialReady;
    private static boolean rewardAvailable;

    private IronSource() {
    }

    /** init: keeps the activity and the app key; the loads answer by this key. */
    public static void a(Activity a, String appKey, AD_UNIT unit) {
        activity = a;
        key = appKey;
    }

    private static boolean hasKey() {
        return key != null && !key.isEmpty();
    }

    /** onResume */
    public static void a(Activity a) {
    }

    /** onPause */
    public static void b(Activity a) {
    }

    /** Sets the interstitial listener. */
    public static void a(com.ironsource.mediationsdk.d.m listener) {
        interstitialListener = listener;
    }

    /** Sets the rewarded video listener; the rewarded video then loads and tells its availability. */
    public static void a(com.ironsource.mediationsdk.d.r listener) {
        rewardListener = listener;
        final boolean ok = hasKey();
        MAIN.post(() -> {
            rewardAvailable = ok;
            listener.a(ok);
        });
    }

    /** Loads the interstitial. */
    public static void g() {
        final com.ironsource.mediationsdk.d.m l = interstitialListener;
        final boolean ok = hasKey();
        MAIN.post(() -> {
            interstitialReady = ok;
            if (ok) l.a(); else l.a(new b("no app key"));
        });
    }

    /** Is the interstitial ready. */
    public static boolean i() {
        return interstitialReady;
    }

    /** Shows the interstitial: a plain coloured block over the activity, closed by a tap. */
    public static void h() {
        final com.ironsource.mediationsdk.d.m l = interstitialListener;
        MAIN.post(() -> {
            if (!interstitialReady) {
                l.b_(new b("no interstitial loaded"));
                return;
            }
            interstitialReady = false;
            View block = new View(activity);
            block.setBackgroundColor(COLOR);
            block.setOnClickListener(v -> {
                ((ViewGroup) v.getParent()).removeView(v);
                l.c();
            });
            activity.addContentView(block, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            l.b();
            l.d();
        });
    }

    /** Is a rewarded video available. */
    public static boolean e() {
        return rewardAvailable;
    }

    /** Shows the rewarded video: opened, rewarded, closed. */
    public static void f() {
        final com.ironsource.mediationsdk.d.r l = rewardListener;
        MAIN.post(() -> {
            if (!rewardAvailable) {
                l.a(new b("no rewarded video available"));
                return;
            }
            rewardAvailable = false;
            l.a();
            l.c();
            l.b();
        });
    }

    /** Creates a banner of the given size. */
    public static IronSourceBannerLayout a(Activity a, o size) {
        return new IronSourceBannerLayout(a);
    }

    /** Loads the banner; a loaded banner is a plain coloured block. */
    public static void a(IronSourceBannerLayout banner) {
        final boolean ok = hasKey();
        MAIN.post(() -> {
            if (ok) {
                banner.setBackgroundColor(COLOR);
                banner.listener.a();
            } else {
                banner.listener.a(new b("no app key"));
            }
        });
    }
}
