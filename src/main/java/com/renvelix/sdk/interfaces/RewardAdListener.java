/*
 * Host callbacks for a reward video. TtRewardLoadListener calls each of these methods.
 */
package com.renvelix.sdk.interfaces;

public interface RewardAdListener {
    void onRewardVerify(boolean verify);

    void onRewardVideoCached();

    void onRewardVideoAdLoad();

    void onError(int code, String msg);
}
