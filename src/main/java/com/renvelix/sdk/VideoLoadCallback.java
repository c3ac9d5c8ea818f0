package com.renvelix.sdk;

import android.text.TextUtils;

import java.io.IOException;

import com.renvelix.sdk.util.AdParser;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//-------------------- 初始化请求全屏视频广告数据回调, 然后在UI线程预加载视频 --------------------

class VideoLoadCallback implements Callback, Runnable {

	final ADManager manager;

	VideoLoadCallback(ADManager manager2) {
		manager = manager2;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		Logger.logError("onFailure:" + e.toString());
		if (e.toString().contains("ConnectException")) {
			manager.showToast("网络连接失败");
		}
		manager.reportAdResult(0, "", "", "获取全屏视频广告数据失败：" + e.toString());
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		String json = response.body().string();
		Logger.logDebug("loadVideoAdList onResponse: " + json);
		if (!TextUtils.isEmpty(json)) {
			manager.mVADList = AdParser.parse(json);
			if (manager.mVADList == null) {
				manager.reportAdResult(0, "", "", "没有获取到全屏视频广告数据");
			} else {
				manager.reportAdResult(0, "", "", "获取到全屏视频广告数据");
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
		if (manager.findAdByType(manager.mVADList, 1) != null) {
			TTAdHelper.init(ADManager.activity, manager.findAdByType(manager.mVADList, 1).getAppId());
		}
		manager.showMTGVideo(manager.findAdByType(manager.mVADList, 1));
	}
}
