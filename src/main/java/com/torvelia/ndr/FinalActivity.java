package com.torvelia.ndr;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TextView;

/**
 * Results screen. It shows the energy figures that a calculator sends as string extras, and hands
 * the protein and fat figures on to Dicas under the keys that Dicas reads.
 */
public class FinalActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_final);
		
		mostrar(R.id.somatotal, "Metabolismo basal: ", "somatotal");
		mostrar(R.id.somadef, "Gasto diário com atividade: ", "somadef");
		mostrar(R.id.emagrecer1, "Para emagrecer (moderado): ", "emagrecer1");
		mostrar(R.id.emagrecer2, "Para emagrecer (acelerado): ", "emagrecer2");
		mostrar(R.id.ganhar1, "Para ganhar peso (moderado): ", "ganhar1");
		mostrar(R.id.ganhar2, "Para ganhar peso (acelerado): ", "ganhar2");
	}
	
	private void mostrar(int id, String rotulo, String chave) {
		TextView texto = (TextView) findViewById(id);
		texto.setText(rotulo + getIntent().getStringExtra(chave) + " kcal");
	}
	
	public void goDicas(View view) {
		Intent intent = new Intent(FinalActivity.this, Dicas.class);
		intent.putExtra("ppeso1", getIntent().getStringExtra("peso1"));
		intent.putExtra("ppeso2", getIntent().getStringExtra("peso2"));
		intent.putExtra("gg1", getIntent().getStringExtra("gordura1"));
		intent.putExtra("gg2", getIntent().getStringExtra("gordura2"));
		startActivity(intent);
	}

}
