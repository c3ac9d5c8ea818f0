// Stand-in for the Mintegral ad network's SDK: the reward video listener.
package com.mintegral.msdk.out;

public interface RewardVideoListener {
    void onVideoLoadSuccess(String unitId);

    void onVideoLoadFail(String errorMsg);

    void onAdShow();

    void onShowFail(String errorMsg);

    /** isCompleteView: the video was watched to the end, so the reward is earned. */
    void onAdClose(boolean isCompleteView);
}
