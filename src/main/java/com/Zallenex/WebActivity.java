/*
 * Shows a web page full-screen from the layout web. The caller passes the address as a string
 * extra named "url".
 */
package com.Zallenex;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads the address given in the extra "url"; the pages it leads to open in the same WebView.
 */
public class WebActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		WebView webview = (WebView) findViewById(R.id.webview);
		// Without a WebViewClient, clicked links would be handed to another app instead of loading
		// here.
		webview.setWebViewClient(new WebViewClient());
		webview.loadUrl(getIntent().getStringExtra("url"));
	}
}
