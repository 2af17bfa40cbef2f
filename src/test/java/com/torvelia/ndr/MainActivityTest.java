/*
 * Checks the start screen. Its three buttons must be visible, its buttons and menu items must
 * start the right activities, and an ad must appear over it and over IndiceG, judged by the log
 * line RevMobFullscreen.show() writes.
 */
package com.torvelia.ndr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startsWithItsThreeButtonsAndShowsTheAd() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int id : new int[] {R.id.bHomem, R.id.bMulher, R.id.bIG}) {
			assertTrue(activity.findViewById(id).isShown());
		}
		assertAdShownOver("MainActivity");
	}

	@Test
	public void indexTableShowsTheAd() {
		Robolectric.buildActivity(IndiceG.class).setup();
		assertAdShownOver("IndiceG");
	}

	@Test
	public void buttonsOpenTheCalculatorsAndTheTable() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.bHomem).performClick();
		assertStarted(activity, calcHomem.class);
		activity.findViewById(R.id.bMulher).performClick();
		assertStarted(activity, calcMulher.class);
		activity.findViewById(R.id.bIG).performClick();
		assertStarted(activity, IndiceG.class);
	}

	@Test
	public void menuOpensTheStorePageOrTheTable() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Robolectric starts any intent here without resolving it, so the market link is taken as
		// it stands.
		shadowOf(activity).clickMenuItem(R.id.action_settings);
		assertEquals("market://details?id=com.torvelia.ndr",
				shadowOf(activity).getNextStartedActivity().getDataString());

		// No app takes market: links, only a browser takes http ones.
		shadowOf(activity.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("org.example.browser", "Browser");
		ShadowPackageManager packages = shadowOf(activity.getPackageManager());
		packages.addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		packages.addIntentFilterForActivity(browser, web);
		// With activities checked, starting the market link throws because nothing resolves it, so
		// the menu must fall back to the http store page that the browser filter accepts.
		shadowOf(activity).clickMenuItem(R.id.action_settings);
		assertEquals("http://play.google.com/store/apps/details?id=com.torvelia.ndr",
				shadowOf(activity).getNextStartedActivity().getDataString());

		shadowOf(activity).clickMenuItem(R.id.indg);
		assertStarted(activity, IndiceG.class);
	}

	/**
	 * Takes the next started intent off Robolectric's queue, so successive calls see the starts in
	 * order; if nothing was started, next is null and the call throws.
	 */
	static Intent assertStarted(Activity from, Class<? extends Activity> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), next.getComponent().getClassName());
		return next;
	}

	private static void assertAdShownOver(String screen) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RevMob")) {
			// The leading space keeps a longer class name that merely ends in the given screen
			// name from matching.
			if (item.type == Log.INFO && item.msg.endsWith(" " + screen)) {
				return;
			}
		}
		throw new AssertionError("no ad shown over " + screen);
	}
}
