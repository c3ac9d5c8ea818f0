// Stand-in for the OneWay ad network's SDK: the splash, a plain coloured block in the container.
package mobi.oneway.sdk;

import android.view.View;
import android.view.ViewGroup;

/**
 * This stub ignores timeoutMs, which OneWay's SDK uses to limit its wait for an ad.
 */
public final class OWSplashAd {
    private OWSplashAd() {
    }

    public static void show(ViewGroup container, OWSplashAdListener listener, int timeoutMs) {
        final boolean ok = OnewaySdk.hasKey();
        OnewaySdk.MAIN.post(() -> {
            if (!ok) {
                listener.onAdError(OnewaySdkError.LOAD_ERROR, "no publish id");
                return;
            }
            View block = new View(container.getContext());
            block.setBackgroundColor(OnewaySdk.COLOR);
            block.setOnClickListener(v -> listener.onAdClick());
            container.addView(block, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow();
        });
    }
}
