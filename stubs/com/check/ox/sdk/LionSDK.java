// Stand-in for the Tuia ad network's SDK: init only logs.
package com.check.ox.sdk;

import android.content.Context;
import android.util.Log;

public final class LionSDK {
    static final int COLOR = 0xFFE91E63;

    private LionSDK() {
    }

    public static void init(Context context) {
        Log.d("LionSDK", "init");
    }
}
