package com.renvelix.sdk;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the page in JumpActicity's WebView.
 */
class JumpWebViewClient extends WebViewClient {
	final JumpActicity activity;

	JumpWebViewClient(JumpActicity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
