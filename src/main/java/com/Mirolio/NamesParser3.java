package com.Mirolio;

import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches an RSS feed and reads each item's id, title, link, description and pubDate.
 */
public class NamesParser3 {

	/**
	 * Returns the items of the feed at the address; a feed that can't be fetched or parsed gives
	 * the whole items read so far.
	 */
	public List<Item> getData(String address) {
		List<Item> items = new ArrayList<Item>();
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(address).openConnection();
			InputStream in = connection.getInputStream();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			Item item = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				// getName() is null on text and document events, so each equals below runs only
				// once the event is known to be a tag.
				String tag = parser.getName();
				if (event == XmlPullParser.END_TAG && tag.equals("item")) {
					// An item is added only on its closing tag, so one cut off mid-way is dropped.
					items.add(item);
					item = null;
				} else if (event != XmlPullParser.START_TAG) {
					continue;
				} else if (tag.equals("item")) {
					item = new Item();
				} else if (item != null) {
					if (tag.equals("id")) {
						item.id = parser.nextText();
					} else if (tag.equals("title")) {
						item.title = parser.nextText();
					} else if (tag.equals("link")) {
						item.link = parser.nextText();
					} else if (tag.equals("description")) {
						item.desc = parser.nextText();
					} else if (tag.equals("pubDate")) {
						item.pubdate = parser.nextText();
					}
				}
			}
		} catch (Exception e) {
			Log.e("NamesParser3", "can't read " + address, e);
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return items;
	}
}
