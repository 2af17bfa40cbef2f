/*
 * Sets its layout, then in onCreate starts a RevMob session, creates a fullscreen ad for this
 * activity and shows it through showad, so each creation shows an ad.
 */
package com.torvelia.ndr;

import android.app.Activity;
import android.os.Bundle;

import com.revmob.RevMob;
import com.revmob.ads.fullscreen.RevMobFullscreen;

public class IndiceG extends Activity {
	
	private RevMobFullscreen fullscreen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_indice_g);
		
		RevMob revmob = RevMob.start(this);
		
		fullscreen = revmob.createFullscreen(this, null);
		
		showad();
		
	}
	
	public void showad() {
		fullscreen.show();
	}

}
