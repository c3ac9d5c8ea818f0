// Stand-in for the TT ad network's SDK (com.bytedance.sdk.openadsdk): only what the project calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
