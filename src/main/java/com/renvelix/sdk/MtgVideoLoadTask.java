/*
 * Runnable that builds a Mintegral interstitial-video handler for the AdInfo's posId and stores it
 * in manager.mtgInterstitialVideoHandler. It then attaches an MtgVideoAdListener bound to this
 * task and calls load.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdInfo;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;

class MtgVideoLoadTask implements Runnable {
	final AdInfo adInfo;
	final ADManager manager;
	
	MtgVideoLoadTask (ADManager adManager, AdInfo adInfo){
		manager = adManager;
		this.adInfo = adInfo;
	}
	
	@Override
	public void run() {
		manager.mtgInterstitialVideoHandler = new MTGInterstitialVideoHandler(ADManager.activity, adInfo.getPosId());
		manager.mtgInterstitialVideoHandler.setInterstitialVideoListener(new MtgVideoAdListener(this));
		manager.mtgInterstitialVideoHandler.load();
	}

}
