// Stand-in for the OneWay ad network's SDK: the video interstitial.
package mobi.oneway.sdk;

import android.app.Activity;

public final class OWInterstitialAd {
    private static final OWAd ad = new OWAd(true);

    private OWInterstitialAd() {
    }

    /** Keeps the listener and loads an ad. */
    public static void init(OWInterstitialAdListener listener) {
        ad.init(listener);
    }

    public static void show(Activity activity) {
        ad.show(activity);
    }
}
