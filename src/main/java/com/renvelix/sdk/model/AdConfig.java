/*
 * Every field is public and static and is changed in place. Network listeners write the counters
 * and flags, and timer tasks read them later to decide whether to retry. So a listener's write,
 * such as clearing a loading flag on success, is what stops a pending retry.
 */
package com.renvelix.sdk.model;

/**
 * The SDK's shared state: the app's keys, the ad server's address, the entry being shown per ad
 * type, today's counts (checked against the entries' max times and adTimesLimit), the failure
 * budgets and the load flags of each network.
 */
public final class AdConfig {
    /** The ad server's base address; the host app or a test points it at its server. */
    public static String serverUrl = "http://localhost:8686/";

    public static String appId;
    public static String appKey;
    public static String packageName;
    public static String appVersion;
    public static int orientation;
    public static String downloadingUrl;

    // 广告位
    public static String bannerCodeId;
    public static String splashCodeId;
    public static String interstitialCodeId;
    public static String videoCodeId;
    public static String rewardCodeId;
    public static boolean bannerRequested;
    public static boolean splashRequested;
    public static boolean interstitialRequested;

    // 当前的banner和开屏
    public static String bannerAppId;
    public static String bannerPosId;
    public static String bannerAdId;
    /**
     * reportAdResult receives this as decimal text through + "", e.g. 6 is sent as "6".
     */
    public static int bannerPlatform;
    public static int bannerAdTimes;
    public static String splashAppId;
    public static String splashPosId;
    public static String splashAdId;
    public static int splashPlatform;
    public static int splashAdTimes;
    public static int splashType;

    // 当天的次数
    public static int adTimesLimit;
    /**
     * Raised by one on each load success of that ad type, e.g. bannerTimes in
     * TABannerListener.onReceiveAd and rewardTimes in TtRewardLoadListener.
     */
    public static int bannerTimes;
    public static int splashTimes;
    public static int interstitialTimes;
    public static int videoTimes;
    public static int rewardTimes;
    /**
     * The tt counters and tuiaBannerLimit go up by one on each success of that network and ad
     * type, e.g. ttRewardLimit on a TT reward load. They count successes.
     */
    public static int ttBannerLimit;
    public static int ttSplashLimit;
    public static int ttInterstitialLimit;
    public static int ttVideoLimit;
    public static int ttRewardLimit;
    public static int gdtBannerLimit;
    public static int gdtSplashLimit;
    public static int gdtInterstitialLimit;
    public static int gdtRewardLimit;
    public static int isBannerCount;
    public static int isBannerLimit;
    public static int isInterstitialLimit;
    public static int isRewardLimit;
    public static int mtgInterstitialLimit;
    public static int mtgInterstitialVideoLimit;
    public static int mtgRewardLimit;
    public static int tuiaBannerLimit;
    public static int tuiaSplashTimes;
    public static int tuiaInterstitialLimit;
    public static int owSplashLimit;
    public static int owInterstitialLimit;
    public static int owInterstitialVideoLimit;
    public static int owRewardLimit;
    public static int funuInterstitialLimit;

    // 失败次数预算: GDT, IS, TT插屏; MTG, OW, 推啊插屏; banner和开屏
    public static int adCount = 3;
    /**
     * OwRewardTimeoutTask spends one per OW reward timeout retry and stops once this reaches 0.
     */
    public static int adRetryCount = 3;
    /**
     * Shared by the Tuia banner and the TT splash: each failure takes one while it is above 0, and
     * a success resets it to 3. A banner failure therefore also shrinks what is left for splash
     * retries.
     */
    public static int splashCount = 3;

    // banner, 开屏
    public static boolean bannerRetryFlag = true;
    /**
     * Set when a Tuia banner failure gives up, and cleared on a retry or a success.
     * TABannerTimeoutTask acts only while it is set.
     */
    public static boolean isBannerTimeOut;
    /**
     * Set by a TT splash error and cleared by onAdShow. TtSplashTimeoutTask falls back to the type
     * 2 entry only while it is set.
     */
    public static boolean isSplashTimeOut;

    // 插屏: *Loading 加载中或失败, *Enabled/*Ready 有次数
    public static String interstitialPlatform;
    /**
     * Set by a TT interstitial failure while adCount is above 0, and cleared by a load.
     */
    public static boolean ttInterstitialLoading;
    public static boolean ttInterstitialPending;
    public static boolean gdtInterstitialLoading;
    public static boolean gdtInterstitialReady;
    public static boolean gdtInterstitialFinished;
    public static boolean isInterstitialLoading;
    public static boolean isInterstitialReady;
    public static boolean mtgImageLoading;
    public static boolean mtgImageEnabled;
    public static boolean mtgVideoLoading;
    public static boolean mtgVideoEnabled;
    public static boolean owImageLoading;
    public static boolean owImageEnabled;
    public static boolean owImageNeedInit = true;
    public static boolean owImageShown;
    public static boolean owVideoLoading;
    public static boolean owVideoEnabled;
    public static boolean owInterstitialNeedInit = true;
    public static boolean tuiaInterstitialLoading;
    public static boolean tuiaEnabled;
    public static boolean funuInterstitialEnabled;

    // 全屏视频
    public static String videoPlatform;
    /**
     * A TT full-screen load sets this back to 0.
     */
    public static int videoIndex;
    /**
     * Set on a TT full-screen failure and cleared on a load. TtFullScreenTimeoutTask reloads only
     * while it is set and adCount is above 0.
     */
    public static boolean ttVideoLoading;
    public static boolean ttVideoEnabled;

    // 激励视频
    public static String rewardPlatform;
    public static int rewardIndex;
    /**
     * Set on a TT reward failure and cleared on a load. TtRewardTimeoutTask reloads type 1 only
     * while it is set and adCount is above 0.
     */
    public static boolean ttRewardLoading;
    public static boolean ttRewardEnabled;
    public static boolean gdtRewardLoading;
    public static boolean gdtRewardEnabled;
    public static boolean isRewardLoading;
    public static boolean isRewardEnabled;
    public static boolean mtgRewardLoading;
    public static boolean mtgRewardEnabled;
    /**
     * OwRewardTimeoutTask reloads the type 5 reward entry only while this is set and adRetryCount
     * is above 0.
     */
    public static boolean owRewardLoading;
    public static boolean owRewardEnabled;
    public static boolean owRewardNeedInit = true;

    /**
     * The private constructor means the class holds only static state and is not instantiated from
     * outside.
     */
    private AdConfig() {
    }
}
