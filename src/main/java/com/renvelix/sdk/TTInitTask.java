/*
 * Runnable that TTAdHelper posts to the UI thread; it calls TTAdSdk.init with the activity and a
 * config built from appId.
 */
package com.renvelix.sdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdSdk;

final class TTInitTask implements Runnable {
    final Activity activity;
    final String appId;
    TTInitTask(Activity activity,String appId) {
        this.activity = activity;
        this.appId=appId;
    }
    @Override
    public void run() {
        TTAdSdk.init(activity, TTAdHelper.buildConfig(appId));
    }
}
