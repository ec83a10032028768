package ir.calsalio.zanashueie_ideaal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * Holds no fields. All behaviour lives in onCreate and the listeners it creates, so nothing needs
 * saving across configuration changes.
 */
public class Sayer extends Activity {

	/**
	 * Everything is wired here in one pass. The screen keeps no state of its own, so
	 * savedInstanceState is only passed on to the superclass.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{

		// Activity requires super.onCreate to run before the content view is set.
		super.onCreate(savedInstanceState);
		// The layout must be inflated before the lookups below: findViewById on an activity
		// without a content view returns null, and the setOnClickListener calls would then throw
		// NullPointerException.
		setContentView(R.layout.sayer);


		// Each id from simgbtn1 to simgbtn27 must exist in the sayer layout as an ImageView. A
		// missing id gives null and a later NullPointerException, and a view of another type fails
		// the cast with ClassCastException.
		ImageView simgbtn1 =(ImageView) findViewById(R.id.simgbtn1);
		ImageView simgbtn2 =(ImageView) findViewById(R.id.simgbtn2);
		ImageView simgbtn3 =(ImageView) findViewById(R.id.simgbtn3);
		ImageView simgbtn4 =(ImageView) findViewById(R.id.simgbtn4);
		ImageView simgbtn5 =(ImageView) findViewById(R.id.simgbtn5);
		ImageView simgbtn6 =(ImageView) findViewById(R.id.simgbtn6);
		ImageView simgbtn7 =(ImageView) findViewById(R.id.simgbtn7);
		ImageView simgbtn8 =(ImageView) findViewById(R.id.simgbtn8);
		ImageView simgbtn9 =(ImageView) findViewById(R.id.simgbtn9);
		ImageView simgbtn10 =(ImageView) findViewById(R.id.simgbtn10);
		ImageView simgbtn11 =(ImageView) findViewById(R.id.simgbtn11);
		ImageView simgbtn12 =(ImageView) findViewById(R.id.simgbtn12);
		ImageView simgbtn13 =(ImageView) findViewById(R.id.simgbtn13);
		ImageView simgbtn14 =(ImageView) findViewById(R.id.simgbtn14);
		ImageView simgbtn15 =(ImageView) findViewById(R.id.simgbtn15);
		ImageView simgbtn16 =(ImageView) findViewById(R.id.simgbtn16);
		ImageView simgbtn17 =(ImageView) findViewById(R.id.simgbtn17);
		ImageView simgbtn18 =(ImageView) findViewById(R.id.simgbtn18);
		ImageView simgbtn19 =(ImageView) findViewById(R.id.simgbtn19);
		ImageView simgbtn20 =(ImageView) findViewById(R.id.simgbtn20);
		ImageView simgbtn21 =(ImageView) findViewById(R.id.simgbtn21);
		ImageView simgbtn22 =(ImageView) findViewById(R.id.simgbtn22);
		ImageView simgbtn23 =(ImageView) findViewById(R.id.simgbtn23);
		ImageView simgbtn24 =(ImageView) findViewById(R.id.simgbtn24);
		ImageView simgbtn25 =(ImageView) findViewById(R.id.simgbtn25);
		ImageView simgbtn26 =(ImageView) findViewById(R.id.simgbtn26);
		// These are plain locals. No listener refers to them, since each listener uses only its
		// own string and the enclosing activity.
		ImageView simgbtn27 =(ImageView) findViewById(R.id.simgbtn27);


		// simgbtn27 is wired first even though numbering starts at 1. Registration order has no
		// effect because each view holds only its own listener.
		simgbtn27.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The target package travels in the id query parameter, e.g. tapping
						// simgbtn27 asks for the details page of ir.calsalio.shenakht.
						String url = "bazaar://details?id=ir.calsalio.shenakht" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						// The try wraps only the first launch, making the store scheme the
						// preferred target and the web address the fallback.
						try{
							i.setData(Uri.parse(url));  
							// If no installed activity handles the bazaar scheme, startActivity
							// throws ActivityNotFoundException. Because the catch takes any
							// Exception, other launch failures fall back the same way.
							startActivity(i);  
						}catch (Exception e) {

							// The same Intent object is reused: setData replaces the URI while the
							// ACTION_VIEW action stays, so the second launch targets apps that
							// handle http links, such as a browser.
							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);

		// Same store-or-web pattern, for ir.calsalio.ravabetehamsaran.
		simgbtn4.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.ravabetehamsaran" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							// Every fallback in this file uses the same web address, so the page
							// opened there does not depend on which button was tapped.
							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.zanashueie_novin.
		simgbtn15.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Only this string differs from the simgbtn27 listener. The scheme, Intent
						// handling and fallback are copied unchanged, so a change to that pattern
						// must be repeated in every listener.
						String url = "bazaar://details?id=ir.calsalio.zanashueie_novin" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							// Uri.parse performs no validation, so a mistyped package id in the
							// string is not caught here and still reaches startActivity.
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.moshavere_hamrah.
		simgbtn20.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The clicked view v is ignored in every listener, so the target comes
						// only from this fixed string, not from the view's tag or id.
						String url = "bazaar://details?id=ir.calsalio.moshavere_hamrah" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.ghanune_jazb.
		simgbtn1.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.ghanune_jazb" ;
						// A new Intent is built on every tap, so the fallback URI set by an
						// earlier failed tap never carries over into this launch.
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.tarbiyatekudak.
		simgbtn5.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.tarbiyatekudak" ;
						// The try/catch is per tap. A failure on one button does not change how
						// the next tap on any button behaves.
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.koodak.
		simgbtn6.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.koodak" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.carizma.
		simgbtn7.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.carizma" ;
						// startActivity is called with this activity as the context, so no
						// FLAG_ACTIVITY_NEW_TASK is needed for the launch.
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.bazaryabi.
		simgbtn8.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.bazaryabi" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.fotofane_bazaryabi.
		simgbtn9.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.fotofane_bazaryabi" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.burs.
		simgbtn10.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Like the others, this listener runs on the main thread, and
						// startActivity only hands the Intent to the system, so the tap returns
						// without waiting for the store or browser to open.
						String url = "bazaar://details?id=ir.calsalio.burs" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.zabane_badan.
		simgbtn11.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.zabane_badan" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.bimariha.
		simgbtn12.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.bimariha" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.fullpak_laghari.
		simgbtn13.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.fullpak_laghari" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.noskhehaye_shafabakhsh.
		simgbtn14.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Dots and underscores in the package id are passed through as they are.
						// Uri.parse keeps them in the query part unchanged.
						String url = "bazaar://details?id=ir.calsalio.noskhehaye_shafabakhsh" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.masaj.
		simgbtn2.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.masaj" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.ghadboland_sho.
		simgbtn16.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.ghadboland_sho" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.meditation.
		simgbtn17.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.meditation" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.danestanihayeghoarani.
		simgbtn18.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Each package id here must be unique to its button. Two buttons with the
						// same string would open the same listing without any error.
						String url = "bazaar://details?id=ir.calsalio.danestanihayeghoarani" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.keramaat.
		simgbtn19.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.keramaat" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.eybyabie_khodro.
		simgbtn3.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.eybyabie_khodro" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.facebook.
		simgbtn21.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The package id ir.calsalio.facebook is used as written, like every other
						// id in this file.
						String url = "bazaar://details?id=ir.calsalio.facebook" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.fihe_ma_fih.
		simgbtn22.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.fihe_ma_fih" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.modire_movafagh.
		simgbtn23.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.modire_movafagh" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.computer.
		simgbtn24.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.computer" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.no.
		simgbtn25.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// ir.calsalio.no is used as written; the short id gets no special
						// handling.
						String url = "bazaar://details?id=ir.calsalio.no" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							startActivity(i);  

						}
					}
				}
				);
		// Same pattern, for ir.calsalio.tashkhise_dorugh.
		simgbtn26.setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String url = "bazaar://details?id=ir.calsalio.tashkhise_dorugh" ;
						Intent i = new Intent(Intent.ACTION_VIEW);  

						try{
							i.setData(Uri.parse(url));  
							startActivity(i);  
						}catch (Exception e) {

							i.setData(Uri.parse("http://publisher.example/"));  
							// This activity is not finished after either launch, so it stays in
							// the back stack beneath whichever app opened the link.
							startActivity(i);  

						}
					}
				}
				);	}

}
