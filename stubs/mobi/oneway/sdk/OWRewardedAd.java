// Stand-in for the OneWay ad network's SDK: the rewarded video.
package mobi.oneway.sdk;

import android.app.Activity;

public final class OWRewardedAd {
    private static final OWAd ad = new OWAd(true);

    private OWRewardedAd() {
    }

    /** Keeps the listener and loads an ad. */
    public static void init(OWRewardedAdListener listener) {
        ad.init(listener);
    }

    public static boolean isReady() {
        return ad.isReady();
    }

    public static void show(Activity activity) {
        ad.show(activity);
    }
}
