package com.renvelix.sdk;

import android.text.TextUtils;

import java.io.IOException;

import com.renvelix.sdk.model.AdInfo;
import com.renvelix.sdk.util.AdParser;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//-------------------- 初始化请求激励视频广告数据回调, 然后在UI线程加载每个平台的激励视频 --------------------

class RewardLoadCallback implements Callback, Runnable {

	final ADManager manager;

	RewardLoadCallback(ADManager manager2) {
		manager = manager2;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		Logger.logError("onFailure:" + e.toString());
		if (e.toString().contains("ConnectException")) {
			manager.showToast("网络连接失败");
		}
		manager.reportAdResult(0, "", "", "获取激励视频广告数据失败：" + e.toString());
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		String json = response.body().string();
		Logger.logDebug("loadRewardAdList onResponse: " + json);
		if (!TextUtils.isEmpty(json)) {
			manager.mRVADList = AdParser.parse(json);
			if (manager.mRVADList == null) {
				manager.reportAdResult(0, "", "", "没有获取到激励视频广告数据");
			} else {
				manager.reportAdResult(0, "", "", "获取到激励视频广告数据");
				manager.requestT++;
				if (manager.requestT >= 4) {
					/* 初始化完成 */
					manager.initListener.initSuccess();
				}
				ADManager.activity.runOnUiThread(this);
			}
		}
	}

	@Override
	public void run() {
		if (manager.findAdByType(manager.mRVADList, 7) != null) {
			manager.initMTG(manager.findAdByType(manager.mRVADList, 7));
		}
		if (manager.findAdByType(manager.mRVADList, 1) != null) {
			TTAdHelper.init(ADManager.activity, manager.findAdByType(manager.mRVADList, 1).getAppId());
		}
		for (AdInfo info : manager.mRVADList) {
			manager.loadRewardAd(info);
		}
	}
}
