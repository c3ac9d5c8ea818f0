package com.renvelix.sdk;

import android.view.View;

class SelfAdClickListener implements View.OnClickListener{
	final ADManager manager;
	
	SelfAdClickListener(ADManager manager2){
		manager = manager2;
	}

	@Override
	public void onClick(View v) {
		// Any click closes the own interstitial and reports it using the type 10 ad's placement
		// and index.
		manager.onFunuInterstitialClosed();
		manager.reportAdStatus(1, ADManager.findAdByType(manager, manager.interstitialAdList, 10).getPlacementId(),  ADManager.findAdByType(manager, manager.interstitialAdList, 10).getIndex()+"", "自有插屏广告被点击");
	}

}
