// Stand-in for the OneWay ad network's SDK: the image interstitial.
package mobi.oneway.sdk;

import android.app.Activity;

public final class OWInterstitialImageAd {
    private static final OWAd ad = new OWAd(false);

    private OWInterstitialImageAd() {
    }

    /** Keeps the listener and loads an ad. */
    public static void init(OWInterstitialImageAdListener listener) {
        ad.init(listener);
    }

    public static boolean isReady() {
        return ad.isReady();
    }

    public static void show(Activity activity) {
        ad.show(activity);
    }
}
