package com.Mirolio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's start: opens the first feed grid on the feed_url setting.
 */
public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, Class_2.class);
		intent.putExtra("textid", getString(R.string.feed_url));
		startActivity(intent);
		// Finishing drops this screen from the back stack, so Back from the first grid leaves the
		// app.
		finish();
	}
}
