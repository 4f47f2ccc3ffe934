package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

/** Stand-in for the AdBuddiz SDK: no network; once cached with a publisher key, an ad is a full-screen placeholder dialog. */
public class AdBuddiz {
	private static String sPublisherKey;
	private static boolean sCached;

	public static void setPublisherKey(String pPublisherKey) {
		sPublisherKey = pPublisherKey;
	}

	public static void cacheAds(Activity pActivity) {
		sCached = sPublisherKey != null;
	}

	public static boolean isReadyToShowAd(Activity pActivity) {
		return sCached;
	}

	public static void showAd(Activity pActivity) {
		Dialog ad = new Dialog(pActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		TextView text = new TextView(pActivity);
		text.setText("Ad");
		ad.setContentView(text);
		ad.show();
	}
}
