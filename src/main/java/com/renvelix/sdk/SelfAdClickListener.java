/*
 * Click handler that closes the self-served interstitial through the manager and reports a click
 * for the type-10 ad in mIadADList.
 */
package com.renvelix.sdk;

import android.view.View;

class SelfAdClickListener implements View.OnClickListener{
	final ADManager manager;
	
	SelfAdClickListener(ADManager adManager){
		manager = adManager;
	}

	@Override
	public void onClick(View v) {
		manager.onFunuInterstitialClosed();
		manager.reportAdResult(1, manager.findAdByType(manager.mIadADList, 10).getAdId(),  manager.findAdByType(manager.mIadADList, 10).getSdkType()+"", "自有插屏广告被点击");
	}

}
