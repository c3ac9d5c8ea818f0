// Stand-in for the OneWay ad network's SDK: configure keeps the key that the loads answer by.
package mobi.oneway.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class OnewaySdk {
    static final int COLOR = 0xFFFF9800;
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static Activity activity;
    static String key;

    private OnewaySdk() {
    }

    public static void configure(Activity a, String publishId) {
        activity = a;
        key = publishId;
    }

    static boolean hasKey() {
        return key != null && !key.isEmpty();
    }
}
