/*
 * Shows a song's title and description from the intent extras and streams the "url" extra.
 * onCreate sets the data source and prepares it, onPrepared starts playback once the player is
 * ready, and onDestroy releases the player.
 */
package com.Mirolio;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import java.io.IOException;

/**
 * The song screen: shows the title and the description and plays the "url" extra.
 */
public class Songlayout extends Activity implements MediaPlayer.OnPreparedListener {

	MediaPlayer player;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.songlayout);
		Bundle extras = getIntent().getExtras();
		((TextView) findViewById(R.id.title)).setText(extras.getString("title"));
		((TextView) findViewById(R.id.desc)).setText(extras.getString("desc"));

		player = new MediaPlayer();
		player.setOnPreparedListener(this);
		try {
			player.setDataSource(extras.getString("url"));
			// prepareAsync returns at once, so playback can only begin in onPrepared.
			player.prepareAsync();
		} catch (IOException e) {
			Log.e("Songlayout", "can't play " + extras.getString("url"), e);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		player.release();
	}
}
