/*
 * Drives both calculators, calcHomem and calcMulher, through Robolectric. preencher types age,
 * weight and height into the fields and sets the activity seek bar; calcular then clicks the
 * calculate button and returns the intent aimed at FinalActivity. The tests check the level
 * labels, the toast for each field without a number, the ten string extras a calculation sends,
 * and how those figures travel on through FinalActivity to Dicas and its buttons. Each test builds
 * fresh activities, so no state carries from one test to the next.
 */
package com.torvelia.ndr;

import static com.torvelia.ndr.MainActivityTest.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculadorasTest {

	/**
	 * Labels the seek bar shows, indexed by its progress from 0 to 4.
	 */
	private static final String[] NIVEIS = {"Sedentario", "Levemente ativo", "Moderadamente ativo",
			"Exercícios pesados", "Exercícios intensos"};

	@Test
	public void sliderNamesEachActivityLevel() {
		for (Class<? extends Activity> calc : new Class[] {calcHomem.class, calcMulher.class}) {
			Activity activity = Robolectric.buildActivity(calc).setup().get();
			SeekBar sb = activity.findViewById(R.id.sb);
			TextView sbtext = activity.findViewById(R.id.sbtext);
			assertEquals(NIVEIS[0], sbtext.getText().toString());
			// Counting down from 4 makes every setProgress a real change, so the listener must
			// fire each time, and the last step back to 0 proves the first label comes back rather
			// than only being shown at start.
			for (int nivel = 4; nivel >= 0; nivel--) {
				sb.setProgress(nivel);
				assertEquals(NIVEIS[nivel], sbtext.getText().toString());
			}
		}
	}

	@Test
	public void aFieldWithoutANumberShowsItsToastAndStartsNothing() {
		String[] avisos = {"Voce precisa informar sua idade", "Voce precisa informar seu peso",
				"Voce precisa informar sua altura"};
		for (Class<? extends Activity> calc : new Class[] {calcHomem.class, calcMulher.class}) {
			for (int vazio = 0; vazio < 3; vazio++) {
				// A lone decimal point holds no number either, so it must raise the same toast as
				// an empty field.
				for (String semNumero : new String[] {"", "."}) {
					String[] campos = {"30", "80", "180"};
					campos[vazio] = semNumero;
					Activity activity = preencher(calc, campos[0], campos[1], campos[2], 2);
					activity.findViewById(R.id.calcular).performClick();
					assertEquals(avisos[vazio], ShadowToast.getTextOfLatestToast());
					// getNextStartedActivity returns null here, which shows the click stopped at
					// the toast.
					assertNull(shadowOf(activity).getNextStartedActivity());
				}
			}
		}
	}

	/**
	 * At 60 years, 50 kg, 160 cm and level 0, both loss targets would fall below base energy, so
	 * the calculator must send the somatotal value itself as emagrecer1 and emagrecer2.
	 */
	@Test
	public void aLossTargetBelowBaseEnergyStopsAtBaseEnergy() {
		for (Class<? extends Activity> calc : new Class[] {calcHomem.class, calcMulher.class}) {
			Intent resultado = calcular(calc, "60", "50", "160", 0);
			String base = resultado.getStringExtra("somatotal");
			assertEquals(base, resultado.getStringExtra("emagrecer1"));
			assertEquals(base, resultado.getStringExtra("emagrecer2"));
		}
	}

	@Test
	public void femaleCalculatorSendsTheTenFigures() {
		Intent resultado = calcular(calcMulher.class, "30", "60", "165", 2);
		// The gain and loss figures are offsets from somadef: 2144.71 minus 300 gives 1844.71,
		// minus 500 gives 1644.71, and plus 300 and plus 500 give 2444.71 and 2644.71.
		String[][] esperado = {{"somatotal", "1383.68"}, {"somadef", "2144.71"},
				{"emagrecer1", "1844.71"}, {"emagrecer2", "1644.71"}, {"ganhar1", "2444.71"},
				{"ganhar2", "2644.71"}, {"peso1", "120.0"}, {"peso2", "180.0"},
				{"gordura1", "60"}, {"gordura2", "83"}};
		// The intent must carry exactly these ten extras and no others.
		assertEquals(esperado.length, resultado.getExtras().size());
		for (String[] par : esperado) {
			assertEquals(par[0], par[1], resultado.getStringExtra(par[0]));
		}
	}

	@Test
	public void resultsScreenShowsTheFiguresAndHandsTheTipsOn() {
		Intent resultado = calcular(calcHomem.class, "30", "80", "180", 2);
		// The calculator's intent becomes the results screen's own intent, so its getIntent()
		// extras fill the six fields.
		FinalActivity fim = Robolectric.buildActivity(FinalActivity.class, resultado).setup().get();
		int[] campos = {R.id.somatotal, R.id.somadef, R.id.emagrecer1, R.id.emagrecer2,
				R.id.ganhar1, R.id.ganhar2};
		String[] valores = {"1853.63", "2873.13", "2573.13", "2373.13", "3173.13", "3373.13"};
		for (int i = 0; i < campos.length; i++) {
			String texto = ((TextView) fim.findViewById(campos[i])).getText().toString();
			// Only the figure and the unit are checked, since each field starts with its own
			// label.
			assertTrue(texto, texto.contains(": " + valores[i] + " kcal"));
		}

		fim.findViewById(R.id.dicas).performClick();
		// goDicas passes peso1, peso2, gordura1 and gordura2 on under the keys ppeso1, ppeso2, gg1
		// and gg2; the Dicas texts below show they arrived, with 80 kg giving 160.0g to 240.0g of
		// protein and 80g to 112g of fat.
		Intent dicas = assertStarted(fim, Dicas.class);
		Dicas tela = Robolectric.buildActivity(Dicas.class, dicas).setup().get();
		String proteina = ((TextView) tela.findViewById(R.id.dica2)).getText().toString();
		String gordura = ((TextView) tela.findViewById(R.id.dica5)).getText().toString();
		assertTrue(proteina, proteina.contains("de 160.0g à 240.0g de proteina"));
		assertTrue(gordura, gordura.contains("de 80g à 112g de gordura"));
	}

	@Test
	public void tipsButtonsGoHomeBackAndToTheStore() {
		Dicas dicas = Robolectric.buildActivity(Dicas.class).setup().get();
		dicas.findViewById(R.id.voltar).performClick();
		Intent inicio = assertStarted(dicas, MainActivity.class);
		assertTrue((inicio.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		dicas.findViewById(R.id.rate).performClick();
		assertEquals("market://details?id=com.torvelia.ndr",
				shadowOf(dicas).getNextStartedActivity().getDataString());

		dicas.findViewById(R.id.anterior).performClick();
		assertTrue(dicas.isFinishing());
	}

	private static Activity preencher(Class<? extends Activity> calc, String idade, String peso,
			String altura, int nivel) {
		Activity activity = Robolectric.buildActivity(calc).setup().get();
		((EditText) activity.findViewById(R.id.TextFieldIdade)).setText(idade);
		((EditText) activity.findViewById(R.id.TextFieldPeso)).setText(peso);
		((EditText) activity.findViewById(R.id.TextFieldAltura)).setText(altura);
		((SeekBar) activity.findViewById(R.id.sb)).setProgress(nivel);
		return activity;
	}

	private static Intent calcular(Class<? extends Activity> calc, String idade, String peso,
			String altura, int nivel) {
		Activity activity = preencher(calc, idade, peso, altura, nivel);
		activity.findViewById(R.id.calcular).performClick();
		return assertStarted(activity, FinalActivity.class);
	}
}
