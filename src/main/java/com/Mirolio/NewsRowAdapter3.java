package com.Mirolio;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The grid's adapter: each cell is the given row layout showing the item's title.
 */
public class NewsRowAdapter3 extends ArrayAdapter<Item> {

	private final Activity activity;
	private final int row;

	public NewsRowAdapter3(Activity activity, int row, List<Item> items) {
		super(activity, row, items);
		this.activity = activity;
		this.row = row;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = activity.getLayoutInflater().inflate(row, parent, false);
		}
		((TextView) view.findViewById(R.id.title)).setText(getItem(position).getTitle());
		return view;
	}
}
