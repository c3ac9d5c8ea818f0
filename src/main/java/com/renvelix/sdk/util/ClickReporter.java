/*
 * The network layer for the ad server. Each URL is AdConfig.serverUrl plus one path segment. The
 * init, adlist and adpos calls are GETs with query parameters, and the two reports are form POSTs.
 * Every call is enqueued on the one shared OkHttpClient, so callers never block and callbacks run
 * on OkHttp's threads. GET callers supply their own Callback and own the response, while POSTs go
 * to ReportCallback. AdConfig's static fields are read when each request is built, so serverUrl,
 * appId and appKey must be set before the first call.
 */
package com.renvelix.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.renvelix.sdk.Logger;
import com.renvelix.sdk.model.AdConfig;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 与广告服务器的通讯: init, ad lists and reports, against AdConfig.serverUrl.
 */
public final class ClickReporter {
    /** One client for the SDK: its connections and threads are shared by every request and download. */
    static final OkHttpClient client = new OkHttpClient();

    private ClickReporter() {
    }

    /**
     * Returns false when there is no ConnectivityManager, no active network, or the active network
     * is not connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 初始化: the config, the code ids of each ad type and the daily times.
     */
    public static void requestInit(Callback callback) {
        get(url("init").addQueryParameter("appid", AdConfig.appId)
                .addQueryParameter("appkey", AdConfig.appKey)
                .addQueryParameter("pkg", AdConfig.packageName), callback);
    }

    /**
     * 一个广告位的广告列表
     */
    public static void requestAdList(String codeId, Callback callback) {
        get(url("adlist").addQueryParameter("appid", AdConfig.appId).addQueryParameter("codeid", codeId), callback);
    }

    /**
     * 自有广告的内容
     */
    public static void requestAdListByPos(String posId, Callback callback) {
        get(url("adpos").addQueryParameter("appid", AdConfig.appId).addQueryParameter("posid", posId), callback);
    }

    /**
     * 上报广告结果
     */
    public static void report(int clickType, String adId, String sdkType, String info, String appVersion) {
        // String.valueOf turns a null argument into the text "null", so a missing value is sent as
        // that text instead of being passed to FormBody as null.
        post("report", new FormBody.Builder()
                .add("appid", String.valueOf(AdConfig.appId))
                .add("type", String.valueOf(clickType))
                .add("adid", String.valueOf(adId))
                .add("sdktype", String.valueOf(sdkType))
                .add("info", String.valueOf(info))
                .add("version", String.valueOf(appVersion)).build());
    }

    /**
     * 上报自有广告的显示和点击
     */
    public static void reportFunuAd(String posId, int index, int adType, int action) {
        post("click", new FormBody.Builder()
                .add("appid", String.valueOf(AdConfig.appId))
                .add("posid", String.valueOf(posId))
                .add("index", String.valueOf(index))
                .add("adtype", String.valueOf(adType))
                .add("action", String.valueOf(action)).build());
    }

    private static HttpUrl.Builder url(String path) {
        return HttpUrl.get(AdConfig.serverUrl).newBuilder().addPathSegment(path);
    }

    private static void get(HttpUrl.Builder url, Callback callback) {
        // enqueue returns at once, and the callback later runs on an OkHttp dispatcher thread, not
        // the main thread.
        client.newCall(new Request.Builder().url(url.build()).build()).enqueue(callback);
    }

    private static void post(String path, FormBody body) {
        client.newCall(new Request.Builder().url(url(path).build()).post(body).build()).enqueue(new ReportCallback());
    }

    /**
     * Report outcomes are not passed back to anyone: a failure is only logged, and a success only
     * closes the response so its connection can be reused.
     */
    private static final class ReportCallback implements Callback {
        @Override
        public void onFailure(Call call, IOException e) {
            Logger.logError("report failed: " + e);
        }

        @Override
        public void onResponse(Call call, Response response) {
            response.close();
        }
    }
}
