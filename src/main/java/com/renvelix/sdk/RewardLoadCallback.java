/*
 * Receives the reward video ad list and keeps it in mRVADList. Its run then reads that stored
 * list, so it relies on keep having stored one first.
 */
package com.renvelix.sdk;

import java.util.List;

import com.renvelix.sdk.model.AdInfo;

//-------------------- 初始化请求激励视频广告数据回调, 然后在UI线程加载每个平台的激励视频 --------------------

class RewardLoadCallback extends AdListCallback {

	RewardLoadCallback(ADManager adManager) {
		super(adManager, "激励视频");
	}

	@Override
	List<AdInfo> keep(List<AdInfo> list) {
		return manager.mRVADList = list;
	}

	@Override
	public void run() {
		// The MTG (type 7) and TT (type 1) setups come before the loop, so both are done before
		// any entry is loaded.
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
