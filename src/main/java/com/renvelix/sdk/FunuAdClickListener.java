package com.renvelix.sdk;

import android.text.TextUtils;
import android.view.View;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.util.ClickReporter;
import com.renvelix.sdk.util.DownloadTask;

/**
 * Handles clicks on the own interstitial by webOpenType. Unknown types only send the click report.
 */
class FunuAdClickListener implements View.OnClickListener {
	final ADManager manager;
	
	FunuAdClickListener(ADManager manager2){
		manager = manager2;
	}

	@Override
	public void onClick(View v) {
		Logger.logDebug("FunuInterstitialAD onClick");
		switch (manager.webOpenType) {
			case "file":
				
				if (manager.interactionListener != null)
					manager.interactionListener.onInteractionAdClick();
				
				// Allows one download at a time. downloadingUrl is set here and cleared on finish;
				// while it is set, a click only shows a message.
				if (TextUtils.isEmpty(AdConfig.downloadingUrl)) {
					AdConfig.downloadingUrl = manager.webUrl;
					Logger.logDebug("downLoadURL = " + AdConfig.downloadUrl);

					DownloadTask task = new DownloadTask(ADManager.activity, new DownloadFinishListener(this));
					task.execute(manager.webUrl);
					ADManager.showMessage(manager, "开始下载");
					
					manager.reportAdStatus(1, ADManager.findAdByType(manager, manager.interstitialAdList, 10).getPlacementId(),  ADManager.findAdByType(manager, manager.interstitialAdList, 10).getIndex()+"", "自有插屏广告被点击并开始下载");

				} else {
					if (AdConfig.downloadingUrl.equals(manager.webUrl))// 与正在下载的URL相同
					{
						ADManager.showMessage(manager, "正在下载");
					} else { // 与正在下载的URL不同
						ADManager.showMessage(manager, "正在下载其他游戏，请稍后再下载...");
					}

				}
				break;
			case "browser":
				// The interstitial is closed before the browser opens.
				manager.onFunuInterstitialClosed();
				ADManager.openUrlInBrowser(ADManager.activity, manager.webUrl);
				
				manager.reportAdStatus(1, ADManager.findAdByType(manager, manager.interstitialAdList, 10).getPlacementId(), ADManager.findAdByType(manager, manager.interstitialAdList, 10).getIndex()+"", "自有插屏广告被点击，调起浏览器下载");

				break;
			default:
				break;

		}
		// Sent for every open type, including unmatched ones.
		ClickReporter.report(manager.clickSourceId, manager.clickPlacementId, 3, 2);
	}

}
