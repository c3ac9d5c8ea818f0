/*
 * Stores the interstitial list as mIadADList. On the UI thread it initialises Mintegral and TT
 * when type 7 or type 1 entries exist, then loads each entry.
 */
package com.renvelix.sdk;

import java.util.List;

import com.renvelix.sdk.model.AdInfo;

//-------------------- 初始化请求插屏广告数据回调, 然后在UI线程加载每个平台的插屏 --------------------

class InterstitialLoadCallback extends AdListCallback {

	InterstitialLoadCallback(ADManager adManager) {
		super(adManager, "插屏");
	}

	@Override
	List<AdInfo> keep(List<AdInfo> list) {
		// The assignment's value is returned, so a null list tells AdListCallback that nothing
		// came.
		return manager.mIadADList = list;
	}

	@Override
	public void run() {
		if (manager.findAdByType(manager.mIadADList, 7) != null) {
			manager.initMTG(manager.findAdByType(manager.mIadADList, 7));
		}
		if (manager.findAdByType(manager.mIadADList, 1) != null) {
			TTAdHelper.init(ADManager.activity, manager.findAdByType(manager.mIadADList, 1).getAppId());
		}
		// Type 10 entries are fetched by their posId instead of going through loadInterstitialAd.
		for (AdInfo info : manager.mIadADList) {
			if (info.getSdkType() == 10) {
				manager.loadAdByPosId(info.getPosId());
			} else {
				manager.loadInterstitialAd(info);
			}
		}
	}
}
