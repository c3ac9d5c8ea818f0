/*
 * Shows the interstitial that is already loaded for the platform code held in
 * AdConfig.interstitialPlatform. Each case calls that platform's show path on the objects the
 * manager keeps. A code with no case falls through, so nothing is shown.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.ironsource.mediationsdk.IronSource;

import mobi.oneway.sdk.OWInterstitialAd;
import mobi.oneway.sdk.OWInterstitialImageAd;

/**
 * Shows the ready interstitial of AdConfig.interstitialPlatform.
 */
class InterstitialShowTask implements Runnable {
	final ADManager manager;

	InterstitialShowTask(ADManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		Logger.logDebug("showInterstitialOfPlatform: " + AdConfig.interstitialPlatform);
		switch (AdConfig.interstitialPlatform) {
			case "TT":
				manager.showDebugToast("头条广告");
				manager.ttInteractionAd.showInteractionAd(ADManager.activity);
				break;
			case "GDT":
				manager.showDebugToast("广点通广告");
				manager.iad.show();
				break;
			case "IS":
				manager.showDebugToast("IronSource广告");
				IronSource.h();
				break;
			case "MTG":
				manager.showDebugToast("Mintegral广告");
				// Mintegral shows its video only when the handler exists, is not still loading and
				// is enabled. Otherwise it falls back to the plain interstitial handler.
				if (manager.mtgInterstitialVideoHandler != null && !AdConfig.mtgVideoLoading && AdConfig.mtgVideoEnabled) {
					manager.mtgInterstitialVideoHandler.show();
				} else {
					manager.mtgInterstitialHandler.show();
				}
				break;
			case "TA":
				manager.showDebugToast("推啊广告");
				// This platform is shown by loading its screen with tbScreenId.
				manager.tbScreen.loadAd(manager.tbScreenId);
				break;
			case "OW":
				manager.showDebugToast("OneWay广告");
				// OneWay likewise uses video only when it is enabled and not loading, and
				// otherwise falls back to the image ad.
				if (AdConfig.owVideoEnabled && !AdConfig.owVideoLoading) {
					OWInterstitialAd.show(ADManager.activity);
				} else {
					OWInterstitialImageAd.show(ADManager.activity);
				}
				break;
		}
	}
}
