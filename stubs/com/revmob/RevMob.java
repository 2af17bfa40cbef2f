/*
 * Stand-in for the RevMob ad SDK, which no package registry here serves. It holds only what the
 * app calls, starts no ad session and reaches no server.
 */
package com.revmob;

import android.app.Activity;

import com.revmob.ads.fullscreen.RevMobFullscreen;

public class RevMob {

	public static RevMob start(Activity activity) {
		return new RevMob();
	}

	public RevMobFullscreen createFullscreen(Activity activity, Object listener) {
		return new RevMobFullscreen(activity);
	}
}
