/*
 * Clears the shared AdConfig.downloadingUrl when a download ends, which lets FunuAdClickListener
 * start a new download on a later click.
 */
package com.renvelix.sdk;

import com.renvelix.sdk.model.AdConfig;
import com.renvelix.sdk.util.OnDownloadFinishListener;

class DownloadFinishListener implements OnDownloadFinishListener {
	final FunuAdClickListener clickListener;
	
	DownloadFinishListener(FunuAdClickListener listener){
		clickListener = listener;
	}

	@Override
	public void onDownloadFinish() {
		Logger.logDebug("jumpFunc downloadFinish");
		AdConfig.downloadingUrl = null;
	}

}
