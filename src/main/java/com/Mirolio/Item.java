package com.Mirolio;

/**
 * One feed item. The grids route on the id, and pubdate carries the address that the next screen
 * receives as "textid".
 */
public class Item {

	/**
	 * NamesParser3 sets these directly; a field whose tag the item lacks stays null.
	 */
	String id, title, link, desc, pubdate;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getLink() {
		return link;
	}

	public String getDesc() {
		return desc;
	}

	public String getPubdate() {
		return pubdate;
	}
}
