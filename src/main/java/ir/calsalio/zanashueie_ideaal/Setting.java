/*
 * Lets the user preview and store three reading settings: a text size, the rushan flag and a font
 * name. onCreate reads them from the private "setting" preferences, defaulting to 20, true and
 * "Bnazanin", and shows them on a sample TextView. It then attaches listeners that change the
 * fields. onPause writes all three back with commit, so the values shared by the listeners persist
 * when the screen is left.
 */
package ir.calsalio.zanashueie_ideaal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class Setting extends Activity {

	TextView txt_test;
	SharedPreferences sh;
	int size ;
	boolean rushan;
	String font;
	Typeface my_font ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		ImageView img_nur = (ImageView)findViewById(R.id.sett_nur);
		ImageView img_mosbat = (ImageView)findViewById(R.id.sett_mosbat);
		ImageView img_manfi = (ImageView)findViewById(R.id.sett_manfi);
		Spinner sp_font = (Spinner)findViewById(R.id.sett_font);

		txt_test = (TextView)findViewById(R.id.sett_test);

		sp_font.setOnItemSelectedListener(new FontSelectedListener());

		sh= getSharedPreferences("setting",Context.MODE_PRIVATE);
		// The keys end with a question mark, so any other code reading these values must use the
		// exact same strings.
		size = sh.getInt("size?", 20);
		rushan = sh.getBoolean("rushan?", true);
		font = sh.getString("font?", "Bnazanin");

		// The asset name is the font plus .ttf, e.g. Bnazanin.ttf for the default. A stored name
		// with no matching asset makes createFromAsset throw.
		my_font = Typeface.createFromAsset(getAssets(),font +".ttf");

		// Positions are mapped by hand: Byekan 0, Bnazanin 1, Bkodak 2. The selection later fires
		// FontSelectedListener, which overwrites font with that entry's text, so this order must
		// match the spinner entries.
		if (font.equals("Bnazanin"))
			sp_font.setSelection(1);
		else if (font.equals("Byekan"))
			sp_font.setSelection(0);
		else if (font.equals("Bkodak"))
			sp_font.setSelection(2);

		Log.i("FullBook Demo", "size="+size+"nure safhe rushan ="+rushan+"font:"+font);
		txt_test.setTextSize(size);
		txt_test.setTypeface(my_font);
		if(!rushan)
			img_nur.setImageResource(R.drawable.sett_nuroff);
		//**********************************buttons**************************************************/
		img_mosbat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap changes size by one sp, e.g. from 20 to 21. The new value is stored
				// only when onPause runs.
				size++ ;
				Log.i("FullBook Demo", "size="+size);
				txt_test.setTextSize(size);
			}
		});

		img_manfi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				size-- ;
				Log.i("FullBook Demo", "size="+size);
				txt_test.setTextSize(size);
			}
		});

		img_nur.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the flag, icon and toast change here. The new value reaches preferences in
				// onPause.
				if(rushan)
				{
					rushan = false;
					img_nur.setImageResource(R.drawable.sett_nuroff);
					Log.i("FullBook Demo", "nur khamush mishavad");
					Toast.makeText(getBaseContext(), "نور صفحه خاموش می باشد", Toast.LENGTH_SHORT).show();
				}
				else 
				{
					rushan = true;
					img_nur.setImageResource(R.drawable.sett_nuron);
					Log.i("FullBook Demo", "nur rushan mimanad");
					Toast.makeText(getBaseContext(), "حالت مطالعه، نور صفحه روشن می ماند", Toast.LENGTH_SHORT).show();
				}
			}
		});


	}

	@Override 
	protected void onPause() { 	
		super.onPause(); 		
		SharedPreferences.Editor ed = sh.edit(); 		
		ed.putInt("size?", size); 		
		ed.putBoolean("rushan?", rushan);
		ed.putString("font?", font);
		// commit writes synchronously, so the values are stored before onPause returns.
		ed.commit(); 
		Log.i("FullBook Demo", "size= "+size+" rushan= "+rushan+"font= "+font);
	}

	public class FontSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// The entry's text becomes the font name, so spinner entries must equal asset file
			// names without the .ttf suffix.
			font = parent.getItemAtPosition(pos).toString();
			Log.i("FullBook Demo", font);
			my_font = Typeface.createFromAsset(getAssets(),font +".ttf");
			txt_test.setTypeface(my_font);
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	}
}
