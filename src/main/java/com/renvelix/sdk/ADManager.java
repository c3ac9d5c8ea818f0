/*
 * Routes ad requests from a host Activity to several ad SDKs and decides at show time which loaded
 * ad to display. The manager is a singleton that holds the most recent Activity. Each public show
 * method checks the network and a per-format counter against AdConfig.adTimesLimit, then either
 * uses a cached AdInfo list or asks ClickReporter for one, passing a callback object that receives
 * this manager. showAd dispatches on the AdInfo's adType (1 banner, 2 splash, 3 interstitial, 4
 * video, 5 reward) and then on its sdkType. Each per-platform loader compares the item's maxTimes
 * with a counter in static AdConfig fields, posts the SDK work to the UI thread and schedules a
 * timeout on one shared Timer. init must run first, because it creates that Timer and fills in the
 * app ids.
 */
package com.renvelix.sdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.plugin.sdk.core.PluginSdk;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.check.ox.sdk.LionSDK;
import com.check.ox.sdk.LionTbScreen;
import com.renvelix.sdk.model.AdCodeItem;
import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.model.AdInfo;
import com.renvelix.sdk.util.AdListUtil;
import com.renvelix.sdk.util.ClickReporter;
import com.renvelix.sdk.util.DensityUtil;
import com.renvelix.sdk.util.DownloadTask;
import com.renvelix.sdk.util.FileCache;
import com.renvelix.sdk.interfaces.BannerAdListener;
import com.renvelix.sdk.interfaces.InitListener;
import com.renvelix.sdk.interfaces.InteractionAdListener;
import com.renvelix.sdk.interfaces.RewardAdListener;
import com.renvelix.sdk.interfaces.SplashAdListener;
import com.renvelix.sdk.interfaces.VideoADListener;
import com.ironsource.mediationsdk.IronSource;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;

import mobi.oneway.sdk.OWInterstitialAd;
import mobi.oneway.sdk.OWRewardedAd;
import mobi.oneway.sdk.OnewaySdk;

import org.json.JSONException;
import org.json.JSONObject;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * 广告管理类，封装了gdt和toutiao广告的初始化和展示
 */
public final class ADManager {

    /**
     * Created lazily by getInstance and never cleared, so every caller shares this one manager and
     * its lists and SDK handles.
     */
    private static ADManager adManager;
    /**
     * Static and overwritten by getInstance and by each public show method, so UI work, toasts and
     * timeouts always target the Activity passed in most recently.
     */
    static Activity activity;
    /**
     * Passed to Activity.requestPermissions; onRequestPermissionsResult returns early for any
     * other request code.
     */
    public static final int requestCode = 1010;
    List<AdInfo> mBadADList;
    /**
     * Maps an ad type number to a code id through getAdPosId, where the first entry with a
     * matching type wins.
     */
    List<AdCodeItem> mAdPositionList;
    /**
     * Interstitial candidates; the show fallbacks search it by sdkType, and it also serves as the
     * backup pool when the video list is missing or used up.
     */
    List<AdInfo> mIadADList;
    /**
     * Reward-video candidates; showRewardAd walks it through AdConfig.rewardIndex and searches it
     * by sdkType for fallbacks.
     */
    List<AdInfo> mRVADList;
    /**
     * Splash candidates; loadSplashList reuses them only when the list is non-empty and otherwise
     * requests a fresh list.
     */
    List<AdInfo> mSadADList;
    /**
     * Full-screen video candidates; its size bounds AdConfig.videoIndex in showVideoByType.
     */
    List<AdInfo> mVADList;
    int adListCount = 0;
    int adCount;
    /**
     * Built once inside FunuInterstitialAD and then reused, so later calls only swap the page it
     * shows.
     */
    WebView webView;
    /**
     * open_type selects between loading funuURL and rendering htmlStr in FunuInterstitialAD, and
     * funuPosId is sent with the show report.
     */
    String open_type, funuURL, funuPosId, htmlStr;
    /**
     * Root of the self-hosted interstitial overlay; it stays null until FunuInterstitialAD first
     * runs, and being non-null is one of the two readiness conditions for sdkType 10.
     */
    LinearLayout funu_ad_layout;
    /**
     * Written into the "init" key by saveData; while it is null, saveData stores nothing.
     */
    JSONObject initData;
    FrameLayout splashContainer;
    InitListener initListener;
    SplashAdListener splashListener;
    /**
     * Banner container captured by showBannerAD for the banner load tasks, which receive this
     * manager.
     */
    FrameLayout adFrameLayout;
    BannerAdListener bannerListener;
    VideoADListener videoListener;
    RewardAdListener rewardListener;
    InteractionAdListener interactionListener;
    LionTbScreen tbScreen;
    MTGRewardVideoHandler mtgRewardVideoHandler;
    InterstitialAD iad;
    RewardVideoAD rewardVideoAD;
    TTAdNative mTTAdNative;
    TTFullScreenVideoAd mFullScreenAd;
    TTInteractionAd ttInteractionAd;
    TTRewardVideoAd mttRewardVideoAd;
    /**
     * Index sent with funuPosId in the show report.
     */
    int funuIndex;
    int tbScreenId;
    /**
     * Shared by every timeout task in this class; init creates it, so any loader reached before
     * init would have no timer to schedule on.
     */
    private Timer timer;
    /**
     * This handler and the next count as ready for sdkType 7 in showInterstitialAd only while
     * non-null and their loading flag is clear.
     */
    MTGInterstitialVideoHandler mtgInterstitialVideoHandler;
    MTGInterstitialHandler mtgInterstitialHandler;

    /**
     * Private so that getInstance is the only way to obtain a manager.
     */
    private ADManager() {
    }

    /**
     * Synchronized so that two threads cannot each create an instance; the Activity is replaced
     * even when the instance already exists.
     */
    public static synchronized ADManager getInstance(Activity a) {
        activity = a;
        if (adManager == null) {
            adManager = new ADManager();
        }
        return adManager;
    }

    /**
     * With no network, reports initFail and returns before any AdConfig value is set. Otherwise it
     * stores the ids, orientation and package name, starts the plugins, and then requests init
     * data.
     */
    public void init(String appid, String appkey, InitListener i) {
        if (!ClickReporter.isNetworkConnected(activity)) {
            Logger.logError("isNetworkConnected：" + ClickReporter.isNetworkConnected(activity));
            showToast("没有网络！");
            i.initFail("no NetworkConnected");
            return;
        }
        AdConfig.appId = appid;
        AdConfig.appKey = appkey;
        AdConfig.packageName = activity.getPackageName();
        initOrientation();
        PluginSdk.start(activity, "FK024", 0);
        // The Timer is created only once, so repeated init calls keep scheduling on the same timer
        // thread.
        if (timer == null) {
            timer = new Timer();
        }
        LionSDK.init(activity);
        initSdk(i);
    }

    /**
     * The listener is stored before the request is sent, because the InitResponseCallback receives
     * this manager and reports back through its fields.
     */
    private void initSdk(InitListener i) {
        initListener = i;
        //请求初始化方法
        ClickReporter.requestInit(new InitResponseCallback(this));
    }

    /**
     * 初始化MTG
     */
    private boolean mtgNeedInit = true;

    /**
     * A null info returns before the flag is touched, so a later call with real data can still run
     * the one-time MTG setup.
     */
    void initMTG(AdInfo info) {
        if (info == null) {
            Logger.logError("initMTG info = null");
            return;
        }
        // The flag is cleared before the task is posted, so a second call that arrives before the
        // UI thread runs the task posts nothing more.
        if (mtgNeedInit) {
            mtgNeedInit = false;
            Logger.logDebug("initMTG ");
            activity.runOnUiThread(new MtgInitTask(this, info));
        }
    }

    /**
     * 解析初始化数据-广告次数限制
     *
     * @param initData 初始化获取的信息
     * @throws JSONException JSON异常
     */
    void applyAdTimes(JSONObject initData) throws JSONException {
        // getInt throws JSONException for a missing or non-numeric key, so the fields assigned
        // before that key keep their new values while later fields keep the old ones. These keys
        // are exactly the ones saveData writes under "save", so a saved object can be read back
        // here.
        AdConfig.bannerTimes = initData.getInt("badtime");
        AdConfig.interstitialTimes = initData.getInt("iadtime");
        AdConfig.splashTimes = initData.getInt("sadtime");
        AdConfig.videoTimes = initData.getInt("vadtime");

        AdConfig.rewardTimes = initData.getInt("rvadtime");

        AdConfig.ttBannerLimit = initData.getInt("ttbadtime");
        AdConfig.ttInterstitialLimit = initData.getInt("ttiadtime");
        AdConfig.ttSplashLimit = initData.getInt("ttsadtime");
        AdConfig.ttRewardLimit = initData.getInt("ttrvadtime");
        AdConfig.ttVideoLimit = initData.getInt("ttvadtime");

        AdConfig.gdtBannerLimit = initData.getInt("gdtbadtime");
        AdConfig.gdtInterstitialLimit = initData.getInt("gdtiadtime");
        AdConfig.gdtSplashLimit = initData.getInt("gdtsadtime");
        AdConfig.gdtRewardLimit = initData.getInt("gdtrvadtime");

        AdConfig.isInterstitialLimit = initData.getInt("isiadtime");
        AdConfig.isRewardLimit = initData.getInt("isrvadtime");

        AdConfig.mtgInterstitialLimit = initData.getInt("mtgiadtime");
        AdConfig.mtgInterstitialVideoLimit = initData.getInt("mtgivadtime");
        AdConfig.mtgRewardLimit = initData.getInt("mtgrvadtime");

        AdConfig.tuiaBannerLimit = initData.getInt("tabadtime");
        AdConfig.tuiaSplashTimes = initData.getInt("tasadtime");
        AdConfig.tuiaInterstitialLimit = initData.getInt("taiadtime");

        AdConfig.owInterstitialLimit = initData.getInt("owiadtime");
        AdConfig.owInterstitialVideoLimit = initData.getInt("owivadtime");

        AdConfig.owSplashLimit = initData.getInt("owsadtime");
        AdConfig.owRewardLimit = initData.getInt("owrvadtime");
    }

