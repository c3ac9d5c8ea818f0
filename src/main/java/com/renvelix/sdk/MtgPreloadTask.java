/*
 * Runnable that creates a new Mintegral interstitial handler for the AdInfo's posId and stores it
 * in manager.mtgInterstitialHandler, replacing the previous reference. It then attaches an
 * MtgInterstitialListener bound to this task and starts preload.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdInfo;
import com.mintegral.msdk.out.MTGInterstitialHandler;

import java.util.HashMap;

class MtgPreloadTask implements Runnable {
	final AdInfo adInfo;
	final ADManager manager;
	
	MtgPreloadTask(ADManager adManager, AdInfo adInfo){
		manager = adManager;
		this.adInfo = adInfo;
	}
	
	@Override
	public void run() {
		HashMap<String, Object> map = new HashMap<>();
		map.put("unit_id", adInfo.getPosId());
		manager. mtgInterstitialHandler = new MTGInterstitialHandler(ADManager.activity, map);
		manager.mtgInterstitialHandler.setInterstitialListener(new MtgInterstitialListener(this));
		manager.mtgInterstitialHandler.preload();
	}
	

}
