package com.Mirolio;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The video-site screen: loads the page at the "textid" extra.
 */
public class yt_class extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yt);
		WebView web = findViewById(R.id.web);
		// Enabled before loadUrl, so the first page load already runs its scripts.
		web.getSettings().setJavaScriptEnabled(true);
		web.loadUrl(getIntent().getExtras().getString("textid"));
	}
}