    /**
     * 重置次数信息
     */
    final void resetAdTimes() {
        Logger.logDebug("refresh AD time data");
        // Zeroes every display counter and per-platform count, including isBannerCount and
        // isBannerLimit, which applyAdTimes never reads.
        AdConfig.bannerTimes = 0;
        AdConfig.interstitialTimes = 0;
        AdConfig.splashTimes = 0;
        AdConfig.videoTimes = 0;
        AdConfig.rewardTimes = 0;
        //TT
        AdConfig.ttSplashLimit = 0;
        AdConfig.ttBannerLimit = 0;
        AdConfig.ttInterstitialLimit = 0;
        AdConfig.ttVideoLimit = 0;
        AdConfig.ttRewardLimit = 0;
        //GDT
        AdConfig.gdtSplashLimit = 0;
        AdConfig.gdtBannerLimit = 0;
        AdConfig.gdtInterstitialLimit = 0;
        AdConfig.gdtRewardLimit = 0;
        //IS
        AdConfig.isBannerCount = 0;
        AdConfig.isBannerLimit = 0;
        AdConfig.isInterstitialLimit = 0;
        AdConfig.isRewardLimit = 0;
        //MTG
        AdConfig.mtgInterstitialLimit = 0;
        AdConfig.mtgInterstitialVideoLimit = 0;
        AdConfig.mtgRewardLimit = 0;

        //TA
        AdConfig.tuiaSplashTimes = 0;
        AdConfig.tuiaBannerLimit = 0;
        AdConfig.tuiaInterstitialLimit = 0;

        //OW
        AdConfig.owSplashLimit = 0;
        AdConfig.owInterstitialLimit = 0;
        AdConfig.owInterstitialVideoLimit = 0;
        AdConfig.owRewardLimit = 0;
    }

