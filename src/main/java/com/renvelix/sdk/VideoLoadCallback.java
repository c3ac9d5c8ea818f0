/*
 * Keeps the full-screen video list in mVADList. On run, it sets up TT with the type 1 entry's app
 * id and asks for that entry to load.
 */
package com.renvelix.sdk;

import java.util.List;

import com.renvelix.sdk.model.AdInfo;

//-------------------- 初始化请求全屏视频广告数据回调, 然后在UI线程预加载视频 --------------------

class VideoLoadCallback extends AdListCallback {

	VideoLoadCallback(ADManager adManager) {
		super(adManager, "全屏视频");
	}

	@Override
	List<AdInfo> keep(List<AdInfo> list) {
		return manager.mVADList = list;
	}

	@Override
	public void run() {
		if (manager.findAdByType(manager.mVADList, 1) != null) {
			TTAdHelper.init(ADManager.activity, manager.findAdByType(manager.mVADList, 1).getAppId());
		}
		// With no type 1 entry, loadVideoAd is still called and receives null.
		manager.loadVideoAd(manager.findAdByType(manager.mVADList, 1));
	}
}
