/*
 * Fetches the content of the own interstitial. A reply with status 0 copies data's fields into the
 * manager, then calls FunuInterstitialAD on the UI thread with the type 10 entry of mIadADList. A
 * non-zero status, a transport failure and malformed JSON are each reported.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

//-------------------- 自有插屏广告内容回调, 然后在UI线程初始化自有插屏 --------------------

class NoticeCallback implements Callback, Runnable {

	final ADManager manager;

	NoticeCallback(ADManager adManager) {
		manager = adManager;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		Logger.logError("onFailure:" + e.toString());
		manager.reportAdResult(0, "", "", "获取自有插屏广告数据失败：" + e.toString());
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		String json = response.body().string();
		Logger.logDebug("loadAdByPosId onResponse: " + json);
		if (TextUtils.isEmpty(json)) {
			return;
		}
		try {
			JSONObject jo = new JSONObject(json);
			// A missing status makes getInt throw, which the catch below reports as a data error.
			if (jo.getInt("status") != 0) {
				manager.reportAdResult(0, "", "", "没有获取到自有插屏广告数据");
				return;
			}
			// {"status":0,"data":{"open_type","url","html","posid","index"}}
			JSONObject data = jo.getJSONObject("data");
			// open_type is required, since getString throws when it is absent. The other fields
			// fall back to an empty string or 0.
			manager.open_type = data.getString("open_type");
			manager.funuURL = data.optString("url");
			manager.htmlStr = data.optString("html");
			manager.funuPosId = data.optString("posid");
			manager.funuIndex = data.optInt("index");
			// The fields are set before the post, so run sees the new values.
			ADManager.activity.runOnUiThread(this);
		} catch (JSONException e) {
			Logger.logError("Exception: " + e.toString());
			manager.reportAdResult(0, "", "", "自有插屏广告数据错误：" + e.toString());
		}
	}

	@Override
	public void run() {
		manager.FunuInterstitialAD(manager.findAdByType(manager.mIadADList, 10));
	}
}
