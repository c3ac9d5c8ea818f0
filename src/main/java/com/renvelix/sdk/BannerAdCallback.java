/*
 * Receives banner load outcomes from the SDK and only logs them under the activity's tag, changing
 * no state and showing nothing itself.
 */
package com.renvelix.sdk;

import android.util.Log;

import com.renvelix.sdk.interfaces.BannerAdListener;

class BannerAdCallback implements BannerAdListener {
    final testActivity activity;
    BannerAdCallback(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBannerAdLoad() {
        Log.d(activity.tag, "showBannerAD onBannerAdLoad");
    }

    @Override
    public void onNoAD(String msg) {
        Log.d(activity.tag, "showBannerAD onNoAD:" + msg);
    }
}
