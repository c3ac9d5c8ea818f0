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
		// Every navigation is replaced by loading webUrl or htmlContent, depending on webOpenType.
		if (manager.webOpenType.equals("url")) {
			manager.webView.loadUrl(manager.webUrl);
		} else {
			manager.webView.loadUrl(manager. htmlContent);
		}
		// Returning true stops WebView from loading the requested address itself.
		return true;
	}
}
