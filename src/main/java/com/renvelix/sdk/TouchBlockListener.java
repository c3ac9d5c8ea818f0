/*
 * Consumes every touch by returning true, so the view's own onTouchEvent and click handling never
 * run.
 */
package com.renvelix.sdk;

import android.view.MotionEvent;
import android.view.View;

class TouchBlockListener implements View.OnTouchListener {
	final ADManager manager;
	
	TouchBlockListener(ADManager adManager){
		manager = adManager;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
