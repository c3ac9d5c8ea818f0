/*
 * Initializes the TT ad SDK once through a static flag and returns its ad manager.
 */
package com.renvelix.sdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class TTAdHelper {
    private static boolean initialized = false;

    public static void init(Activity activity, String appId) {
        // initialized is set before the init task is posted, so a second call returns even if the
        // first init has not yet run on the UI thread.
        if (!initialized) {
            initialized = true;
            activity.runOnUiThread(new TTInitTask(activity,appId));
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    static TTAdConfig buildConfig(String appId) {
        TTAdConfig.Builder builder = new TTAdConfig.Builder().appId(appId).useTextureView(true).appName("APP").
                titleBarTheme(1).allowShowNotify(true)
                .allowShowPageWhenScreenLock(true).directDownloadNetworkType(4,3)
                .supportMultiProcess(false);
        // SDK debug mode follows whether Logger is enabled at the moment the config is built.
        if (Logger.isEnabled())
            builder.debug(true);
        return builder.build();
    }
}
