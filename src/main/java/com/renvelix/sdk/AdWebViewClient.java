/*
 * Replaces each WebView navigation with a reload of the ADManager's webView, using funuURL when
 * open_type is "url" and htmlStr otherwise.
 */
package com.renvelix.sdk;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdWebViewClient extends WebViewClient {
	final ADManager manager;

	AdWebViewClient(ADManager adManager){
		manager = adManager;
		}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
		// Every navigation is replaced by loading funuURL or htmlStr, depending on open_type.
		if (manager.open_type.equals("url")) {
			manager.webView.loadUrl(manager.funuURL);
		} else {
			manager.webView.loadDataWithBaseURL(null, manager. htmlStr, "text/html", "utf-8", null);
		}
		// Returning true marks the navigation handled, so WebView never loads the requested URL
		// itself.
		return true;
	}
}
