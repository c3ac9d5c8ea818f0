/*
 * Runnable that makes the manager's funu_ad_layout visible, then logs its visibility constant for
 * debugging (0 means VISIBLE).
 */
package com.renvelix.sdk;

import android.view.View;

class ShowAdLayoutTask implements Runnable{
	final ADManager manager;
	
	ShowAdLayoutTask(ADManager adManager){
		manager = adManager;
	}

	@Override
	public void run() {
		manager.funu_ad_layout.setVisibility(View.VISIBLE);
		Logger.logDebug("adLayout.getvisibility = ");
		Logger.logDebug(manager. funu_ad_layout.getVisibility());
			
	}
}
