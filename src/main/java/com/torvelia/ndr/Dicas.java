/*
 * Shows two intake tips built from numbers passed in by whichever screen starts it: onCreate reads
 * four string extras and writes a protein range and a fat range into two text views. The
 * View-taking handlers return to MainActivity, close this screen or open the app's store page. The
 * options menu reuses that store path or opens IndiceG.
 */
package com.torvelia.ndr;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class Dicas extends ActionBarActivity {
	
	/**
	 * Static, so one value is shared by every Dicas instance; it stays null until bRate or
	 * openStore assigns it.
	 */
	public static String PACKAGE_NAME;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_dicas);
		
		Intent intent = getIntent();
		if(intent != null) {
		Bundle ppeso = intent.getExtras();
		if(ppeso != null) {
			
			String cPeso1 = ppeso.getString("ppeso1");
			String cPeso2 = ppeso.getString("ppeso2");
			
			String Gordura25p = ppeso.getString("gg1");
			String Gordura35p = ppeso.getString("gg2");
			
			//Ingestao proteinas
			
			TextView dica2 = (TextView) findViewById(R.id.dica2);
			dica2.setText("Consuma de " + cPeso1 + "g à " + cPeso2 + "g de proteina diariamente (Baseado em seu peso)");
			
			//Ingestao Gorduras
			
			TextView dica5 = (TextView) findViewById(R.id.dica5);
			dica5.setText("Ingerir gorduras é essencial para manter seus hormônios em equilíbrio, você deve consumir de " +
					Gordura25p + "g à " + Gordura35p + "g de gordura diariamente. (Valor baseado no seu metabolismo completo, de acordo com o recomendado pela Organização Mundial da Saúde)");
			
		}
		}
		
		
	}
	
	public void bVoltar(View view){
    	Intent intent = new Intent(Dicas.this, MainActivity.class);
    	// CLEAR_TOP removes every activity above an existing MainActivity in the task, this one
    	// included, so Back from the home screen no longer returns here.
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	startActivity(intent);
    	
    }
	
	public void bAnterior(View view) {
		this.finish();
	}
	
	public void bRate(View view) {
		
		PACKAGE_NAME = getApplicationContext().getPackageName();
		
		// The market scheme needs an installed store app; when none can handle it, startActivity
		// throws ActivityNotFoundException and the catch opens the same page by its web address.
		Uri uri = Uri.parse("market://details?id=" + PACKAGE_NAME);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
		    startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
		    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE_NAME)));
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_dicas, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// True marks the item as consumed; only ids other than the two known ones take the
		// superclass answer.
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
	
	/**
	 * Same lookup and fallback as bRate, so both entry points rewrite PACKAGE_NAME.
	 */
	private void openStore() {
		
		PACKAGE_NAME = getApplicationContext().getPackageName();
		
		Uri uri = Uri.parse("market://details?id=" + PACKAGE_NAME);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
		    startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
		    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE_NAME)));
		}
		
	}
	
}
