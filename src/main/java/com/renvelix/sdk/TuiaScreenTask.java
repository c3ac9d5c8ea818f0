/*
 * Runnable that creates a LionTbScreen, stores it in manager.tbScreen with a TuiaListener bound to
 * this task, and stores the posId parsed as an int in tbScreenId.
 */
package com.renvelix.sdk;

import com.check.ox.sdk.LionTbScreen;
import com.renvelix.sdk.model.AdInfo;

class TuiaScreenTask implements Runnable {
	final AdInfo adInfo;
	final ADManager manager;
	
	TuiaScreenTask(ADManager adManager, AdInfo adInfo){
		manager = adManager;
		this.adInfo = adInfo;
	}
	
	@Override
	public void run() {
		manager.tbScreen = new LionTbScreen(ADManager.activity);
		manager.tbScreen.setAdListener(new TuiaListener(this));
		manager.tbScreenId = Integer.parseInt(adInfo.getPosId());
	}

}
