// Stand-in for the plugin SDK (com.plugin.sdk.core): start only logs.
package com.plugin.sdk.core;

import android.app.Activity;
import android.util.Log;

public final class PluginSdk {
    private PluginSdk() {
    }

    public static void start(Activity activity, String channel, int mode) {
        Log.d("PluginSdk", "start " + channel + " " + mode);
    }
}
