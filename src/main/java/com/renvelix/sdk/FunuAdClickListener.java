/*
 * Routes a click on the self-served interstitial. "file" downloads funuURL through DownloadTask,
 * with the static AdConfig.downloadingUrl allowing only one download at a time. "browser" closes
 * the interstitial and opens funuURL externally. Starting a download and opening the browser both
 * report a click for the type-10 ad in mIadADList. Every click then ends with
 * ClickReporter.reportFunuAd.
 */
package com.renvelix.sdk;

import android.text.TextUtils;
import android.view.View;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.util.ClickReporter;
import com.renvelix.sdk.util.DownloadTask;

/**
 * Handles clicks on the own interstitial by open_type. Unknown types only send the click report.
 */
class FunuAdClickListener implements View.OnClickListener {
	final ADManager manager;
	
	FunuAdClickListener(ADManager adManager){
		manager = adManager;
	}

	@Override
	public void onClick(View v) {
		Logger.logDebug("FunuInterstitialAD onClick");
		switch (manager.open_type) {
			case "file":
				
				if (manager.interactionListener != null)
					manager.interactionListener.onInteractionAdClick();
				
				// An empty downloadingUrl means no download is running. Setting it before execute
				// makes later clicks take the busy branch until DownloadFinishListener clears it.
				if (TextUtils.isEmpty(AdConfig.downloadingUrl)) {
					AdConfig.downloadingUrl = manager.funuURL;
					Logger.logDebug("downLoadURL = " + AdConfig.downloadingUrl);

					DownloadTask task = new DownloadTask(ADManager.activity, null, new DownloadFinishListener(this));
					task.execute(manager.funuURL);
					manager.showToast("开始下载");
					
					manager.reportAdResult(1, manager.findAdByType(manager.mIadADList, 10).getAdId(),  manager.findAdByType(manager.mIadADList, 10).getSdkType()+"", "自有插屏广告被点击并开始下载");

				} else {
					// This comparison only picks which busy toast to show; no second download
					// starts in either case.
					if (AdConfig.downloadingUrl.equals(manager.funuURL))// 与正在下载的URL相同
					{
						manager.showToast("正在下载");
					} else { // 与正在下载的URL不同
						manager.showToast("正在下载其他游戏，请稍后再下载...");
					}

				}
				break;
			case "browser":
				manager.onFunuInterstitialClosed();
				ADManager.openBrowser(ADManager.activity, manager.funuURL);
				
				manager.reportAdResult(1, manager.findAdByType(manager.mIadADList, 10).getAdId(), manager.findAdByType(manager.mIadADList, 10).getSdkType()+"", "自有插屏广告被点击，调起浏览器下载");

				break;
			default:
				break;

		}
		ClickReporter.reportFunuAd(manager.funuPosId, manager.funuIndex, 3, 2);
	}

}
