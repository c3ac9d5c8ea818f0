/*
 * Handles the init request's HTTP reply. It picks the body, a cached copy or a merge of both,
 * parses the result into initData and the list of ad positions, then starts loading every ad kind.
 * Saved ad counts are applied when the cache carries them and are reset when they belong to
 * another day. Any parse error ends in initFail.
 */
package com.renvelix.sdk;

import android.text.TextUtils;

import com.renvelix.sdk.model.AdCodeItem;
import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.util.AdParser;
import com.renvelix.sdk.util.FileCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

class InitResponseCallback implements Callback {
	final ADManager adManager;

	InitResponseCallback(ADManager manager) {
		this.adManager = manager;
	}

	@Override
	public void onFailure(Call call, IOException e) {
		Logger.logError("onFailure: " + e.getMessage());
		adManager.initListener.initFail(e.getMessage());
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		// The body can be read only once, so it is kept in resp and later replaced by the cached
		// or merged text.
		String resp = response.body().string();
		Logger.logDebug("init: " + resp);
        int day = 0, month = 0, year = 0;
		try {
			// The cache is used only with storage permission; otherwise the body alone must hold
			// the init object.
			if (adManager.hasStoragePermission() && FileCache.hasCache()) {
				String readCachStr = FileCache.readCache();
				Logger.logDebug(" read file data:" + readCachStr);
				if (TextUtils.isEmpty(readCachStr)
						&& TextUtils.isEmpty(resp)) {
					adManager.initListener.initFail(
							"init data is null");
					return;
				}
				if (!TextUtils.isEmpty(resp)) {
					JSONObject jsonObject = new JSONObject(resp);
					// A nonzero status in the fresh reply falls back to the cache alone, while
					// status 0 merges the reply with the cache.
					if (jsonObject.getInt("status") != 0) {
						resp = readCachStr;
					} else {
						resp = AdParser.merge(resp, readCachStr);

					}
					Logger.logDebug("changeData:" + resp);

				} else {
					resp = readCachStr;
				}
				// 配置广告信息
				adManager.initData = new JSONObject(resp).getJSONObject("init");
				JSONObject jo = new JSONObject(resp)
						.getJSONObject("save");
				// Only a save block marked 1.1.0 supplies the date and stored counts; otherwise
				// day, month and year stay 0.
				if (!TextUtils.isEmpty(jo.getString("sv"))
						&& jo.getString("sv").equals("1.1.0")) {

					day = jo.getInt("day");
					month = jo.getInt("month");
					year = jo.getInt("year");

					// 应用存储的广告次数
					adManager.applyAdTimes(jo);
				}
			} else {
				if (TextUtils.isEmpty(resp)) {
					adManager.initListener.initFail(
							"init data is null");
					return;
				}
				// 配置广告信息
				adManager.initData = new JSONObject(resp);
			}
			// In the cache branch this is the status of the init object, not of the raw reply.
			if (adManager.initData.getInt("status") != 0) {
				adManager.initListener.initFail(
						adManager.initData.getString("msg"));
			} else {
				AdConfig.adTimesLimit = adManager.initData.getInt("times");
				JSONArray codeIds = adManager.initData.getJSONArray("codeid");
				adManager.mAdPositionList = new ArrayList<AdCodeItem>();
				for (int i = 0; i < codeIds.length(); i++) {
					JSONObject entry = codeIds.getJSONObject(i);
					AdCodeItem item = new AdCodeItem();
					item.setCodeId(entry.getString("cid"));
					item.setType(entry.getInt("type"));
					List<Integer> times = new ArrayList<Integer>();
					// For example, "tms":[1,2] gives the times list [1,2]; a missing cid, type or
					// tms throws and lands in the catch.
					JSONArray timesJson = entry.getJSONArray("tms");
					for (int j = 0; j < timesJson.length(); j++) {
						times.add(timesJson.getInt(j));
					}
					item.setTimes(times);
					adManager.mAdPositionList.add(item);
				}
				adManager.requestSplashAdList();
				adManager.loadVideoAdList();
				adManager.loadInterstitialAdList();
				adManager.loadRewardAdList();

				Calendar cal = Calendar.getInstance();
				cal.setTimeZone(TimeZone
						.getTimeZone("GMT+8:00"));
				int theYear = cal.get(Calendar.YEAR);
				// DAY_OF_MONTH is at least 1, so a day still at 0 from an absent or older save
				// block always triggers the reset.
				int theDay = cal.get(Calendar.DAY_OF_MONTH);
				int theMonth = cal.get(Calendar.MONTH) + 1;

				// Counts saved on another day (GMT+8, as saveData writes it) are reset.
				if (theDay != day
						|| theMonth != month
						|| theYear != year) {
					adManager.resetAdTimes();
				}
			}
		} catch (Exception e) {
			Logger.logError("Exception: " + e.toString());
			adManager.initListener.initFail(e.getMessage());
		}
	}
}
