/*
 * Handles the OkHttp reply to the initial splash-ad request. On failure it logs and reports the
 * error, and shows a toast when the exception text names ConnectException. A non-empty body is
 * parsed into manager.mSadADList, and the result is reported whether or not parsing produced a
 * list. A parsed list also counts toward initialization through the shared adListCount, so
 * initSuccess depends on that counter and not on this reply alone.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import java.io.IOException;

import com.renvelix.sdk.util.AdParser;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//-------------------- 初始化请求开屏广告数据回调 --------------------

class InitSadCallback implements Callback{

	final ADManager manager;
	
	InitSadCallback(ADManager adManager){
		manager = adManager;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		Logger.logError("onFailure:" + e.toString());
		if (e.toString().contains("ConnectException")) {
			manager.showToast("网络连接失败");
		}
		manager.reportAdResult(0, "", "", "获取开屏广告数据失败：" + e.toString());
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		// The body is read once as a string. An empty body skips parsing and reporting, which
		// leaves mSadADList unchanged.
		String json = response.body().string();
		Logger.logDebug("requestInitSad onResponse: " + json);
		if (!TextUtils.isEmpty(json)) {
			manager.mSadADList = AdParser.parse(json);
			if (manager.mSadADList == null) {
				manager.reportAdResult(0, "", "", "没有获取到开屏广告数据");
			} else {
				manager.reportAdResult(0, "", "", "获取到开屏广告数据");
				Logger.logDebug("mSadADList:" + manager.mSadADList.toString());
				// adListCount counts successful parses. initSuccess fires once it reaches 4 and
				// again on every later success; for example, going from 3 to 4 fires it.
				manager.adListCount++;
				if (manager.adListCount >= 4) {
					/* 初始化完成 */
					manager.initListener.initSuccess();
				}
			}
		}
	}
	

}
