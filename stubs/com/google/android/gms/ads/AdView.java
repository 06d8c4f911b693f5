// Stand-in for the AdMob SDK's banner view: an empty view that the layout inflates. It shows no ad
// and reaches nothing outside.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	/**
	 * Requests nothing, unlike AdMob's view.
	 */
	public void loadAd(AdRequest request) {
	}
}
