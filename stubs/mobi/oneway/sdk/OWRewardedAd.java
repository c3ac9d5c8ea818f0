// Stand-in for the OneWay ad network's SDK: the rewarded video; a show plays nothing and finishes at once.
package mobi.oneway.sdk;

import android.app.Activity;

public final class OWRewardedAd {
    private static OWRewardedAdListener listener;
    private static boolean ready;

    private OWRewardedAd() {
    }

    /** Keeps the listener and loads an ad. */
    public static void init(OWRewardedAdListener l) {
        listener = l;
        load();
    }

    private static void load() {
        final String slot = OnewaySdk.key;
        final boolean ok = OnewaySdk.hasKey();
        OnewaySdk.MAIN.post(() -> {
            ready = ok;
            if (ok) listener.onAdReady(); else listener.onSdkError(OnewaySdkError.LOAD_ERROR, slot);
        });
    }

    public static boolean isReady() {
        return ready;
    }

    /** Shown, finished as completed, closed; then the next ad loads. */
    public static void show(Activity activity) {
        final String slot = OnewaySdk.key;
        OnewaySdk.MAIN.post(() -> {
            if (!ready) {
                listener.onSdkError(OnewaySdkError.SHOW_ERROR, slot);
                return;
            }
            ready = false;
            listener.onAdShow(slot);
            listener.onAdFinish(slot, OnewayAdCloseType.COMPLETED);
            listener.onAdClose(slot, OnewayAdCloseType.COMPLETED);
            load();
        });
    }
}
