/*
 * Turns age, weight and height from three text fields, plus a five-step activity level, into
 * calorie, protein and fat figures, and hands them to FinalActivity as text extras. onCreate caps
 * the SeekBar and keeps a label in step with it. Calcular, taking the clicked View, stops at the
 * first empty field with a toast. Otherwise it reads the bar again to choose a multiplier and
 * computes everything in one pass. Nothing is stored between calls, and the options menu opens the
 * store page or IndiceG.
 */
package com.torvelia.ndr;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class calcHomem extends ActionBarActivity {
	
	public static String PACKAGE_NAME;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_calc_homem);

		SeekBar myseek = (SeekBar)findViewById(R.id.sb);
		// Max 4 gives five positions, 0 to 4, matching the five cases in both switches below.
		myseek.setMax(4);
		
		final TextView sbtext = (TextView)findViewById(R.id.sbtext);
			
			myseek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {

					// The listener runs only when progress changes, so until the bar first moves
					// the label shows whatever text the layout sets.
					String Atividade = "Sedentario";
					
					switch(progress) {
					case 0:
						Atividade = "Sedentario";
						break;
					case 1:
						Atividade = "Levemente ativo";
						break;
					case 2:
						Atividade = "Moderadamente ativo";
						break;
					case 3:
						Atividade = "Exercícios pesados";
						break;
					case 4:
						Atividade = "Exercícios intensos";
						break;
					}
					
					sbtext.setText(Atividade);
					
				}
			});
			
	}
	
	public void Calcular(View view) {
		
		EditText Idade = (EditText) findViewById(R.id.TextFieldIdade);
		EditText Peso = (EditText) findViewById(R.id.TextFieldPeso);
		EditText Altura = (EditText) findViewById(R.id.TextFieldAltura);
		
		String CheckIdade = Idade.getText().toString();
		
		// A field with no digit (empty, or only a point or a sign) counts as not informed;
		// the fields take no other text that Float.parseFloat below refuses.
		if(CheckIdade.matches("\\D*")) {
			Context context = this;
			CharSequence text = "Voce precisa informar sua idade";
			int duration = Toast.LENGTH_LONG;

			Toast toast = Toast.makeText(context, text, duration);
			toast.show();
		} else {
			String CheckPeso = Peso.getText().toString();
			if(CheckPeso.matches("\\D*")) {
				Context context = this;
				CharSequence text = "Voce precisa informar seu peso";
				int duration = Toast.LENGTH_LONG;

				Toast toast = Toast.makeText(context, text, duration);
				toast.show();
			} else {
				String CheckAltura = Altura.getText().toString();
				if(CheckAltura.matches("\\D*")) {
					Context context = this;
					CharSequence text = "Voce precisa informar sua altura";
					int duration = Toast.LENGTH_LONG;

					Toast toast = Toast.makeText(context, text, duration);
					toast.show();
				} else {
					//Inicio do cálculo
					SeekBar myseek = (SeekBar)findViewById(R.id.sb);
					// setMax(4) keeps progress within 0–4, so one case always replaces the 0 in
					// sv; position 2 gives 1.55.
					int SeekValue = myseek.getProgress();
					float sv = 0;
					switch(SeekValue) {
					case 0:
						sv = (float) 1.2;
						break;
					case 1:
						sv = (float) 1.375;
						break;
					case 2:
						sv = (float) 1.55;
						break;
					case 3:
						sv = (float) 1.725;
						break;
					case 4:
						sv = (float) 1.9;
						break;
					}
					
					float somatotal,
					somadef,
					emRes1,
					emRes2,
					gnRes1,
					gnRes2;
					
					float numIdade = Float.parseFloat(Idade.getText().toString());
					float numPeso = Float.parseFloat(Peso.getText().toString());
					float numAltura = Float.parseFloat(Altura.getText().toString());
					
					// Base = 88.362 + 13.397·weight + 4.799·height − 5.677·age; weight 80, height
					// 180 and age 30 give 88.362 + 1071.76 + 863.82 − 170.31 = 1853.632.
					float inicio = (float) 88.362;
					float numPeso1 = (float) 13.397;
					float numAltura1 = (float) 4.799;
					float numIdade1 = (float) 5.677;
					
					float parte1 = numPeso * numPeso1;
					float parte2 = numAltura * numAltura1;
					float parte3 = numIdade * numIdade1;
					
					somatotal = inicio + parte1 + parte2 - parte3;
					
					// Scaled by activity: 1853.632 × 1.55 ≈ 2873.13.
					somadef = somatotal * sv;
					
					float em1 = 300;
					float em2 = 500;
					
					emRes1 = somadef - em1;
					emRes2 = somadef - em2;
					
					// Reduced totals are floored at the unscaled base: with base 1800 at 1.2 the
					// total is 2160, and 2160 − 500 = 1660 is raised back to 1800.
					if(emRes1 < somatotal) {
						emRes1 = somatotal;
					}
					if(emRes2 < somatotal) {
						emRes2 = somatotal;
					}
					
					// Increased totals have no cap: 3173.13 and 3373.13 in the example.
					gnRes1 = somadef + em1;
					gnRes2 = somadef + em2;
					
					//Calorias -- Proteinas 2g à 3g
					
					float PesoProteina1 = numPeso * 2;
					float PesoProteina2 = numPeso * 3;
					
					//Gorduras   25 à 35%
					float GorduraGramas = somadef / 9;
					// Dividing by 9 turns calories into fat grams before taking 25% and 35%:
					// 2873.13 / 9 ≈ 319.24, giving about 79.81 and 111.73.
					float Gordura25 = (float) (GorduraGramas * 0.25);
					float Gordura35 = (float) (GorduraGramas * 0.35);
					
					//Tratamento dos numeros em decimais
					
					DecimalFormat df = new DecimalFormat("0.00");
					// The 0.00 pattern rounds half-even to two places and uses the default
					// locale's decimal separator, so the text may carry a comma.
					String stt = df.format(somatotal);
					String sttcomp = df.format(somadef);
					String Emag1 = df.format(emRes1);
					String Emag2 = df.format(emRes2);
					String Ganhar1 = df.format(gnRes1);
					String Ganhar2 = df.format(gnRes2);
					// Fat amounts become whole grams: 79.81 gives 80 and 111.73 gives 112.
					DecimalFormat df2 = new DecimalFormat("0");
					String Gordura25int = df2.format(Gordura25);
					String Gordura35int = df2.format(Gordura35);
					// String.valueOf keeps the float's own form, so weight 80 yields 160.0 and
					// 240.0.
					String PesoProt = String.valueOf(PesoProteina1);
					String PesoProt2 = String.valueOf(PesoProteina2);
					
					Bundle params = new Bundle();
					
					// Each result is sent as a string under these ten keys.
					params.putString("somatotal", stt);
					params.putString("somadef", sttcomp);
					params.putString("emagrecer1", Emag1);
					params.putString("emagrecer2", Emag2);
					params.putString("ganhar1", Ganhar1);
					params.putString("ganhar2", Ganhar2);
					params.putString("peso1", PesoProt);
					params.putString("peso2", PesoProt2);
					params.putString("gordura1", Gordura25int);
					params.putString("gordura2", Gordura35int);
					
					Intent intent = new Intent(calcHomem.this, FinalActivity.class);
					intent.putExtras(params);
					startActivity(intent);

				}
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_calc_homem, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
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
		
		// Rewrites the static field on each call, then tries the store app before the web address.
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
