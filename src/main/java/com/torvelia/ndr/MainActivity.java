/*
 * Home screen: onCreate sets the layout, starts a RevMob session and shows a fullscreen ad at
 * once. Three View-taking handlers tint the tapped button's background and then open calcHomem,
 * calcMulher or IndiceG. The options menu either opens the app's store page, trying the store app
 * before the web address, or opens IndiceG.
 */
package com.torvelia.ndr;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import com.revmob.RevMob;
import com.revmob.ads.fullscreen.RevMobFullscreen;

public class MainActivity extends ActionBarActivity {
	
	/**
	 * Static and distinct from the same-named fields in the other activities; openStore assigns it
	 * just before use.
	 */
	public static String PACKAGE_NAME;
	
	private RevMobFullscreen fullscreen;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		RevMob revmob = RevMob.start(this);
		
		fullscreen = revmob.createFullscreen(this, null);
		
		showad();
		
		
	}
	
	/**
	 * Relies on onCreate having assigned fullscreen first; an earlier call would throw
	 * NullPointerException.
	 */
	public void showad() {
		fullscreen.show();
	}
	
	public void goHomem(View view){
		
		ImageButton btHomem = (ImageButton) findViewById(R.id.bHomem);
		// Multiplying by opaque white multiplies every channel by one, so the button
		// looks the same after the filter.
		btHomem.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
		
    	Intent intent = new Intent(MainActivity.this, calcHomem.class);
    	startActivity(intent);
    	
    }
	
	public void goMulher(View view) {
		
		ImageButton btMulher = (ImageButton) findViewById(R.id.bMulher);
		// setPressed puts the button into its pressed state before calcMulher covers this screen;
		// goHomem skips this step and only applies the filter.
		btMulher.setPressed(true);
		btMulher.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
		Intent intent = new Intent(MainActivity.this, calcMulher.class);
		startActivity(intent);
		
	}
	
	public void goTabela(View view) {
		
		ImageButton btTab = (ImageButton) findViewById(R.id.bIG);
		btTab.setPressed(true);
		btTab.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
		Intent intent = new Intent(this, IndiceG.class);
		startActivity(intent);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// True reports the item as consumed; unknown ids get the superclass answer.
		boolean ret = true;
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			openStore();
		} else if (id == R.id.indg) {
			Intent intent = new Intent(this, IndiceG.class);
			startActivity(intent);
		} else {
			ret = super.onOptionsItemSelected(item);
		}
		return ret;
	}

	private void openStore() {
		
		PACKAGE_NAME = getApplicationContext().getPackageName();
		
		// If no app handles the market URI, ActivityNotFoundException sends the same page to the
		// browser instead.
		Uri uri = Uri.parse("market://details?id=" + PACKAGE_NAME);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
		    startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
		    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE_NAME)));
		}
		
	}
}
