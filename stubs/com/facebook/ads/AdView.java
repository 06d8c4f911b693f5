// Stand-in for the Facebook Audience Network banner view, used only as a field type. It shows no ad.
package com.facebook.ads;

public class AdView {
}
