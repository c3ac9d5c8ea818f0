// Stand-in for the OneWay ad network's SDK: one ad type's listener and load state. A load answers by
// the configured key; a video shows nothing and finishes at once, an image is a plain coloured block
// that the user closes with a tap. After a show the next ad loads.
package mobi.oneway.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

final class OWAd {
    private final boolean video;
    private OWAdListener listener;
    private boolean ready;

    OWAd(boolean video) {
        this.video = video;
    }

    void init(OWAdListener l) {
        listener = l;
        load();
    }

    private void load() {
        final String slot = OnewaySdk.key;
        final boolean ok = OnewaySdk.hasKey();
        OnewaySdk.MAIN.post(() -> {
            ready = ok;
            if (ok) listener.onAdReady(); else listener.onSdkError(OnewaySdkError.LOAD_ERROR, slot);
        });
    }

    boolean isReady() {
        return ready;
    }

    void show(Activity activity) {
        final String slot = OnewaySdk.key;
        OnewaySdk.MAIN.post(() -> {
            if (!ready) {
                listener.onSdkError(OnewaySdkError.SHOW_ERROR, slot);
                return;
            }
            ready = false;
            if (video) {
                listener.onAdShow(slot);
                listener.onAdFinish(slot, OnewayAdCloseType.COMPLETED);
                listener.onAdClose(slot, OnewayAdCloseType.COMPLETED);
                load();
                return;
            }
            View block = new View(activity);
            block.setBackgroundColor(OnewaySdk.COLOR);
            block.setOnClickListener(v -> {
                ((ViewGroup) v.getParent()).removeView(v);
                listener.onAdClose(slot, OnewayAdCloseType.COMPLETED);
                load();
            });
            activity.addContentView(block, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow(slot);
        });
    }
}
