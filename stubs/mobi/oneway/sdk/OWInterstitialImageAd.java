// Stand-in for the OneWay ad network's SDK: the image interstitial, a plain coloured block that
// the user closes with a tap.
package mobi.oneway.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class OWInterstitialImageAd {
    private static OWInterstitialImageAdListener listener;
    private static boolean ready;

    private OWInterstitialImageAd() {
    }

    /** Keeps the listener and loads an ad. */
    public static void init(OWInterstitialImageAdListener l) {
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

    /** Shows the block; after the user closes it the next ad loads. */
    public static void show(Activity activity) {
        final String slot = OnewaySdk.key;
        OnewaySdk.MAIN.post(() -> {
            if (!ready) {
                listener.onSdkError(OnewaySdkError.SHOW_ERROR, slot);
                return;
            }
            ready = false;
            View block = new View(activity);
            block.setBackgroundColor(OnewaySdk.COLOR);
            block.setOnClickListener(v -> {
                ((ViewGroup) v.getParent()).removeView(v);
                listener.onAdClose(slot, OnewayAdCloseType.COMPLETED);
                load();
            });
            activity.addContentView(block, new ViewGroup.LayoutParams(-1, -1));
            listener.onAdShow(slot);
        });
    }
}
