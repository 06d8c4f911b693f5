/*
 * Builds grid cells from a list of feed items. It inflates the stored row layout only when the
 * grid passes no recycled cell, then sets that cell's title view.
 */
package com.Mirolio;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The grid's adapter: each cell is the given row layout showing the item's title.
 */
public class NewsRowAdapter3 extends ArrayAdapter<Item> {

	private final int row;

	public NewsRowAdapter3(Activity activity, int row, List<Item> items) {
		super(activity, row, items);
		this.row = row;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A reused cell keeps its old title until the setText below overwrites it.
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(row, parent, false);
		}
		((TextView) view.findViewById(R.id.title)).setText(getItem(position).getTitle());
		return view;
	}
}
