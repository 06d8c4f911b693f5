package com.Mirolio;

import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host here: MainActivity opens the first grid on the
 * feed_url setting, and each cell's title is printed once the feed has loaded. Not part of the test
 * run; with the feed served, run it with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Robolectric records the intent MainActivity started but does not launch it, so it is
		// started here by hand.
		Class_2 grid = Robolectric.buildActivity(Class_2.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// loaded waits up to 10 s for the feed at feed_url.
		for (String title : FeedGridTest.titles(FeedGridTest.loaded(grid))) {
			System.out.println(title);
		}
	}
}
