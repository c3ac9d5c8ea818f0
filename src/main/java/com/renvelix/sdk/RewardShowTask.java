/*
 * Plays the loaded reward video through the ad object or static call that each network keeps.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.ironsource.mediationsdk.IronSource;

import mobi.oneway.sdk.OWRewardedAd;

/**
 * Shows the ready reward video of AdConfig.rewardPlatform.
 */
class RewardShowTask implements Runnable {
	final ADManager manager;

	RewardShowTask(ADManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		Logger.logDebug("showRewardVideo: " + AdConfig.rewardPlatform);
		// Only the five names below show anything, and any other value shows nothing. A null
		// rewardPlatform throws NullPointerException, as a switch on a String does.
		switch (AdConfig.rewardPlatform) {
			case "TT":
				// This is the ad stored by TtRewardLoadListener.onRewardVideoAdLoad.
				manager.mttRewardVideoAd.showRewardVideoAd(ADManager.activity);
				break;
			case "GDT":
				manager.rewardVideoAD.showAD();
				break;
			case "IS":
				IronSource.f();
				break;
			case "MTG":
				manager.mtgRewardVideoHandler.show();
				break;
			case "OW":
				OWRewardedAd.show(ADManager.activity);
				break;
		}
	}
}
