/*
 * Logs each interstitial lifecycle event under the activity's tag with a showInterstitialAD
 * prefix, so the order of load, show, click and dismiss can be followed in logcat.
 */
package com.renvelix.sdk;

import android.util.Log;

import com.renvelix.sdk.interfaces.InteractionAdListener;

class InteractionAdCallback implements InteractionAdListener {
    final testActivity activity;
    InteractionAdCallback(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInteractionAdLoad() {
        Log.d(activity.tag, "showInterstitialAD onInteractionAdLoad");
    }

    @Override
    public void onInteractionAdClick() {
        Log.d(activity.tag, "showInterstitialAD onInteractionAdClick");
    }

    @Override
    public void onInteractionAdDismiss() {
        Log.d(activity.tag, "showInterstitialAD onInteractionAdDismiss");
    }

    @Override
    public void onInteractionAdShow() {
        Log.d(activity.tag, "showInterstitialAD onInteractionAdShow");
    }

    /**
     * Only msg is logged and code is dropped, so errors with different codes but the same message
     * look alike.
     */
    @Override
    public void onError(int code, String msg) {
        Log.d(activity.tag, "showInterstitialAD onError:" + msg);
    }
}
