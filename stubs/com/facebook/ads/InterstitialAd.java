// Stand-in for the Facebook Audience Network interstitial ad, used only as a field type. It shows
// no ad.
package com.facebook.ads;

public class InterstitialAd {
}
