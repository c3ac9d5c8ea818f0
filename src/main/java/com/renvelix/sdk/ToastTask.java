/*
 * Shows msg as a short Android toast on ADManager.activity. The held manager is not used in run.
 */
package com.renvelix.sdk;

import android.widget.Toast;

class ToastTask implements Runnable {
	final ADManager manager;
	final String msg;

	ToastTask(ADManager adManager, String msg) {
		manager = adManager;
		this.msg = msg;
	}

	@Override
	public void run() {
		Toast.makeText(ADManager.activity, msg, Toast.LENGTH_SHORT).show();
	}
}
