/*
 * Shows a full-screen WebView for the url passed in the intent, and uses the image extra when url
 * is absent. Cache, history, form data and SSL choices are cleared before loading and again on
 * destroy. Page events and downloads go to JumpWebViewClient and DownloadStartListener, each given
 * this activity.
 */
package com.renvelix.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class JumpActicity extends Activity {
	boolean finished = false;
	@SuppressWarnings("deprecation")
	private WebView webView;
	String imageUrl;

	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The no-title feature is requested before any content is set, as Android requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// This local url shadows the field; the field gets the chosen address below.
		String url = getIntent().getStringExtra("url");
		String image = getIntent().getStringExtra("image");

		webView = new WebView(this);
		if (url == null) {
			this.url = image;
		} else {
			this.url = url;
		}
		webView.getSettings().setJavaScriptEnabled(true);
		// Wide viewport together with overview mode lets the page zoom out to fit the screen
		// width.
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);

		webView.clearCache(true);
		webView.clearHistory();
		webView.clearFormData();
		webView.clearSslPreferences();
		webView.getSettings().setBlockNetworkImage(false);
		webView.setWebViewClient(new JumpWebViewClient(this));
		webView.setDownloadListener(new DownloadStartListener(this));
		webView.loadUrl(this.url);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		setContentView(webView, lp);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared again on close so nothing from this page stays behind, then removed and destroyed.
		webView.clearCache(true);
		webView.clearHistory();
		webView.clearFormData();
		webView.clearSslPreferences();
		((ViewGroup) webView.getParent()).removeView(webView);
		webView.destroy();
	}
}
