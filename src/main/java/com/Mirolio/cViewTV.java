package com.Mirolio;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * The TV screen: plays the stream at the "textid" extra.
 */
public class cViewTV extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv);
		VideoView video = findViewById(R.id.video);
		video.setVideoURI(Uri.parse(getIntent().getExtras().getString("textid")));
		// Calling start before the stream is ready is allowed; VideoView begins playing once it
		// has prepared.
		video.start();
	}
}
