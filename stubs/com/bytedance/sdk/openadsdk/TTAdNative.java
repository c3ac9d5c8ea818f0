// Stand-in for the TT ad network's SDK (com.bytedance.sdk.openadsdk): only what the project calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.BiConsumer;

/**
 * Every load answers on the main thread: its success callback when the slot's code id is
 * non-empty, else onError.
 */
public final class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public void loadBannerAd(AdSlot slot, BannerAdListener l) {
        answer(slot, () -> l.onBannerAdLoad(new TTBannerAd(TTAdSdk.block(context))), l::onError);
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener l) {
        answer(slot, () -> l.onSplashAdLoad(new TTSplashAd(TTAdSdk.block(context))), l::onError);
    }

    public void loadInteractionAd(AdSlot slot, InteractionAdListener l) {
        answer(slot, () -> l.onInteractionAdLoad(new TTInteractionAd()), l::onError);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        answer(slot, () -> {
            l.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            l.onFullScreenVideoCached();
        }, l::onError);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        // The stub calls onRewardVideoCached straight after the load, in the same posted task,
        // whereas the TT SDK calls it only once the video file has been downloaded, which can come
        // later or not at all.
        answer(slot, () -> {
            l.onRewardVideoAdLoad(new TTRewardVideoAd());
            l.onRewardVideoCached();
        }, l::onError);
    }

    /**
     * Only the code id decides the answer: an empty one gives onError(-1, …), and any other gives
     * a fresh ad. The TT SDK instead asks its server, so a load can fail for an id that is not
     * empty.
     */
    private static void answer(AdSlot slot, Runnable success, BiConsumer<Integer, String> error) {
        new Handler(Looper.getMainLooper()).post(TextUtils.isEmpty(slot.codeId)
                ? () -> error.accept(-1, "TT stand-in: empty code id") : success);
    }
}
