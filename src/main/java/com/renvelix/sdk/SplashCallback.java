/*
 * Handles the OkHttp reply to a splash-ad request. A failed call is logged and reported, with a
 * toast when the exception text names ConnectException. A non-empty body is parsed into
 * manager.mSadADList, replacing the previous list. A null parse is reported as no data; otherwise
 * the chosen ad is passed to initSplashAd.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import java.io.IOException;

import com.renvelix.sdk.model.AdInfo;
import com.renvelix.sdk.util.AdListUtil;
import com.renvelix.sdk.util.AdParser;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class SplashCallback implements Callback{
	
	final ADManager manager;
	
	SplashCallback(ADManager adManager){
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
		String json = response.body().string();
		Logger.logDebug("initSplashAD onResponse: " + json);
		// An empty body ends the callback silently: nothing is reported and mSadADList keeps its
		// earlier value.
		if (!TextUtils.isEmpty(json)) {
			manager.mSadADList = AdParser.parse(json);
			if (manager.mSadADList == null) {
				Logger.logError("mSadADList is null");
				manager.reportAdResult(0, "", "", "没有获取到开屏广告数据");
			} else {
				// Only one ad, picked by AdListUtil.pickAd, is loaded from the parsed list.
				AdInfo splashAd = AdListUtil.pickAd(manager.mSadADList);
				manager.initSplashAd(splashAd);
			}

		}

	}

}
