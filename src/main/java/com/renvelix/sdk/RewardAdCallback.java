/*
 * Logs reward video events under the activity's tag with a showRewardVideoAD prefix and keeps no
 * state.
 */
package com.renvelix.sdk;

import android.util.Log;

import com.renvelix.sdk.interfaces.RewardAdListener;

class RewardAdCallback implements RewardAdListener {
    final testActivity activity;
    RewardAdCallback(testActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewardVerify(boolean verify) {
        // verify is only printed as true or false; nothing is granted here.
        Log.d(activity.tag, "showRewardVideoAD onRewardVerify =" + verify);
    }

    @Override
    public void onRewardVideoCached() {
        Log.d(activity.tag, "showRewardVideoAD onRewardVideoCached");
    }

    @Override
    public void onRewardVideoAdLoad() {
        Log.d(activity.tag, "showRewardVideoAD onRewardVideoAdLoad");
    }

    /**
     * Neither code nor msg is logged, only that an error happened.
     */
    @Override
    public void onError(int code, String msg) {
        Log.d(activity.tag, "showRewardVideoAD onError");
    }
}
