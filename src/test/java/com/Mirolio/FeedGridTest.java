/*
 * Runs the feed grid screens against a local HTTP server whose response body is the feed field,
 * which each test sets before opening a screen. Each grid gets its feed address as the "textid"
 * extra. loaded then polls until the grid's adapter changes from null, idling the main looper so
 * the loaded result can reach the grid. The tests cover the start screen, titles and loading
 * views, refresh, a missing network, failing feeds, movie cell height and how taps route by item
 * id.
 */
package com.Mirolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedGridTest {

	HttpServer server;
	/**
	 * Volatile because the server thread reads it while the test thread writes it between loads.
	 */
	volatile String feed;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system pick a free port, and address reads that port back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/feed.xml", exchange -> {
			byte[] body = feed.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	String address(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	/**
	 * Each field is its tag name plus the id. For example, item("5") has title "title 5" and
	 * pubDate "pub 5", so assertions can rebuild the expected values.
	 */
	static String item(String id) {
		return "<item><id>" + id + "</id><title>title " + id + "</title><link>link " + id
				+ "</link><description>desc " + id + "</description><pubDate>pub " + id + "</pubDate></item>";
	}

	static String rss(String... ids) {
		StringBuilder items = new StringBuilder();
		for (String id : ids) {
			items.append(item(id));
		}
		return "<rss><channel>" + items + "</channel></rss>";
	}

	/**
	 * setup drives create, start and resume, so the screen has already read its extras when this
	 * returns.
	 */
	static <T extends Activity> T open(Class<T> grid, String address) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), grid).putExtra("textid", address);
		return Robolectric.buildActivity(grid, intent).setup().get();
	}

	/** Waits until the grid's adapter is no longer the given one, as the feed task replaces it. */
	static ListAdapter waitForAdapter(GridView grid, ListAdapter old) throws InterruptedException {
		// Gives the feed up to ten seconds, checking every 10 ms and idling the main looper each
		// round so posted results reach the grid.
		long deadline = System.currentTimeMillis() + 10000;
		while (grid.getAdapter() == old && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotEquals("the feed did not load", old, grid.getAdapter());
		return grid.getAdapter();
	}

	static List<String> titles(GridView grid) {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			titles.add(((TextView) cell.findViewById(R.id.title)).getText().toString());
		}
		return titles;
	}

	static GridView loaded(Activity activity) throws InterruptedException {
		GridView grid = activity.findViewById(R.id.listview);
		// A null old adapter means this waits for the first adapter the screen sets.
		waitForAdapter(grid, null);
		return grid;
	}

	@Test
	public void startOpensFirstGridOnFeedUrl() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(Class_2.class.getName(), next.getComponent().getClassName());
		assertEquals(main.getString(R.string.feed_url), next.getStringExtra("textid"));
		assertTrue(main.isFinishing());
	}

	@Test
	public void gridShowsFeedTitlesAndHidesLoading() throws Exception {
		feed = rss("1", "2");
		Class_2 activity = open(Class_2.class, address("/feed.xml"));
		assertEquals(Arrays.asList("title 1", "title 2"), titles(loaded(activity)));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.imgLogo1).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.txtload).getVisibility());
	}

	@Test
	public void refreshButtonLoadsFeedAgain() throws Exception {
		feed = rss("1");
		Class_3 activity = open(Class_3.class, address("/feed.xml"));
		GridView grid = loaded(activity);
		// Changing the feed after the first load lets the refreshed titles be told apart from the
		// first ones.
		feed = rss("2", "3");
		ArrayList<View> buttons = new ArrayList<>();
		// The refresh button is found by its visible label "Refresh", so the test depends on that
		// text.
		activity.getWindow().getDecorView().findViewsWithText(buttons, "Refresh", View.FIND_VIEWS_WITH_TEXT);
		buttons.get(0).performClick();
		// Waits for an adapter other than the one the first load set.
		waitForAdapter(grid, grid.getAdapter());
		assertEquals(Arrays.asList("title 2", "title 3"), titles(grid));
	}

	@Test
	public void noNetworkWarns() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the screen shows the warning dialog and never sets an adapter.
		shadowOf(cm).setActiveNetworkInfo(null);
		Class_2 activity = open(Class_2.class, address("/feed.xml"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("You have not Internet Connection !",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertNull(((GridView) activity.findViewById(R.id.listview)).getAdapter());
	}

	@Test
	public void feedThatFailsKeepsWholeItemsReadSoFar() throws Exception {
		// /none.xml has no handler, so the server answers 404 and the fetch fails, yet the grid
		// still gets an adapter with zero cells.
		assertEquals(0, loaded(open(Class_2.class, address("/none.xml"))).getCount());
		// The second item is cut off inside its title, so parsing throws before its closing tag.
		// Only item 1, added at its own </item>, survives.
		feed = "<rss><channel>" + item("1") + "<item><id>2</id><title>cut";
		assertEquals(Arrays.asList("title 1"), titles(loaded(open(Class_2.class, address("/feed.xml")))));
	}

	@Test
	public void movieGridUsesMovieCells() throws Exception {
		feed = rss("1");
		GridView grid = loaded(open(Class_movie.class, address("/feed.xml")));
		View cell = grid.getAdapter().getView(0, null, grid);
		// The movie cell is 160 dp tall: 160 px at density 1.0 and 320 px at 2.0. The 0.5
		// tolerance absorbs rounding to whole pixels.
		assertEquals(160 * grid.getResources().getDisplayMetrics().density, cell.getLayoutParams().height, 0.5);
		assertEquals(Arrays.asList("title 1"), titles(grid));
	}

	/** Taps each id in the grid and checks the screen it opens and the values it hands on. */
	void assertRoutes(Class<? extends Activity> gridClass, Class<?>[] screens, String... ids) throws Exception {
		feed = rss(ids);
		Activity activity = open(gridClass, address("/feed.xml"));
		GridView grid = loaded(activity);
		for (int i = 0; i < ids.length; i++) {
			grid.performItemClick(null, i, i);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(ids[i], screens[i].getName(), intent.getComponent().getClassName());
			// Every screen receives the item's pubDate as "textid", for example "pub 74" for id
			// "74".
			assertEquals("pub " + ids[i], intent.getStringExtra("textid"));
			// The TV and video-site screens are checked only for textid, while the others must
			// also carry link as url, plus title and desc.
			if (screens[i] != cViewTV.class && screens[i] != yt_class.class) {
				assertEquals("link " + ids[i], intent.getStringExtra("url"));
				assertEquals("title " + ids[i], intent.getStringExtra("title"));
				assertEquals("desc " + ids[i], intent.getStringExtra("desc"));
			}
		}
	}

	@Test
	public void tapOpensScreenChosenById() throws Exception {
		assertRoutes(Class_2.class, new Class<?>[] {cViewTV.class, cViewTV.class, Songlayout.class, Songlayout.class,
				Songlayout.class, Songlayout.class, Class_movie.class, Class_3.class, yt_class.class},
				"Khmer TV", "Video", "Mp3", "5", "Khmer Radio", "Khmer Song", "74", "Class", "Ut play");
		// Each grid has its own ids. This grid sends "Web" to the song screen, and "74" opens the
		// movie grid from both the first grid and the movie grid itself.
		assertRoutes(Class_3.class, new Class<?>[] {Songlayout.class, Class_3.class, yt_class.class},
				"Web", "Class", "Ut play");
		assertRoutes(Class_movie.class, new Class<?>[] {Class_movie.class, Class_3.class}, "74", "Class");
	}

	@Test
	public void unknownIdOpensNothing() throws Exception {
		feed = rss("Other");
		Class_2 activity = open(Class_2.class, address("/feed.xml"));
		loaded(activity).performItemClick(null, 0, 0);
		// An id that no route matches starts no activity at all.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
