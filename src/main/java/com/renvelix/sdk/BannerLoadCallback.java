/*
 * Handles the banner list reply. The parsed list goes into manager.mBadADList, one entry chosen by
 * AdListUtil.pickAd is handed to initBannerAd, and the reply never counts toward setup completion.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import java.io.IOException;

import com.renvelix.sdk.util.AdListUtil;
import com.renvelix.sdk.util.AdParser;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//-------------------- 请求banner广告数据回调 --------------------

class BannerLoadCallback implements Callback {

	final ADManager manager;

	BannerLoadCallback(ADManager adManager) {
		manager = adManager;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		Logger.logError("onFailure:" + e.toString());
		if (e.toString().contains("ConnectException")) {
			manager.showToast("网络连接失败");
		}
		manager.reportAdResult(0, "", "", "获取banner广告数据失败：" + e.toString());
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		String json = response.body().string();
		Logger.logDebug("showBannerAD onResponse: " + json);
		if (!TextUtils.isEmpty(json)) {
			// The field is assigned before the null check, so a null parse also overwrites any
			// earlier banner list.
			manager.mBadADList = AdParser.parse(json);
			if (manager.mBadADList == null) {
				Logger.logError("mBadADList is null");
				manager.reportAdResult(0, "", "", "没有获取到banner广告数据");
			} else {
				// Runs on the HTTP callback thread, with no switch to the UI thread here.
				manager.initBannerAd(AdListUtil.pickAd(manager.mBadADList));
			}
		}
	}
}
