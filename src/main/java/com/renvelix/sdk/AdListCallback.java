/*
 * Handles the HTTP reply carrying one ad type's list during setup. The body is parsed and the
 * subclass stores the list through keep. Each list that is not null raises the shared
 * manager.adListCount and posts the subclass's run to the UI thread to start loading. Transport
 * failures and null parses are reported, while an empty body is dropped without a report.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import com.renvelix.sdk.model.AdInfo;
import com.renvelix.sdk.util.AdParser;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//-------------------- 初始化请求一种广告数据的回调: 保存列表, 计入初始化, 然后在UI线程开始加载 --------------------

abstract class AdListCallback implements Callback, Runnable {

	final ADManager manager;
	final String adName;

	AdListCallback(ADManager adManager, String adName) {
		manager = adManager;
		this.adName = adName;
	}

	/**
	 * Keeps the parsed list (null when there is none) in the manager.
	 */
	abstract List<AdInfo> keep(List<AdInfo> list);

	@Override
	public void onFailure(Call call, IOException e) {
		Logger.logError("onFailure:" + e.toString());
		if (e.toString().contains("ConnectException")) {
			manager.showToast("网络连接失败");
		}
		manager.reportAdResult(0, "", "", "获取" + adName + "广告数据失败：" + e.toString());
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		// The body is read whole as one string, so it is read only here.
		String json = response.body().string();
		Logger.logDebug(adName + " onResponse: " + json);
		if (!TextUtils.isEmpty(json)) {
			if (keep(AdParser.parse(json)) == null) {
				manager.reportAdResult(0, "", "", "没有获取到" + adName + "广告数据");
			} else {
				manager.reportAdResult(0, "", "", "获取到" + adName + "广告数据");
				manager.adListCount++;
				// The counter is shared by every subclass. The fourth stored list takes it from 3
				// to 4 and calls initSuccess, and any further list calls it again because the test
				// is >=.
				if (manager.adListCount >= 4) {
					/* 初始化完成 */
					manager.initListener.initSuccess();
				}
				// Posted after the count check, so initSuccess can fire before this type's loading
				// starts.
				ADManager.activity.runOnUiThread(this);
			}
		}
	}
}