    /**
     * 将数据（初始化、次数）保存到文件
     */
    private void saveData() {
        // Writes {"init": initData, "save": {...}} through FileCache.save, and only when init data
        // exists. A JSONException drops the whole save rather than a partial object.
        if (initData == null) {
            Logger.logError("saveData is null");
        } else {
            try {
                JSONObject saveJson = new JSONObject();
                saveJson.put("sv", "1.1.0");
                // Stores the overall limit next to the per-platform counts so it can be restored
                // with them.
                saveJson.put("times", AdConfig.adTimesLimit);
                // 与InitResponseCallback读取时相同的时区
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
                // The date is taken in GMT+8 to match how InitResponseCallback reads it back.
                // Calendar.MONTH is zero-based, so January is stored as 0 + 1 = 1.
                saveJson.put("day", cal.get(Calendar.DATE));
                saveJson.put("month", cal.get(Calendar.MONTH) + 1);
                saveJson.put("year", cal.get(Calendar.YEAR));

                saveJson.put("sadtime", AdConfig.splashTimes);
                saveJson.put("badtime", AdConfig.bannerTimes);
                saveJson.put("iadtime", AdConfig.interstitialTimes);
                saveJson.put("rvadtime", AdConfig.rewardTimes);
                saveJson.put("vadtime", AdConfig.videoTimes);

                saveJson.put("ttvadtime", AdConfig.ttVideoLimit);
                saveJson.put("ttrvadtime", AdConfig.ttRewardLimit);
                saveJson.put("ttsadtime", AdConfig.ttSplashLimit);
                saveJson.put("ttiadtime", AdConfig.ttInterstitialLimit);
                saveJson.put("ttbadtime", AdConfig.ttBannerLimit);

                saveJson.put("gdtrvadtime", AdConfig.gdtRewardLimit);
                saveJson.put("gdtsadtime", AdConfig.gdtSplashLimit);
                saveJson.put("gdtiadtime", AdConfig.gdtInterstitialLimit);
                saveJson.put("gdtbadtime", AdConfig.gdtBannerLimit);

                saveJson.put("isrvadtime", AdConfig.isRewardLimit);
                saveJson.put("isiadtime", AdConfig.isInterstitialLimit);

                saveJson.put("owrvadtime", AdConfig.owRewardLimit);
                saveJson.put("owsadtime", AdConfig.owSplashLimit);
                saveJson.put("owiadtime", AdConfig.owInterstitialLimit);
                saveJson.put("owivadtime", AdConfig.owInterstitialVideoLimit);

                saveJson.put("mtgiadtime", AdConfig.mtgInterstitialLimit);
                saveJson.put("mtgivadtime", AdConfig.mtgInterstitialVideoLimit);
                saveJson.put("mtgrvadtime", AdConfig.mtgRewardLimit);

                saveJson.put("tasadtime", AdConfig.tuiaSplashTimes);
                saveJson.put("taiadtime", AdConfig.tuiaInterstitialLimit);
                saveJson.put("tabadtime", AdConfig.tuiaBannerLimit);

                JSONObject saveJsonData = new JSONObject();
                saveJsonData.put("init", initData);
                saveJsonData.put("save", saveJson);
                FileCache.save(saveJsonData.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取第三方的广告位ID
     *
     * @param adType http的广告类型  1为banner ，2为开屏，3为插屏
     */
    private String getAdPosId(int adType) {
        // Linear scan where the first position with the requested type wins. It returns null for a
        // null or empty list or when nothing matches, and that null is then passed on as the code
        // id to ClickReporter.
        if (mAdPositionList != null && mAdPositionList.size() > 0) {
            for (int i = 0; i < mAdPositionList.size(); i++) {
                if (mAdPositionList.get(i).getAdType() == adType) {
                    return mAdPositionList.get(i).getCodeId();
                }
            }
        }
        return null;
    }

    /**
     * Returns the first item whose sdkType matches, or null. The list itself must not be null,
     * since size() is called on it directly.
     */
    AdInfo findAdByType(List<AdInfo> adList, int type) {
        for (int i = 0; i < adList.size(); i++) {
            if (adList.get(i).getSdkType() == type) {
                return adList.get(i);
            }
        }
        return null;
    }

    /**
     * Both sdkType and subType must match; the first such item wins.
     */
    private AdInfo findAdByTypeAndSub(List<AdInfo> adList, int type, int sub) {
        for (int i = 0; i < adList.size(); i++) {
            if (adList.get(i).getSdkType() == type && adList.get(i).getSubType() == sub) {
                return adList.get(i);
            }
        }
        return null;
    }

    /**
     * Values of adType other than 1 to 5 fall through the switch with no report and no callback.
     */
    void showAd(AdInfo info) {
        if (info == null) {
            Logger.logError("showAD adinfo = null");
            return;
        }
        switch (info.getAdType()) {
            case 1:
                initBannerAd(info);
                break;
            case 2:
                initSplashAd(info);
                break;
            case 3:
                showInterstitialAd(info);
                break;
            case 4:
                showVideoByType(info);
                break;
            case 5:
                showRewardAd(info);
                break;
        }
    }

    /**
     * 播放banner广告
     *
     * @param activity       activity
     * @param container      广告container
     * @param bannerListener 广告监听
     */
    public void showBannerAD(Activity activity, FrameLayout container, BannerAdListener bannerListener) {
        // Without a network it returns without calling the listener, so the host gets no failure
        // callback in this case.
        Logger.logDebug("showBannerAD request");
        if (!ClickReporter.isNetworkConnected(ADManager.activity)) {
            Logger.logError("isNetworkConnected：" + ClickReporter.isNetworkConnected(ADManager.activity));
            return;
        }
        //超过最大次数限制
        if (AdConfig.bannerTimes >= AdConfig.adTimesLimit) {
            // An empty ad id and platform mark a refusal made before any platform was chosen.
            reportAdResult(0, "", "", "没有banner广告次数");
            return;
        }
        // Resolves the banner code id (position type 1); it is null if the position list has not
        // been loaded yet.
        AdConfig.bannerCodeId = getAdPosId(1);
        adFrameLayout = container;
        ADManager.activity = activity;
        // Flag and listener are set before the request, because BannerLoadCallback may read them
        // as soon as the list arrives.
        AdConfig.bannerRequested = true;
        this.bannerListener = bannerListener;
        //显示列表中banner
        ClickReporter.requestAdList(AdConfig.bannerCodeId, new BannerLoadCallback(this));
    }

    /**
     * 设置banner数据
     */
    final void initBannerAd(AdInfo info) {
        // Copies the chosen item into the static banner fields that the load and timeout tasks
        // read; only sdkTypes 1, 2, 9 and 6 start a load.
        if (info == null) {
            Logger.logError("bannerAD adinfo = null");
            return;
        }
        AdConfig.bannerAppId = info.getAppId();
        AdConfig.bannerPosId = info.getPosId();
        AdConfig.bannerAdId = info.getAdId();
        AdConfig.bannerPlatform = info.getSdkType();
        // Every banner loader needs maxTimes strictly greater than its platform count: with
        // maxTimes 3, a TT count of 2 loads, while a count of 3 is refused and reported.
        AdConfig.bannerAdTimes = info.getMaxTimes();
        Logger.logDebug("BAD_APPID = " + AdConfig.bannerAppId);
        Logger.logDebug("BAD_POSID = " + AdConfig.bannerPosId);

        //TT
        if (info.getSdkType() == 1) {
            loadTTBannerAD();
        }
        //GDT
        else if (info.getSdkType() == 2) {
            loadGDTBannerAD();
        }
        else if (info.getSdkType() == 9) {
            //IS
            loadISBannerAD();
        } else if (info.getSdkType() == 6) {
            //Tuia
            loadTABannerAD();
        }
    }

    /**
     * 加载请求TT的banner
     */
    private void loadTTBannerAD() {
        // The load task runs on the UI thread and the timeout task fires 5 seconds later on the
        // shared timer thread, whichever finishes first.
        Logger.logDebug("TTBannerAD");
        //TT banner广告当前次数必须小于次数限制
        if (AdConfig.bannerAdTimes > AdConfig.ttBannerLimit) {
            activity.runOnUiThread(new TTBannerLoadTask(this));
            //设置超时处理
            timer.schedule(new TTBannerTimeoutTask(this), new Date(System.currentTimeMillis() + 5000L));
        } else {
            Logger.logError("TTBannerAD  没有TT banner广告次数 ");
            reportAdResult(0, AdConfig.bannerAdId, AdConfig.bannerPlatform + "", "没有TTbanner广告次数");
        }
    }

    /**
     * 加载请求GDT的banner
     */
    private void loadGDTBannerAD() {
        Logger.logDebug("GDTBannerAD");
        // Same strict comparison as TT, against the GDT banner count.
        if (AdConfig.bannerAdTimes > AdConfig.gdtBannerLimit) {
            activity.runOnUiThread(new GDTBannerLoadTask(this));
            //设置超时处理
            timer.schedule(new GDTBannerTimeoutTask(this), new Date(System.currentTimeMillis() + 5000L));
        } else {
            Logger.logError("GDTBannerAD  没有GDT banner广告次数 ");
            reportAdResult(0, AdConfig.bannerAdId, AdConfig.bannerPlatform + "", "没有GDTbanner广告次数");
        }
    }

    /**
     * 加载请求IS的banner
     */
    private void loadISBannerAD() {
        Logger.logDebug("ISBannerAD");
        // isBannerLimit is zeroed by resetAdTimes but not read from init data by applyAdTimes, so
        // its value here comes from elsewhere.
        if (AdConfig.bannerAdTimes > AdConfig.isBannerLimit) {
            // Shown only while logging is enabled.
            showDebugToast("IronSource广告");
            activity.runOnUiThread(new ISBannerLoadTask(this));
            timer.schedule(new ISBannerTimeoutTask(this), new Date(System.currentTimeMillis() + 5000L));
        } else {
            Logger.logError("ISBannerAD  没有IronSource banner广告次数 ");
            reportAdResult(0, AdConfig.bannerAdId, AdConfig.bannerPlatform + "", "没有IronSource banner广告次数");
        }
    }

    /**
     * 加载请求推啊的banner
     */
    private void loadTABannerAD() {
        Logger.logDebug("TABannerAD");
        // Same pattern for sdkType 6, against the Tuia banner count, with a 5-second timeout.
        if (AdConfig.bannerAdTimes > AdConfig.tuiaBannerLimit) {
            showDebugToast("推啊广告");
            activity.runOnUiThread(new TABannerLoadTask(this));
            timer.schedule(new TABannerTimeoutTask(this), new Date(System.currentTimeMillis() + 5000L));
        } else {
            Logger.logError("TABannerAD  没有 Tuia banner广告次数 ");
            reportAdResult(0, AdConfig.bannerAdId, AdConfig.bannerPlatform + "", "没有 Tuia banner广告次数");
        }
    }


    /**
     * 初始化开屏
     *
     * @param info adinfo
     */
    void initSplashAd(AdInfo info) {
        // Copies the item into the splash fields; only sdkTypes 1, 2 and 5 start a load, and any
        // other type does nothing.
        if (info == null) {
            Logger.logError("initSplashAD adinfo = null");
            return;
        }
        AdConfig.splashAppId = info.getAppId();
        AdConfig.splashPosId = info.getPosId();
        AdConfig.splashAdId = info.getAdId();
        AdConfig.splashPlatform = info.getSdkType();
        // Splash loaders need maxTimes strictly greater than their platform count, the same rule
        // as banners.
        AdConfig.splashAdTimes = info.getMaxTimes();
        //TT
        if (info.getSdkType() == 1) {
            loadTTSplashAD();
        }
        //GDT
        else if (info.getSdkType() == 2) {
            loadGDTSplashAD();
        }
        //OW
        else if (info.getSdkType() == 5) {
            loadOWSplashAD();
        }
    }

    /**
     * 显示开屏
     *
     * @param activity       activity
     * @param splashContainer      广告container
     * @param splashListener 广告监听
     */
    public void showSplashAD(Activity activity, FrameLayout splashContainer, SplashAdListener splashListener, int whichSplash) {
        // Without a network it returns without notifying the listener.
        Logger.logDebug("showSplashAD request");
        if (!ClickReporter.isNetworkConnected(ADManager.activity)) {
            Logger.logError("isNetworkConnected：" + ClickReporter.isNetworkConnected(ADManager.activity));
            return;
        }
        //超过最大次数限制
        if (AdConfig.splashTimes >= AdConfig.adTimesLimit) {
            reportAdResult(0, "", "", "没有开屏广告次数");
            return;
        }
        // Marks a splash as pending; loadSplashList clears it, and onRequestPermissionsResult uses
        // it to resume after a permission prompt.
        AdConfig.splashRequested = true;
        ADManager.activity = activity;
        this.splashContainer = splashContainer;
        this.splashListener = splashListener;
        // Stores the caller's splash variant for later use by the splash tasks.
        AdConfig.splashType = whichSplash;
        // On Android 6.0 and above the list loads only if both permissions are already granted.
        // Otherwise requestPermissions prompts and returns false, and loading resumes in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestPermissions()) {
                loadSplashList();
            }
        } else {
            loadSplashList();
        }
    }

    /**
     * 请求开屏广告数据
     */
    final void requestSplashAdList() {
        // Uses splash position type 2 with InitSadCallback, unlike loadSplashList, which uses
        // SplashCallback.
        AdConfig.splashCodeId = getAdPosId(2);
        ClickReporter.requestAdList(AdConfig.splashCodeId, new InitSadCallback(this));
    }

    private void loadSplashList() {
        // Cleared first so that a later permission result does not start a second splash load.
        AdConfig.splashRequested = false;
        // A cached non-empty list is used directly. Before picking, the TT helper is initialised
        // with the first TT item's app id, so a TT pick has its SDK set up.
        if (mSadADList != null && mSadADList.size() > 0) {
            Logger.logDebug("mSadADList:" + mSadADList.toString());
            if (findAdByType(mSadADList, 1) != null) {
                TTAdHelper.init(activity, findAdByType(mSadADList, 1).getAppId());
            }
            // pickAd makes the choice among the splash candidates; showAd then dispatches on the
            // chosen item's adType.
            AdInfo info = AdListUtil.pickAd(mSadADList);
            showAd(info);
        } else {
            AdConfig.splashCodeId = getAdPosId(2);
            // With no cached list, a fresh list is requested and SplashCallback takes over from
            // there.
            ClickReporter.requestAdList(AdConfig.splashCodeId, new SplashCallback(this));
        }
    }

    /**
     * 加载请求TT的开屏
     */
    private void loadTTSplashAD() {
        Logger.logDebug("TTSplashAD");
        //TT 开屏广告当前次数必须小于次数限制
        if (AdConfig.splashAdTimes > AdConfig.ttSplashLimit) {
            activity.runOnUiThread(new TtSplashShowTask(this));
            //设置超时处理
            timer.schedule(new TtSplashTimeoutTask(this), new Date(System.currentTimeMillis() + 10000L));
        } else {
            Logger.logError("TTSplashAD  没有TT开屏广告次数 ");
            reportAdResult(0, AdConfig.splashAdId, AdConfig.splashPlatform + "", "没有TT开屏广告次数");
        }
    }

    /**
     * 加载请求GDT的开屏
     */
    private void loadGDTSplashAD() {
        Logger.logDebug("GDTSplashAD");
        //GDT 开屏广告当前次数必须小于次数限制
        if (AdConfig.splashAdTimes > AdConfig.gdtSplashLimit) {
            activity.runOnUiThread(new GdtSplashShowTask(this));
            timer.schedule(new GdtSplashTimeoutTask(this), new Date(System.currentTimeMillis() + 10000L));
        } else {
            Logger.logError("GDTSplashAD  没有GDT开屏广告次数 ");
            reportAdResult(0, AdConfig.splashAdId, AdConfig.splashPlatform + "", "没有GDT开屏广告次数");
        }
    }

    /**
     * 加载请求OW的开屏
     */
    private void loadOWSplashAD() {
        Logger.logDebug("OWSplashAD");
        //OW 开屏广告当前次数必须小于次数限制
        if (AdConfig.splashAdTimes > AdConfig.owSplashLimit) {
            showDebugToast("OneWay广告");
            activity.runOnUiThread(new OwSplashShowTask(this));
            //设置超时处理
            timer.schedule(new OwSplashTimeoutTask(this), new Date(System.currentTimeMillis() + 10000L));
        } else {
            Logger.logError("OWSplashAD  没有OW开屏广告次数");
            reportAdResult(0, AdConfig.splashAdId, AdConfig.splashPlatform + "", "没有OW开屏广告次数");
        }
    }

    /**
     * 广告数据列表初始化广告 - 插屏
     */
    final void loadInterstitialAdList() {
        // Refuses before any request when there is no network or the overall interstitial count
        // has reached adTimesLimit.
        if (!ClickReporter.isNetworkConnected(ADManager.activity)) {
            Logger.logError("isNetworkConnected：" + ClickReporter.isNetworkConnected(ADManager.activity));
            return;
        }
        Logger.logDebug("showInterstitialAD request");
        //如果广告的次数达到限制，不请求广告了
        if (AdConfig.interstitialTimes >= AdConfig.adTimesLimit) {
            reportAdResult(0, "", "", "没有插屏广告次数");
            return;
        }
        // Interstitial position type 3 resolves the code id, and InterstitialLoadCallback receives
        // the list.
        AdConfig.interstitialRequested = true;
        AdConfig.interstitialCodeId = getAdPosId(3);
        ClickReporter.requestAdList(AdConfig.interstitialCodeId, new InterstitialLoadCallback(this));
    }

    /**
     * Asks by position id rather than by code id; onFunuInterstitialClosed uses this to refresh
     * the self-hosted ad.
     */
    void loadAdByPosId(String adPosId) {
        //请求新的广告数据
        ClickReporter.requestAdListByPos(adPosId, new NoticeCallback(this));
    }

    /**
     * 按平台初始化插屏
     *
     * @param info 数据
     */
    final void loadInterstitialAd(AdInfo info) {
        // Dispatches a preload by sdkType. sdkType 10 has no loader here; its content is prepared
        // by FunuInterstitialAD.
        if (info == null) {
            Logger.logError("iadinfo == null");
            return;
        }
        if (info.getSdkType() == 1) {
            loadTTInterstitialAd(info);
        }
        //GDT
        else if (info.getSdkType() == 2) {
            loadGDTInterstitialAd(info);
        }
        //IS
        else if (info.getSdkType() == 9) {
            loadISInterstitialAd(info);
        }
        //OW
        else if (info.getSdkType() == 5) {

            // For OW, subType 2 means video; any other subType loads the image interstitial.
            if (info.getSubType() == 2) {
                loadOWInterstitialVideoAd(info);
            } else {
                loadOWInterstitialImageAd(info);
            }
        }
        //MTG
        else if (info.getSdkType() == 7) {
            // For MTG the test is inverted, but the split is the same: subType 2 is video,
            // anything else is image.
            if (info.getSubType() != 2) {
                loadMTGInterstitialImageAd(info);
            } else {
                loadMTGInterstitialVideoAd(info);
            }
        }
        //TA
        else if (info.getSdkType() == 6) {
            loadTAInterstitialImageAd(info);
        }
    }

    /**
     * 显示或重新列表初始化插屏
     *
     * @param info 数据
     */
    private void showInterstitialAd(AdInfo info) {
        // Checks whether the chosen platform has an ad ready. If so, it records the platform name
        // and posts InterstitialShowTask. If not, it recurses into the first other sdkType found
        // in mIadADList in a fixed order, and for TT, GDT, IS and MTG it then reloads the original
        // platform. Example: TT picked while still loading, with GDT and MTG in the list, so the
        // GDT branch runs and then the TT item is reloaded.
        if (info == null) {
            Logger.logError("interstitialAD adinfo = null");
            return;
        }
        Logger.logDebug("interstitialAD : " + info.toString());
        // TT counts as ready only when no load is in flight and a TTInteractionAd is held.
        if (info.getSdkType() == 1) {
            //判断TT插屏就绪
            if (AdConfig.ttInterstitialLoading || ttInteractionAd == null) {
                //没有就绪，先看看有没有其他可以展示的
                if (findAdByType(mIadADList, 2) != null) {
                    // Fallback order from TT is 2, 9, 7, 5, 6, 10; only the first sdkType present
                    // in the list is tried.
                    showInterstitialAd(findAdByType(mIadADList, 2));
                } else if (findAdByType(mIadADList, 9) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 9));
                } else if (findAdByType(mIadADList, 7) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 7));
                } else if (findAdByType(mIadADList, 5) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 5));
                } else if (findAdByTypeAndSub(mIadADList, 5, 2) != null) {
                    showInterstitialAd(findAdByTypeAndSub(mIadADList, 5, 2));
                } else if (findAdByType(mIadADList, 6) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 6));
                } else if (findAdByType(mIadADList, 10) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 10));
                }
                //在尝试加载下一次
                loadInterstitialAd(findAdByType(mIadADList, 1));
            } else {
                // Records which platform passed its readiness check before the shared show task is
                // posted.
                AdConfig.interstitialPlatform = "TT";
                showInterstitialOfPlatform();
            }
        }
        //GDT
        else if (info.getSdkType() == 2) {
            //判断GDT插屏就绪
            if (AdConfig.gdtInterstitialLoading || iad == null || !AdConfig.gdtInterstitialReady) {
                //没有就绪，先看看有没有其他可以展示的
                if (findAdByType(mIadADList, 1) != null) {
                    // From GDT the order starts with TT; GDT readiness also needs
                    // gdtInterstitialReady, which loadGDTInterstitialAd sets when it starts a
                    // load.
                    showInterstitialAd(findAdByType(mIadADList, 1));
                } else if (findAdByType(mIadADList, 9) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 9));
                } else if (findAdByType(mIadADList, 7) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 7));
                } else if (findAdByType(mIadADList, 5) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 5));
                } else if (findAdByTypeAndSub(mIadADList, 5, 2) != null) {
                    showInterstitialAd(findAdByTypeAndSub(mIadADList, 5, 2));
                } else if (findAdByType(mIadADList, 6) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 6));
                } else if (findAdByType(mIadADList, 10) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 10));
                }
                //在尝试加载下一次
                loadInterstitialAd(findAdByType(mIadADList, 2));
            } else {
                // GDT passed all three readiness checks, so its name is recorded before the shared
                // show task is posted.
                AdConfig.interstitialPlatform = "GDT";
                showInterstitialOfPlatform();
            }
        }
        //IS
        else if (info.getSdkType() == 9) {
            //判断IS插屏就绪
            if (AdConfig.isInterstitialLoading || !AdConfig.isInterstitialReady || !IronSource.i()) {
                //没有就绪，先看看有没有其他可以展示的
                if (findAdByType(mIadADList, 2) != null) {
                    // IS fallback order is 2, 1, 7, 5, 6, 10.
                    showInterstitialAd(findAdByType(mIadADList, 2));
                } else if (findAdByType(mIadADList, 1) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 1));
                } else if (findAdByType(mIadADList, 7) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 7));
                } else if (findAdByType(mIadADList, 5) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 5));
                } else if (findAdByTypeAndSub(mIadADList, 5, 2) != null) {
                    showInterstitialAd(findAdByTypeAndSub(mIadADList, 5, 2));
                } else if (findAdByType(mIadADList, 6) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 6));
                } else if (findAdByType(mIadADList, 10) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 10));
                }
                //在尝试加载下一次
                loadInterstitialAd(findAdByType(mIadADList, 9));
            } else {
                // IS passed its readiness checks, so its name is recorded before the shared show
                // task is posted.
                AdConfig.interstitialPlatform = "IS";
                showInterstitialOfPlatform();
            }
        }
        //MTG
        else if (info.getSdkType() == 7) {
            //判断插屏就绪
            if ((mtgInterstitialVideoHandler != null && !AdConfig.mtgVideoLoading && AdConfig.mtgVideoEnabled)
                    || (mtgInterstitialHandler != null && !AdConfig.mtgImageLoading && AdConfig.mtgImageEnabled)) {
                // Either the video handler or the image handler being ready is enough to show MTG.
                AdConfig.interstitialPlatform = "MTG";
                showInterstitialOfPlatform();
            } else {
                //没有就绪，先看看有没有其他可以展示的
                if (findAdByType(mIadADList, 2) != null) {
                    // MTG fallback order is 2, 1, 9, 5, 6, 10, and the MTG item is reloaded
                    // afterwards.
                    showInterstitialAd(findAdByType(mIadADList, 2));
                } else if (findAdByType(mIadADList, 1) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 1));
                } else if (findAdByType(mIadADList, 9) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 9));
                } else if (findAdByType(mIadADList, 5) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 5));
                } else if (findAdByType(mIadADList, 6) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 6));
                } else if (findAdByType(mIadADList, 10) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 10));
                }
                //在尝试加载下一次
                loadInterstitialAd(findAdByType(mIadADList, 7));
            }
        }
        //TA
        else if (info.getSdkType() == 6) {
            //判断插屏就绪
            if (AdConfig.tuiaEnabled && tbScreen != null) {
                // Tuia needs both the enabled flag and a screen object; unlike TT, GDT, IS and
                // MTG, this branch starts no reload of its own platform.
                AdConfig.interstitialPlatform = "TA";
                showInterstitialOfPlatform();
            } else {
                //没有就绪，先看看有没有其他可以展示的
                if (findAdByType(mIadADList, 2) != null) {
                    // Tuia fallback order is 2, 1, 7, 9, 10.
                    showInterstitialAd(findAdByType(mIadADList, 2));
                } else if (findAdByType(mIadADList, 1) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 1));
                } else if (findAdByType(mIadADList, 7) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 7));
                } else if (findAdByType(mIadADList, 9) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 9));
                } else if (findAdByType(mIadADList, 10) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 10));
                }
            }
        }
        //Funu
        else if (info.getSdkType() == 10) {
            //判断插屏就绪
            if (funu_ad_layout != null && AdConfig.funuInterstitialEnabled) {
                // The self-hosted ad bypasses interstitialPlatform and the shared show task, and
                // shows its overlay directly.
                showFunuInterstitialAD();
            } else {
                //没有就绪，先看看有没有其他可以展示的
                if (findAdByType(mIadADList, 2) != null) {
                    // Self-hosted fallback order is 2, 1, 7, 9, 6.
                    showInterstitialAd(findAdByType(mIadADList, 2));
                } else if (findAdByType(mIadADList, 1) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 1));
                } else if (findAdByType(mIadADList, 7) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 7));
                } else if (findAdByType(mIadADList, 9) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 9));
                } else if (findAdByType(mIadADList, 6) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 6));
                }
            }
        }
        //OW
        else if (info.getSdkType() == 5) {
            //判断插屏就绪
            if ((AdConfig.owVideoEnabled && !AdConfig.owVideoLoading)
                    || ((AdConfig.owImageEnabled && !AdConfig.owImageLoading))) {
                // OW is ready when either its video or its image interstitial is enabled and not
                // loading; this branch starts no reload either.
                AdConfig.interstitialPlatform = "OW";
                showInterstitialOfPlatform();
            } else {
                //没有就绪，先看看有没有其他可以展示的
                if (findAdByType(mIadADList, 2) != null) {
                    // OW fallback order is 2, 1, 7, 9, 6, 10.
                    showInterstitialAd(findAdByType(mIadADList, 2));
                } else if (findAdByType(mIadADList, 1) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 1));
                } else if (findAdByType(mIadADList, 7) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 7));
                } else if (findAdByType(mIadADList, 9) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 9));
                } else if (findAdByType(mIadADList, 6) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 6));
                } else if (findAdByType(mIadADList, 10) != null) {
                    showInterstitialAd(findAdByType(mIadADList, 10));
                }
            }
        }
    }

    /**
     * TT - 初始化插屏
     */
    private void loadTTInterstitialAd(AdInfo info) {
        // Needs maxTimes strictly greater than the TT interstitial count. It sets both loading and
        // pending before posting the load, and TtTimeoutTask runs 5 seconds later. A refusal
        // clears pending so the show path stops waiting.
        Logger.logDebug("TTInterstitialAD");
        if (info.getMaxTimes() > AdConfig.ttInterstitialLimit) {
            AdConfig.ttInterstitialLoading = true;
            AdConfig.ttInterstitialPending = true;
            activity.runOnUiThread(new TtInterstitialLoadTask(this, info));

            //设置超时处理
            timer.schedule(new TtTimeoutTask(this, info), new Date(System.currentTimeMillis() + 5000L));

        } else {
            AdConfig.ttInterstitialPending = false;
            Logger.logError("TTInterstitialAD  没有TT插屏广告次数");
            reportAdResult(0, info.getAdId(), info.getSdkType() + "", "没有TT插屏广告次数");
        }
    }

    /**
     * GDT - 初始化插屏
     */
    private void loadGDTInterstitialAd(AdInfo info) {
        Logger.logDebug("GDTInterstitialAD");
        // gdtInterstitialReady is set at the start of the load, so readiness in showInterstitialAd
        // also depends on gdtInterstitialLoading and a non-null iad.
        if (info.getMaxTimes() > AdConfig.gdtInterstitialLimit) {
            AdConfig.gdtInterstitialLoading = true;
            AdConfig.gdtInterstitialReady = true;
            activity.runOnUiThread(new GdtLoadRunnable(this, info));

            timer.schedule(new GdtTimeoutTask(this, info), new Date(System.currentTimeMillis() + 5000L));

        } else {
            AdConfig.gdtInterstitialReady = false;
            reportAdResult(0, info.getAdId(), info.getSdkType() + "", "没有GDT插屏广告次数");
        }

    }

    /**
     * 获取插屏对象
     *
     * @param activity activity
     * @param info     插屏广告参数
     * @return 有数据信息的的插屏对象
     */
    InterstitialAD getInterstitialAD(final Activity activity, final AdInfo info) {
        // Closes and destroys any previous GDT interstitial before building the new one, so at
        // most one is held in iad.
        if (iad != null) {
            iad.closePopupWindow();
            iad.destroy();
        }
        iad = new InterstitialAD(activity, info.getAppId(), info.getPosId());
        return iad;
    }

    /**
     * IS - 初始化插屏
     */
    private void loadISInterstitialAd(AdInfo info) {
        Logger.logDebug("ISInterstitialAD");
        // Strict comparison again; ready and loading are both set before the UI-thread load and
        // the 5-second timeout.
        if (info.getMaxTimes() > AdConfig.isInterstitialLimit) {
            AdConfig.isInterstitialReady = true;
            AdConfig.isInterstitialLoading = true;
            activity.runOnUiThread(new IsInterstitialLoadRunnable(this, info));
            timer.schedule(new IsInterstitialTimeoutTask(this, info), new Date(System.currentTimeMillis() + 5000L));
        } else {
            AdConfig.isInterstitialReady = false;
            reportAdResult(0, info.getAdId(), info.getSdkType() + "", "没有IS插屏广告次数");
        }
    }

    /**
     * OW - 初始化图片插屏
     */
    private void loadOWInterstitialImageAd(AdInfo info) {
        Logger.logDebug("OWInterstitialImageAd ");
        // OW image uses >=, so maxTimes 3 with a count of 3 still loads, whereas the TT rule would
        // refuse it.
        if (info.getMaxTimes() >= AdConfig.owInterstitialLimit) {
            AdConfig.owImageEnabled = true;
            activity.runOnUiThread(new OwImageInitTask(this, info));
            timer.schedule(new OwImageTimeoutTask(this, info), new Date(System.currentTimeMillis() + 5000L));
        } else {
            AdConfig.owImageEnabled = false;
            reportAdResult(0, info.getAdId(), info.getSdkType() + "", "没有OW插屏广告次数");
        }
    }

    /**
     * MTG - 初始化图片插屏
     */
    private void loadMTGInterstitialImageAd(AdInfo info) {
        Logger.logDebug("MTGInterstitialImageAd");
        // MTG image also uses >=, and sets enabled and loading before the preload task.
        if (info.getMaxTimes() >= AdConfig.mtgInterstitialLimit) {
            AdConfig.mtgImageEnabled = true;
            AdConfig.mtgImageLoading = true;
            activity.runOnUiThread(new MtgPreloadTask(this, info));
            timer.schedule(new MtgTimeoutTask(this, info), new Date(System.currentTimeMillis() + 5000L));
        } else {
            AdConfig.mtgImageEnabled = false;
            reportAdResult(0, info.getAdId(), info.getSdkType() + "", "没有MTG插屏广告次数");
        }
    }

    /**
     * TA - 初始化图片插屏
     */
    private void loadTAInterstitialImageAd(AdInfo info) {
        Logger.logDebug("TAInterstitialImageAd");
        // Tuia interstitial uses >=; tuiaEnabled is half of the Tuia readiness test in
        // showInterstitialAd.
        if (info.getMaxTimes() >= AdConfig.tuiaInterstitialLimit) {
            AdConfig.tuiaEnabled = true;
            AdConfig.tuiaInterstitialLoading = true;
            activity.runOnUiThread(new TuiaScreenTask(this, info));
            timer.schedule(new TuiaTimeoutTask(this, info), new Date(System.currentTimeMillis() + 5000L));
        } else {
            AdConfig.tuiaEnabled = false;
            reportAdResult(0, info.getAdId(), info.getSdkType() + "", "没有tuia插屏广告次数");
        }
    }

    /**
     * Funu - 初始化自有插屏
     *
     * @param info adinfo
     */
    public void FunuInterstitialAD(AdInfo info) {
        // Returns when info is null or maxTimes is below funuInterstitialLimit. Otherwise it
        // builds the overlay on the first call only, and on every call loads the page.
        Logger.logDebug("FunuInterstitialAD -- -");
        if (info == null || info.getMaxTimes() < AdConfig.funuInterstitialLimit) {
            return;
        }
        // Together with a non-null funu_ad_layout, this makes sdkType 10 count as ready in
        // showInterstitialAd.
        AdConfig.funuInterstitialEnabled = true;
        // 广告区域的边长和左侧内边距
        int adSide, paddingLeft;
        // The overlay is built once; later calls skip straight to reloading the WebView content.
        if (funu_ad_layout == null) {
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();
            // 屏幕实际的参数
            int screenWidth1 = 480;
            int screenHeight1 = 480;

            try {
                // API 17 and above use getRealSize, which includes system bars. API 14 to 16 reach
                // the raw size by reflection. Older versions fall back to display metrics.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {//新版本的android 4.2
                    Point size = new Point();
                    display.getRealSize(size);
                    screenWidth1 = size.x;
                    screenHeight1 = size.y;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {//较老版本android4.0
                    Method mGetHeight = Display.class.getMethod("getRawHeight");
                    Method mGetWidth = Display.class.getMethod("getRawWidth");
                    screenWidth1 = (Integer) mGetWidth.invoke(display);
                    screenHeight1 = (Integer) mGetHeight.invoke(display);
                } else {//低版本直接显示像素点高度
                    screenWidth1 = dm.widthPixels;
                    screenHeight1 = dm.heightPixels;
                }
            } catch (Exception e) {
                Logger.logError("FunuInterstitialAD Exception = " + e.toString());
            }

            // The ad is a square 90% of the shorter edge, offset by half of the remaining 10%.
            // Example: 1080x1920 gives a side of 972 and a left padding of 54.
            if (screenWidth1 > screenHeight1) {
                adSide = screenHeight1 * 9 / 10;
                paddingLeft = screenHeight1 / 10 / 2;
            } else {
                adSide = screenWidth1 * 9 / 10;
                paddingLeft = screenWidth1 / 10 / 2;
            }

            // 创建LinearLayout根布局
            funu_ad_layout = new LinearLayout(activity);
            // Hidden until ShowAdLayoutTask makes it visible.
            funu_ad_layout.setVisibility(View.GONE);
            // Black at alpha 100 of 255 dims the screen behind the ad.
            funu_ad_layout.setBackgroundColor(Color.argb(100, 0, 0, 0));
            funu_ad_layout.setClickable(false);
            funu_ad_layout.setFocusable(false);
            // TouchBlockListener receives touches on the dimmed area outside the ad square.
            funu_ad_layout.setOnTouchListener(new TouchBlockListener(this));
            // 添加一个相对布局
            RelativeLayout relativeLayouts = new RelativeLayout(activity);
            // The square's size, centred in the root, is reused for both the WebView and the click
            // layer.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(adSide, adSide);
            lp.gravity = Gravity.CENTER;
            relativeLayouts.setLayoutParams(lp);

            if (webView == null) {
                webView = new WebView(activity);// 创建WebView对象
                webView.setLayoutParams(relativeLayouts.getLayoutParams());
                AdWebViewClient webViewClient = new AdWebViewClient(this);
                webView.setWebViewClient(webViewClient); // 给WebView设置客户端信息
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setLoadWithOverviewMode(true);// 加载后概览屏幕
                relativeLayouts.addView(webView);
            }
            // 覆盖在WebView上的点击层
            LinearLayout tview = new LinearLayout(activity);
            // Added after the WebView, so it sits above it at the same size; taps reach
            // FunuAdClickListener rather than the page.
            tview.setLayoutParams(relativeLayouts.getLayoutParams());
            tview.setBackgroundColor(Color.TRANSPARENT);
            tview.setClickable(true);
            tview.setOnClickListener(new FunuAdClickListener(this));
            relativeLayouts.addView(tview);
            // 右上角的关闭按钮
            Button btnback = new Button(activity);
            // The close button is 50dp square in the top-right corner and transparent, so it is an
            // invisible hit area over the ad.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    DensityUtil.dpToPx(activity, 50), DensityUtil.dpToPx(activity, 50));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            btnback.setLayoutParams(layoutParams);
            // 设置按钮的背景
            btnback.setBackgroundColor(Color.TRANSPARENT);
            btnback.setTextSize(DensityUtil.spToPx(activity, 10));
            btnback.setTextColor(Color.BLACK);
            // 设置按钮的点击事件
            btnback.setOnClickListener(new SelfAdClickListener(this));
            relativeLayouts.addView(btnback);
            // 将相对布局添加到funu_ad_layout
            funu_ad_layout.addView(relativeLayouts);
            // 设置内边距，使其能够在屏幕中显示出来
            funu_ad_layout.setPadding(paddingLeft, 0, 0, 0);
            // 设置整个布局的参数
            LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(screenWidth1, screenHeight1);
            // 将当前布局显示到屏幕上
            activity.addContentView(funu_ad_layout, pp);
            // The load callback fires only when the overlay is first built, not on later content
            // reloads.
            if (interactionListener != null) {
                interactionListener.onInteractionAdLoad();
            }
        }
        // Any open_type other than "url" is treated as inline HTML; open_type must be non-null
        // here, because equals is called on it.
        if (open_type.equals("url")) {
            webView.loadUrl(funuURL);
        } else {
            // With a null base URL, relative links in htmlStr have no origin to resolve against.
            webView.loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null);
        }
    }

    /**
     * 自有插屏广告关闭回调
     */
    final void onFunuInterstitialClosed() {
        // Hides the overlay on the UI thread, asks for fresh self-hosted data, and notifies the
        // host and the reporter. Every step looks up the sdkType 10 item, so mIadADList must still
        // contain one.
        activity.runOnUiThread(new HideAdLayoutTask(this));
        loadAdByPosId(findAdByType(mIadADList, 10).getPosId());
        //广告关闭监听
        if (interactionListener != null) {
            interactionListener.onInteractionAdDismiss();
        }
        reportAdResult(1, findAdByType(mIadADList, 10).getAdId(), findAdByType(mIadADList, 10).getSdkType() + "", "自有插屏广告关闭");
    }

    /**
     * Funu - 显示自有插屏
     */
    private void showFunuInterstitialAD() {
        // Does nothing until FunuInterstitialAD has built the overlay.
        if (funu_ad_layout != null) {
            Logger.logDebug("showFunuInterstitialAD");
            // 调试状态下提示
            showDebugToast("自有插屏");
            // Counts self-hosted shows. With maxTimes 2, the check in FunuInterstitialAD passes at
            // counts 0, 1 and 2 and stops once a third show makes it 3.
            AdConfig.funuInterstitialLimit++;
            // Also counts toward the overall interstitial limit that showInterstitialAD checks.
            AdConfig.interstitialTimes++;
            if (interactionListener != null) {
                interactionListener.onInteractionAdShow();
            }
            activity.runOnUiThread(new ShowAdLayoutTask(this));
            //上报数据
            ClickReporter.reportFunuAd(funuPosId, funuIndex, 3, 1);
            reportAdResult(1, findAdByType(mIadADList, 10).getAdId(), findAdByType(mIadADList, 10).getSdkType() + "", "自有插屏广告成功显示");
        }
    }

    /**
     * OW - 初始化视频插屏
     */
    private void loadOWInterstitialVideoAd(AdInfo info) {
        Logger.logDebug("OWInterstitialVideoAd");
        // Refuses only when maxTimes is below the count, so equal values still load. The OW SDK
        // and its interstitial listener are set up only once through owInterstitialNeedInit; later
        // calls just reset the flags and start a new timeout.
        if (info.getMaxTimes() < AdConfig.owInterstitialVideoLimit) {
            AdConfig.owVideoEnabled = false;
            reportAdResult(0, info.getAdId(), info.getSdkType() + "", "没有OW插屏广告次数");
        } else {
            AdConfig.owVideoLoading = true;
            AdConfig.owVideoEnabled = true;
            if (AdConfig.owInterstitialNeedInit) {
                AdConfig.owInterstitialNeedInit = false;
                OnewaySdk.configure(activity, info.getAppId());
                OWInterstitialAd.init(new OwVideoAdListener(this, info));
            }
            //设置超时处理
            timer.schedule(new OwVideoTimeoutTask(this, info), new Date(System.currentTimeMillis() + 5000L));
        }
    }

    /**
     * MTG - 初始化视频插屏
     */
    private void loadMTGInterstitialVideoAd(AdInfo info) {
        Logger.logDebug("MTGInterstitialVideoAd");
        // Same >= rule for MTG video; enabled and loading are set before the UI-thread load and
        // the 5-second timeout.
        if (info.getMaxTimes() < AdConfig.mtgInterstitialVideoLimit) {
            AdConfig.mtgVideoEnabled = false;
            reportAdResult(0, info.getAdId(), info.getSdkType() + "", "没有MTG插屏广告次数");
        } else {
            AdConfig.mtgVideoLoading = true;
            AdConfig.mtgVideoEnabled = true;
            activity.runOnUiThread(new MtgVideoLoadTask(this, info));
            //设置超时处理
            timer.schedule(new MtgVideoTimeoutTask(this, info), new Date(System.currentTimeMillis() + 5000L));
        }
    }

    /**
     * 显示插屏广告
     *
     * @param activity           activity
     * @param interactionListener 广告监听
     */
    public void showInterstitialAD(Activity activity, InteractionAdListener interactionListener) {
        // Unlike the list loaders, there is no network check; it relies on the interstitial list
        // already cached by InterstitialLoadCallback.
        Logger.logDebug("showInterstitialAD request");
        if (AdConfig.interstitialTimes >= AdConfig.adTimesLimit) {
            reportAdResult(0, "", "", "没有插屏广告次数");
            return;
        }
        this.interactionListener = interactionListener;
        ADManager.activity = activity;
        if (mIadADList == null) {
            Logger.logError("mIadADList is null");
            reportAdResult(0, "", "", "没有获取到插屏广告数据");
        } else {
            Logger.logDebug("mIadADList = " + mIadADList);
            // pickAd makes the choice among the cached candidates, and showAd then runs
            // showInterstitialAd with it.
            AdInfo info = AdListUtil.pickAd(mIadADList);
            showAd(info);
        }
    }

    /**
     * 经过显示方案之后，再按照平台的不同，具体实现
     */
    private void showInterstitialOfPlatform() {
        // Posting to the UI thread lets this be reached from timer or SDK callback threads.
        activity.runOnUiThread(new InterstitialShowTask(this));
    }

    /**
     * 视频广告请求
     */
    final void loadVideoAdList() {
        // Video position type 4 resolves the code id, and VideoLoadCallback receives the list.
        if (!ClickReporter.isNetworkConnected(ADManager.activity)) {
            Logger.logError("isNetworkConnected：" + ClickReporter.isNetworkConnected(ADManager.activity));
            return;
        }
        AdConfig.videoCodeId = getAdPosId(4);
        //显示请求过来的视频广告
        ClickReporter.requestAdList(AdConfig.videoCodeId, new VideoLoadCallback(this));
    }

    /**
     * 开始一个视频的初始化加载，其结果在回调里处理
     *
     * @param info 广告数据
     */
    final void loadVideoAd(AdInfo info) {
        // Only sdkType 1 has a video loader; any other item is ignored.
        if (info == null) {
            Logger.logDebug("vadinfo = null");
            return;
        }
        //TT
        if (info.getSdkType() == 1) {
            loadTTVideoAd(info);
        }
    }

    /**
     * 加载tt video广告
     *
     * @param info 广告参数
     */
    private void loadTTVideoAd(AdInfo info) {
        Logger.logDebug("TTVideoAD");
        // Refuses when maxTimes is below the TT video count, so equal values load. A refusal also
        // shows the no-ad toast.
        if (info.getMaxTimes() < AdConfig.ttVideoLimit) {
            AdConfig.ttVideoEnabled = false;
            reportAdResult(0, info.getAdId(), info.getSdkType() + "", "没有TT全屏视频广告次数");
            showNoAdToast();
        } else {
            AdConfig.ttVideoEnabled = true;
            AdConfig.ttVideoLoading = true;
            // Each call creates a fresh loader from the TT helper's manager.
            TTAdNative ttAdNative = TTAdHelper.getAdManager().createAdNative(activity);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();

            // 屏幕实际的参数
            int screenWidth1 = 1080;
            int screenHeight1 = 1920;

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {//新版本的android 4.2
                    Point size = new Point();
                    display.getRealSize(size);
                    screenWidth1 = size.x;
                    screenHeight1 = size.y;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {//较老版本android4.0
                    Method mGetHeight = Display.class.getMethod("getRawHeight");
                    Method mGetWidth = Display.class.getMethod("getRawWidth");
                    screenWidth1 = (Integer) mGetWidth.invoke(display);
                    screenHeight1 = (Integer) mGetHeight.invoke(display);
                } else {//低版本直接显示像素点高度
                    screenWidth1 = dm.widthPixels;
                    screenHeight1 = dm.heightPixels;
                }
            } catch (Exception e) {
                Logger.logError("Exception = " + e.toString());
            }

            // The orientation comes from initOrientation at init time, and TtFullScreenAdListener
            // receives both the manager and the item.
            ttAdNative.loadFullScreenVideoAd(new AdSlot.Builder()
                    .setCodeId(info.getPosId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(screenWidth1, screenHeight1)
                    .setOrientation(AdConfig.orientation)
                    .build(), new TtFullScreenAdListener(this, info));

            //设置超时处理
            timer.schedule(new TtFullScreenTimeoutTask(this, info), new Date(System.currentTimeMillis() + 10000L));
        }
    }

    /**
     * 显示全屏广告
     *
     * @param activity          activity
     * @param adListener 广告监听
     */
    public void showVideoAD(Activity activity, VideoADListener adListener) {
        // Checks the overall video count first; a refusal reports with empty id and platform.
        Logger.logDebug("showVideoAD");
        if (AdConfig.videoTimes >= AdConfig.adTimesLimit) {
            reportAdResult(0, "", "", "没有全屏视频广告次数");
            Logger.logError("没有全屏视频广告次数");
            return;
        }
        ADManager.activity = activity;
        videoListener = adListener;
        if (mVADList == null) {
            Logger.logError("mVADList = null");
            reportAdResult(0, "", "", "没有获取到全屏视频广告数据");
            // With no video list at all, it shows an interstitial instead.
            showAd(AdListUtil.pickAd(mIadADList));
        } else {
            AdInfo info = AdListUtil.pickAd(mVADList);
            showAd(info);
        }
    }

    private void showVideoByType(AdInfo info) {
        if (info == null) {
            Logger.logError("videoAD adinfo = null");
            return;
        }
        // videoIndex counts failed video attempts. With 2 items and TT not ready twice, the index
        // reaches 2, and the next call goes straight to an interstitial.
        if (AdConfig.videoIndex >= mVADList.size()) {
            showAd(AdListUtil.pickAd(mIadADList));
        } else {
            switch (info.getSdkType()) {
                case 1:
                    Logger.logDebug("videoAD SDKTYPE_TT");
                    // When TT is not ready, it shows an interstitial now, reloads the TT item for
                    // next time and advances the index; mIadADList may be null here, so it is
                    // checked.
                    if (mFullScreenAd == null || AdConfig.ttVideoLoading || !AdConfig.ttVideoEnabled) {
                        if (mIadADList != null) {
                            showAd(AdListUtil.pickAd(mIadADList));
                        }
                        loadVideoAd(findAdByType(mVADList, 1));
                        AdConfig.videoIndex++;
                    } else {
                        // Records the platform before VideoShowTask runs on the UI thread.
                        AdConfig.videoPlatform = "TT";
                        showVideo();
                    }
                    break;
            }
        }
    }

    private void showVideo() {
        // Posting lets timer and callback threads trigger the show.
        activity.runOnUiThread(new VideoShowTask(this));
    }

    /**
     * 广告数据列表初始化广告 - 激励视频
     */
    final void loadRewardAdList() {
        // Reward position type 5 resolves the code id, and RewardLoadCallback receives the list.
        if (!ClickReporter.isNetworkConnected(ADManager.activity)) {
            Logger.logError("isNetworkConnected：" + ClickReporter.isNetworkConnected(ADManager.activity));
            return;
        }
        AdConfig.rewardCodeId = getAdPosId(5);
        //显示请求过来的激励视频广告
        ClickReporter.requestAdList(AdConfig.rewardCodeId, new RewardLoadCallback(this));
    }

    /**
     * 加载激励广告
     */
    final void loadRewardAd(AdInfo rvInfo) {
        // Dispatches a preload by sdkType; any sdkType other than 1, 2, 9, 7 or 5 is ignored.
        if (rvInfo == null) {
            Logger.logDebug("rvadinfo = null");
            return;
        }
        if (rvInfo.getSdkType() == 1) {
            loadTTRewardVideoAd(rvInfo);
        } else if (rvInfo.getSdkType() == 2) {
            loadGDTRewardVideoAd(rvInfo);
        } else if (rvInfo.getSdkType() == 9) {
            loadISRewardVideoAd(rvInfo);
        } else if (rvInfo.getSdkType() == 7) {
            loadMTGRewardVideoAd(rvInfo);
        } else if (rvInfo.getSdkType() == 5) {
            loadOWRewardVideoAd(rvInfo);
        }
    }

    /**
     * 显示激励广告列表中的一个或下一个
     */
    private void showRewardAd(AdInfo info) {
        // rewardIndex counts platforms skipped during one show attempt. Example with [TT, GDT],
        // neither ready: TT sets the index to 1 and tries GDT, GDT sets it to 2 and tries TT, and
        // since 2 >= 2 every platform reloads, the index resets to 0 and the toast shows.
        if (info == null) {
            Logger.logError("rewardVideoAD adinfo = null");
            return;
        }
        if (AdConfig.rewardIndex >= mRVADList.size()) {
            //重新请求所有平台的激励视频
            loadRewardAd(findAdByType(mRVADList, 2));
            loadRewardAd(findAdByType(mRVADList, 1));
            loadRewardAd(findAdByType(mRVADList, 9));
            loadRewardAd(findAdByType(mRVADList, 7));
            loadRewardAd(findAdByType(mRVADList, 5));
            // Reset only after reloads are queued for every platform in the list, so the next show
            // starts fresh.
            AdConfig.rewardIndex = 0;
            Logger.logError("所有的 RVAD 都没取到");
            //正常提示用户没拿到广告
            showNoAdToast();
        } else {
            switch (info.getSdkType()) {
                case 1:
                    Logger.logDebug("SDKTYPE_TT");
                    // TT is ready when an ad object exists, no load is in flight and the platform
                    // is enabled.
                    if (mttRewardVideoAd != null && !AdConfig.ttRewardLoading && AdConfig.ttRewardEnabled) {
                        AdConfig.rewardPlatform = "TT";
                        showRewardVideo();
                    } else {
                        AdConfig.rewardIndex++;
                        // TT reward fallback order is 2, 9, 7, 5, and the TT item reloads after
                        // the recursive attempt returns.
                        if (findAdByType(mRVADList, 2) != null) {
                            showRewardAd(findAdByType(mRVADList, 2));
                        } else if (findAdByType(mRVADList, 9) != null) {
                            showRewardAd(findAdByType(mRVADList, 9));
                        } else if (findAdByType(mRVADList, 7) != null) {
                            showRewardAd(findAdByType(mRVADList, 7));
                        } else if (findAdByType(mRVADList, 5) != null) {
                            showRewardAd(findAdByType(mRVADList, 5));
                        }
                        loadRewardAd(findAdByType(mRVADList, 1));
                    }
                    break;
                case 2:
                    Logger.logDebug("SDKTYPE_GDT");
                    // GDT also needs an ad that has not been shown and is at least 60 seconds from
                    // expiring. Example: expiry 1,000,000 ms allows a show only while
                    // elapsedRealtime is below 940,000.
                    if (!AdConfig.gdtRewardLoading && AdConfig.gdtRewardEnabled
                            && rewardVideoAD != null
                            && !rewardVideoAD.hasShown()
                            && (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - 60 * 1000))) {
                        AdConfig.rewardPlatform = "GDT";
                        showRewardVideo();
                    } else {
                        AdConfig.rewardIndex++;
                        // GDT reward fallback order is 1, 9, 7, 5.
                        if (findAdByType(mRVADList, 1) != null) {
                            showRewardAd(findAdByType(mRVADList, 1));
                        } else if (findAdByType(mRVADList, 9) != null) {
                            showRewardAd(findAdByType(mRVADList, 9));
                        } else if (findAdByType(mRVADList, 7) != null) {
                            showRewardAd(findAdByType(mRVADList, 7));
                        }else if (findAdByType(mRVADList, 5) != null) {
                            showRewardAd(findAdByType(mRVADList, 5));
                        }
                        loadRewardAd(findAdByType(mRVADList, 2));
                    }
                    break;
                case 9:
                    Logger.logDebug("SDKTYPE_IS");
                    if (!AdConfig.isRewardLoading && AdConfig.isRewardEnabled && IronSource.e()) {
                        AdConfig.rewardPlatform = "IS";
                        showRewardVideo();
                    } else {
                        AdConfig.rewardIndex++;
                        // IS reward fallback order is 2, 1, 7, 5.
                        if (findAdByType(mRVADList, 2) != null) {
                            showRewardAd(findAdByType(mRVADList, 2));
                        } else if (findAdByType(mRVADList, 1) != null) {
                            showRewardAd(findAdByType(mRVADList, 1));
                        } else if (findAdByType(mRVADList, 7) != null) {
                            showRewardAd(findAdByType(mRVADList, 7));
                        }else if (findAdByType(mRVADList, 5) != null) {
                            showRewardAd(findAdByType(mRVADList, 5));
                        }
                        loadRewardAd(findAdByType(mRVADList, 9));
                    }
                    break;
                case 7:
                    Logger.logDebug("SDKTYPE_MTG");
                    // MTG needs the handler to report an ad ready on top of the two flags.
                    if (!AdConfig.mtgRewardLoading && AdConfig.mtgRewardEnabled
                            && mtgRewardVideoHandler.isReady()) {
                        AdConfig.rewardPlatform = "MTG";
                        showRewardVideo();
                    } else {
                        AdConfig.rewardIndex++;
                        // MTG reward fallback order is 2, 1, 9, 5.
                        if (findAdByType(mRVADList, 2) != null) {
                            showRewardAd(findAdByType(mRVADList, 2));
                        } else if (findAdByType(mRVADList, 1) != null) {
                            showRewardAd(findAdByType(mRVADList, 1));
                        } else if (findAdByType(mRVADList, 9) != null) {
                            showRewardAd(findAdByType(mRVADList, 9));
                        }else if (findAdByType(mRVADList, 5) != null) {
                            showRewardAd(findAdByType(mRVADList, 5));
                        }
                        loadRewardAd(findAdByType(mRVADList, 7));
                    }
                    break;
                case 5:
                    Logger.logDebug("SDKTYPE_OW");
                    // OW is ready on flags alone; on failure it falls back in the order 2, 1, 9, 7
                    // and starts no OW reload.
                    if (!AdConfig.owRewardLoading && AdConfig.owRewardEnabled) {
                        AdConfig.rewardPlatform = "OW";
                        showRewardVideo();
                    } else {
                        AdConfig.rewardIndex++;
                        if (findAdByType(mRVADList, 2) != null) {
                            showRewardAd(findAdByType(mRVADList, 2));
                        } else if (findAdByType(mRVADList, 1) != null) {
                            showRewardAd(findAdByType(mRVADList, 1));
                        } else if (findAdByType(mRVADList, 9) != null) {
                            showRewardAd(findAdByType(mRVADList, 9));
                        }else if (findAdByType(mRVADList, 7) != null) {
                            showRewardAd(findAdByType(mRVADList, 7));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * TT初始化激励广告
     *
     * @param info 广告数据
     */
    private void loadTTRewardVideoAd(AdInfo info) {
        Logger.logDebug("TTRewardVideoAD");
        // Uses >=. The UI-thread task is posted, and then loadTTRewardAd runs on the caller's
        // thread right away using mTTAdNative, which must already be non-null at that point.
        if (info.getMaxTimes() >= AdConfig.ttRewardLimit) {
            AdConfig.ttRewardLoading = true;
            AdConfig.ttRewardEnabled = true;
            activity.runOnUiThread(new TtRewardLoadTask(this));
            loadTTRewardAd(info.getPosId(), AdConfig.orientation, info);

            //设置超时处理
            timer.schedule(new TtRewardTimeoutTask(this, info), new Date(System.currentTimeMillis() + 10000L));

        } else {
            AdConfig.ttRewardEnabled = false;
            reportAdResult(0, info.getAdId(), info.getSdkType() + "", "没有TT激励视频广告次数");
            //正常提示用户没拿到广告
            showNoAdToast();
        }
    }

    /**
     * 加载tt reward video广告
     *
     * @param codeId 对应的广告位ID
     */
    private void loadTTRewardAd(final String codeId, int orientation, AdInfo info) {
        // Measures the screen the same way as the TT video loader and builds a reward slot for the
        // given code id.
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();

        // 屏幕实际的参数
        int screenWidth1 = 1080;
        int screenHeight1 = 1920;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {//新版本的android 4.2
                Point size = new Point();
                display.getRealSize(size);
                screenWidth1 = size.x;
                screenHeight1 = size.y;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {//较老版本android4.0
                Method mGetHeight = Display.class.getMethod("getRawHeight");
                Method mGetWidth = Display.class.getMethod("getRawWidth");
                screenWidth1 = (Integer) mGetWidth.invoke(display);
                screenHeight1 = (Integer) mGetHeight.invoke(display);
            } else {//低版本直接显示像素点高度
                screenWidth1 = dm.widthPixels;
                screenHeight1 = dm.heightPixels;
            }
        } catch (Exception e) {
            Logger.logError("loadTTRewardAd Exception = " + e.toString());
        }

        // The reward name, amount 3, user id and extra data are fixed strings sent with every
        // request.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(screenWidth1, screenHeight1)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .setOrientation(orientation)
                .build();
        // TtRewardLoadListener receives the manager and the item, so its result updates the flags
        // that showRewardAd checks.
        mTTAdNative.loadRewardVideoAd(adSlot, new TtRewardLoadListener(this, info));
    }

    /**
     * loadGDT reward video广告
     *
     * @param info 广告参数
     */
    private void loadGDTRewardVideoAd(AdInfo info) {
        Logger.logDebug("GDTRewardVideoAD");

        // Uses >=. Each load replaces rewardVideoAD with a new object, and loadAD is called on the
        // caller's thread.
        if (info.getMaxTimes() >= AdConfig.gdtRewardLimit) {
            AdConfig.gdtRewardLoading = true;
            AdConfig.gdtRewardEnabled = true;
            rewardVideoAD = new RewardVideoAD(activity, info.getAppId(), info.getPosId(), new GdtRewardListener(this, info));
            rewardVideoAD.loadAD();
            //设置超时处理
            timer.schedule(new GdtRewardTimeoutTask(this, info), new Date(System.currentTimeMillis() + 10000L));
        } else {
            AdConfig.gdtRewardEnabled = false;
            reportAdResult(0, info.getAdId(), info.getSdkType() + "", "没有GDT激励视频广告次数");
            //正常提示用户没拿到广告
            showNoAdToast();
        }
    }


    /**
     * loadIS reward video广告
     *
     * @param info adinfo
     */
    private void loadISRewardVideoAd(AdInfo info) {
        // Strict > here, unlike the TT and GDT reward loaders.
        Logger.logDebug("OWRewardVideoAD");

        if (info.getMaxTimes() > AdConfig.isRewardLimit) {
            AdConfig.isRewardLoading = true;
            AdConfig.isRewardEnabled = true;
            IronSource.a(activity, info.getAppId(), IronSource.AD_UNIT.REWARDED_VIDEO);
            IronSource.a(new IsRewardListener(this, info));
            //设置超时处理
            timer.schedule(new IsRewardTimeoutTask(this, info), new Date(System.currentTimeMillis() + 10000L));
        } else {
            AdConfig.isRewardEnabled = false;
            reportAdResult(0, info.getAdId(), info.getSdkType() + "", "没有IronSource激励视频广告次数");
            //正常提示用户没拿到广告
            showNoAdToast();
        }
    }

    /**
     * loadMTG reward video广告
     *
     * @param info 广告参数
     */
    private void loadMTGRewardVideoAd(AdInfo info) {
        Logger.logDebug("MTGRewardVideoAD");
        // Strict >; the MTG handler is prepared on the UI thread, with a 10-second timeout.
        if (info.getMaxTimes() > AdConfig.mtgRewardLimit) {
            AdConfig.mtgRewardLoading = true;
            AdConfig.mtgRewardEnabled = true;
            activity.runOnUiThread(new MtgRewardLoadTask(this, info));

            //设置超时处理
            timer.schedule(new MtgRewardTimeoutTask(this, info), new Date(System.currentTimeMillis() + 10000L));

        } else {
            AdConfig.mtgRewardEnabled = false;
            reportAdResult(0, info.getAdId(), info.getSdkType() + "", "没有MTG激励视频广告次数");
            //正常提示用户没拿到广告
            showNoAdToast();
        }
    }


    /**
     * loadOW reward video广告
     *
     * @param info 广告参数
     */
    private void loadOWRewardVideoAd(AdInfo info) {
        Logger.logDebug("OWRewardVideoAD");

        // Strict >. The OW SDK and reward callback are set up once through owRewardNeedInit. If an
        // ad is already ready, loading clears and onRewardVideoAdLoad fires at once, and the
        // timeout is still scheduled.
        if (info.getMaxTimes() > AdConfig.owRewardLimit) {
            AdConfig.owRewardLoading = true;
            AdConfig.owRewardEnabled = true;
            if (AdConfig.owRewardNeedInit) {
                AdConfig.owRewardNeedInit = false;
                OnewaySdk.configure(activity, info.getAppId());
                OWRewardedAd.init(new OwRewardInitCallback(this, info));
            }
            if (OWRewardedAd.isReady()) {
                AdConfig.owRewardLoading = false;
                if (rewardListener != null) {
                    rewardListener.onRewardVideoAdLoad();
                }
            }
            //设置超时处理
            timer.schedule(new OwRewardTimeoutTask(this, info), new Date(System.currentTimeMillis() + 10000L));

        } else {
            AdConfig.owRewardEnabled = false;
            reportAdResult(0, info.getAdId(), info.getSdkType() + "", "没有OW激励视频广告次数");
            //正常提示用户没拿到广告
            showNoAdToast();
        }
    }

    /**
     * 显示激励广告
     *
     * @param activity          activity
     * @param rewardListener 广告监听
     */
    public void showRewardVideoAD(Activity activity, RewardAdListener rewardListener) {
        // Checks the overall reward count; a null list is reported, with no listener callback.
        Logger.logDebug("showRewardVideoAD");
        if (AdConfig.rewardTimes >= AdConfig.adTimesLimit) {
            reportAdResult(0, "", "", "没有激励视频广告次数");
            Logger.logError("没有激励视频广告次数");
            return;
        }
        ADManager.activity = activity;
        this.rewardListener = rewardListener;
        if (mRVADList == null) {
            Logger.logError("mRVADList is null");
            reportAdResult(0, "", "", "没有获取到激励视频广告数据");
        } else {
            // pickAd makes the choice among the cached reward candidates, and showAd dispatches to
            // showRewardAd.
            AdInfo info = AdListUtil.pickAd(mRVADList);
            showAd(info);
        }
    }

    /**
     * 经过轮询和调用次数的信息，具体实现
     */
    private void showRewardVideo() {
        // Posted so that the show always runs on the UI thread whatever thread decided it.
        activity.runOnUiThread(new RewardShowTask(this));
    }

    /**
     * 上报广告结果
     *
     * @param clickType         上报类型
     * @param adId              广告id
     * @param sdkType           广告平台
     * @param callBackStateInfo 上报的相关信息
     */
    final void reportAdResult(int clickType, String adId, String sdkType, String callBackStateInfo) {
        // An empty message becomes "load timeout", so the timeout tasks can report with an empty
        // string.
        if(TextUtils.isEmpty(callBackStateInfo)){callBackStateInfo="load timeout";}
        // The app version is looked up once and cached in AdConfig. If the lookup fails it stays
        // empty and is tried again on the next report.
        if (TextUtils.isEmpty(AdConfig.appVersion)) {
            try {
                AdConfig.appVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                Logger.logError("PackageManager.NameNotFoundException : "+e.toString());
            }
        }
        ClickReporter.report(clickType, adId, sdkType, callBackStateInfo,AdConfig.appVersion);
    }

    /**
     * 检查权限
     */
    public boolean checkPermission() {
        // Below Android 6.0 it returns true without asking anything; otherwise the result is
        // whatever requestPermissions returns.
        boolean hasAllPermission = true;
        Logger.logDebug("请求权限 - android版本： " + Build.VERSION.SDK_INT + ",MODEL = " + Build.MODEL
                + ",SDK =" + Build.VERSION.SDK + ",RELEASE = " + Build.VERSION.RELEASE);

        Logger.logError("SDK_INT >= M ? " + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M));

        //6.0才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Logger.logError("into checkPermission ");
            hasAllPermission = requestPermissions();
        }
        return hasAllPermission;
    }

    /**
     * 检测是否有存储写入权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    final boolean hasStoragePermission() {
        // The version test short-circuits, so checkSelfPermission is only called where it exists.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.checkSelfPermission(WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean requestPermissions() {
        // Collects READ_PHONE_STATE and then WRITE_EXTERNAL_STORAGE if they are missing. If
        // anything is missing it requests them and returns false, and the answer arrives later in
        // onRequestPermissionsResult.
        boolean hasAllPermission = true;
        //6.0才用动态权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            List<String> reqPermissions = new ArrayList<String>();
            //判断是否有权限
            if (activity.checkSelfPermission(READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                Logger.logError("没有设备信息权限");
                reqPermissions.add(READ_PHONE_STATE);
            } else {
                Logger.logDebug("有设备信息权限");
            }

            if (activity.checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Logger.logError("没有读写设备存储权限");
                reqPermissions.add(WRITE_EXTERNAL_STORAGE);
            } else {
                Logger.logDebug("有读写设备存储权限");
            }


            if (reqPermissions.size() == 0) {//说明权限都已经通过
                Logger.logError("已获取到权限");
            } else {
                //有权限没有通过，需要申请
                hasAllPermission = false;
                String[] permissions = new String[reqPermissions.size()];
                reqPermissions.toArray(permissions);
                activity.requestPermissions(permissions, requestCode);
            }
        }
        return hasAllPermission;
    }

    /**
     * 第三方进行跳转通用接口
     *
     * @param open_type 跳转方式，用于区分URL或者HTML
     * @param url       跳转的URL
     */
    public void jumpFunc(String open_type, String url) {
        // Accepts four open types; empty arguments or an unknown type do nothing.
        Logger.logErrorTagged("jswrapper", "opentype = " + open_type + "  ,url = " + url);
        if (TextUtils.isEmpty(open_type) || TextUtils.isEmpty(url)) {
            return;
        }
        switch (open_type) {
            case "url":
                Intent intent = new Intent(activity, JumpActicity.class);
                intent.putExtra("url", url);
                activity.startActivity(intent);
                break;
            case "file":
                //如果第一次下载
                if (TextUtils.isEmpty(AdConfig.downloadingUrl)) {
                    AdConfig.downloadingUrl = url;
                    // DownloadTask runs with the url as its only argument, and
                    // DownloadFinishListener receives null.
                    new DownloadTask(activity, null,new DownloadFinishListener(null)).execute(url);
                    showToast("开始下载");
                } else {
                    if (AdConfig.downloadingUrl.equals(url)) {
                        showToast("正在下载");
                    } else {
                        showToast("正在下载其他游戏，请稍后再下载...");
                    }
                }
                break;
            case "image":
                Intent intent1 = new Intent(activity, JumpActicity.class);
                intent1.putExtra("image", url);
                activity.startActivity(intent1);
                break;
            case "browser":
                openBrowser(activity, url);
                break;
        }
    }

    /**
     * 启动外部浏览器
     *
     * @param context 上下文
     * @param url     跳转目标地址
     */
    static void openBrowser(Context context, String url) {
        // FLAG_ACTIVITY_NEW_TASK lets this start the browser from a non-Activity context.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 权限请求的回调
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.logError("permissions:");
        Logger.logError(permissions);
        Logger.logError("grantResults:");
        Logger.logError(grantResults);
        // Results for other request codes belong to the host, and are ignored here.
        if (requestCode != ADManager.requestCode) {
            return;
        }
        // Any denial opens this app's system settings page. Full approval resumes a splash that
        // was waiting on the prompt.
        if (!hasAllPermissionsGranted(grantResults)) {
            Toast.makeText(activity, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
        } else if (AdConfig.splashRequested) {
            // 开屏在等待权限
            loadSplashList();
        }
    }


    /**
     * 检测是否所有的权限都已经授权
     *
     * @param grantResults 授权结果列表
     */
    public boolean hasAllPermissionsGranted(int[] grantResults) {
        // The first two results are reported by index. Any denied result returns false, and an
        // empty array returns true.
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            //读取手机状态和身份权限
            reportAdResult(0, "", "", "没有获取设备信息权限");
        }
        if (grantResults.length > 1 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            //读取SD卡数据
            reportAdResult(0, "", "", "没有读写设备存储权限");
        }
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


    /**
     * 同步IronSource的生命周期
     */
    public void onResume() {
        IronSource.a(activity);

    }

    public void onPause() {
        IronSource.b(activity);

    }

    /**
     * Counts persist only through this call, so the host must route its own onStop here for them
     * to be saved.
     */
    public void onStop() {
        //保存次数信息
        saveData();
    }

    /**
     * 调试状态下，直接在UI上显示toast信息
     *
     * @param msg toast信息
     */
    void showDebugToast(String msg) {
        // Debug toasts appear only while logging is enabled through Log().
        if (Logger.isEnabled()) {
            showToast(msg);
        }
    }

    /**
     * 直接在UI上显示toast信息
     *
     * @param msg toast信息
     */
    void showToast(String msg) {
        // ToastTask runs on the UI thread, so this can be called from timer and SDK callback
        // threads.
        activity.runOnUiThread(new ToastTask(this, msg));
    }

    private void initOrientation() {
        // Read once at init and reused by every TT AdSlot; nothing here updates it when the screen
        // rotates.
        AdConfig.orientation = activity.getResources().getConfiguration().orientation;
        if (AdConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Logger.logDebug("getOrientation = 竖屏");
        } else if (AdConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Logger.logDebug("getOrientation = 横屏");
        } else {
            Logger.logDebug("getOrientation = " + AdConfig.orientation);
        }
    }

    /**
     * 当点击了视频广告或者激励视频广告，此时如果没有广告，为用户展示一个toast
     */
    private void showNoAdToast() {

        // Shared by the video and reward paths when no ad can be shown.
        showToast("没有广告了..");
    }

    /**
     * 开启对控制台广告的打印
     */
    public static void Log() {
        // Turns on logging, which also enables the debug toasts.
        Logger.enable();
    }

    /**
     * Turns on logging through enableWithTag for the given adType.
     */
    public static void Log(String adType) {
        Logger.enableWithTag(adType);
    }

    /**
     * 将一个平台的广告的权重设置到最大
     *
     * @param info     所有广告
     * @param platform 一个平台
     * @return 设置权重之后的广告列表
     */
    private List<AdInfo> setWeightByType(List<AdInfo> info, int platform) {
        // Changes the items in place and returns the same list: the matching platform gets weight
        // 100 and every other item 0, so a weighted pick favours that platform.
        for (int i = 0; i < info.size(); i++) {
            if (info.get(i).getSdkType() == platform) {
                info.get(i).setWeight(100);
            } else {
                info.get(i).setWeight(0);
            }
        }
        return info;
    }

    /**
     * 将当前类型的广告权重调为100
     */
    private List<AdInfo> setWeightByTypeAndSub(List<AdInfo> info, int platform, int sub) {
        // As above, but only items matching both platform and subType get 100.
        for (int i = 0; i < info.size(); i++) {
            if (info.get(i).getSdkType() == platform && sub == info.get(i).getSubType()) {
                info.get(i).setWeight(100);
            } else {
                info.get(i).setWeight(0);
            }
        }
        return info;
    }

}
