package com.renvelix.sdk;

import com.renvelix.sdk.model.AdInfo;
import com.mintegral.msdk.out.MTGRewardVideoHandler;

/**
 * Replaces any earlier Mintegral reward handler on the manager with one for the entry's unit id
 * and loads it. The listener is set before load so callbacks reach MtgRewardListener.
 */
class MtgRewardLoadTask implements Runnable {
	final AdInfo adInfo;
	final ADManager manager;

	MtgRewardLoadTask(ADManager adManager, AdInfo adInfo) {
		manager = adManager;
		this.adInfo = adInfo;
	}

	@Override
	public void run() {
		manager.mtgRewardVideoHandler = new MTGRewardVideoHandler(ADManager.activity, adInfo.getPosId());
		manager.mtgRewardVideoHandler.setRewardVideoListener(new MtgRewardListener(this));
		manager.mtgRewardVideoHandler.load();
	}

}
