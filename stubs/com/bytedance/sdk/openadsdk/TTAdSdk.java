// Stand-in for the TT ad network's SDK (com.bytedance.sdk.openadsdk): only what the project calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public final class TTAdSdk {
    /** The TT stand-in's colour: every view it draws is a block of it. */
    static final int COLOR = 0xFFE53935;
    static TTAdConfig config;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static View block(Context context) {
        View v = new View(context);
        v.setBackgroundColor(COLOR);
        return v;
    }
}
