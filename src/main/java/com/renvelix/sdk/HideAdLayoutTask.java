/*
 * Runnable that hides the manager's funu_ad_layout with View.GONE, so it takes no layout space.
 */
package com.renvelix.sdk;

import android.view.View;

class HideAdLayoutTask implements Runnable {
	final ADManager manager;
	
	HideAdLayoutTask(ADManager adManager){
		manager = adManager;
	}

	@Override
	public void run() {
		manager. funu_ad_layout.setVisibility(View.GONE);
		
	}
	

}
