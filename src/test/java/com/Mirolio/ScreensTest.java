/*
 * Opens each media screen with intent extras given as key and value pairs, then checks what it
 * shows and plays. The song test registers media info for its URL with ShadowMediaPlayer. It then
 * idles the main looper so the asynchronous prepare completes and playback starts, and finally
 * destroys the screen to see the player released.
 */
package com.Mirolio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	static <T extends Activity> ActivityController<T> open(Class<T> screen, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		// Steps by two, since extras[i] is a key and extras[i + 1] its value. An odd count throws
		// on the last key.
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(screen, intent).setup();
	}

	@Test
	public void songShowsTextAndPlaysUrlUntilClosed() {
		String url = "http://127.0.0.1/song.mp3";
		// Registers an empty MediaInfo so the shadow player accepts this data source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo());
		ActivityController<Songlayout> controller = open(Songlayout.class, "url", url, "title", "Song", "desc", "About");
		Songlayout song = controller.get();
		assertEquals("Song", ((TextView) song.findViewById(R.id.title)).getText().toString());
		assertEquals("About", ((TextView) song.findViewById(R.id.desc)).getText().toString());
		// Runs the pending prepare, whose onPrepared callback moves the player to STARTED.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(DataSource.toDataSource(url), shadowOf(song.player).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(song.player).getState());
		controller.destroy();
		// END is the state a released player enters.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(song.player).getState());
	}

	@Test
	public void tvPlaysStream() {
		cViewTV tv = open(cViewTV.class, "textid", "http://127.0.0.1/tv.mp4").get();
		assertEquals("http://127.0.0.1/tv.mp4", shadowOf((VideoView) tv.findViewById(R.id.video)).getVideoURIString());
	}

	@Test
	public void videoSiteLoadsPage() {
		yt_class site = open(yt_class.class, "textid", "http://127.0.0.1/video.html").get();
		assertEquals("http://127.0.0.1/video.html", shadowOf((WebView) site.findViewById(R.id.web)).getLastLoadedUrl());
	}
}
