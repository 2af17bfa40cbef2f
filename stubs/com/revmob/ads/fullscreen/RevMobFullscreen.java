/*
 * Stand-in for the RevMob full-screen ad, which no package registry here serves. show() fetches
 * nothing: it only logs that an ad would cover the activity now.
 */
package com.revmob.ads.fullscreen;

import android.app.Activity;
import android.util.Log;

public class RevMobFullscreen {

	private final Activity activity;

	public RevMobFullscreen(Activity activity) {
		this.activity = activity;
	}

	public void show() {
		Log.i("RevMob", "full-screen ad shown over " + activity.getClass().getSimpleName());
	}
}
