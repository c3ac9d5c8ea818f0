/*
 * Reacts to splash ad events for the test activity. A click or a dismissal makes contentLayout
 * visible again, and the other events are only logged.
 */
package com.renvelix.sdk;

import android.util.Log;
import android.view.View;

import com.renvelix.sdk.interfaces.SplashAdListener;

class SplashAdCallback implements SplashAdListener {
    final testActivity activity;
    SplashAdCallback(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        activity.contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(int code, String msg) {
        // An error does not change contentLayout's visibility, so it stays as it was.
        Log.d(activity.tag, "showSplashAD onError");
    }

    @Override
    public void onAdSkip() {
        // A skip also only logs; content is shown again only through a click or a dismissal.
        Log.d(activity.tag, "showSplashAD onAdSkip");
    }

    @Override
    public void onAdShow() {
        Log.d(activity.tag, "showSplashAD onAdShow");
    }

    @Override
    public void onADDismissed() {
        Log.d(activity.tag, "showSplashAD onADDismissed");
        activity.contentLayout.setVisibility(View.VISIBLE);
    }
}
