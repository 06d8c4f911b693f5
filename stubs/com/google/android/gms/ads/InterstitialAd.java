// Stand-in for the AdMob SDK's interstitial ad. It loads and shows no ad and reaches nothing
// outside.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * Shows nothing, unlike AdMob.
	 */
	public void show() {
	}
}
