// Stand-in for the Mintegral ad network's SDK: init only logs.
package com.mintegral.msdk;

import android.content.Context;
import android.util.Log;

public final class MTGSDK {
    private MTGSDK() {
    }

    public static void init(Context context, String appId) {
        Log.d("MTGSDK", "init appId=" + appId);
    }
}
