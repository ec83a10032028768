/*
 * Displays one Dastan object passed in through the launching Intent, using the text size, font and
 * keep-screen-on choices stored in the "setting" preferences. onCreate reads those preferences,
 * opens the DBAdapter, marks the item, fills the views and wires click handlers for sharing,
 * favoriting, settings, search and the banner. Changes to the item stay only on the in-memory
 * object until onPause passes it to db.updateContact and closes the adapter; onResume reopens it.
 * A nested AsyncTask fetches a Bitmap from a URL on a worker thread and sets it on an ImageView.
 */
package ir.calsalio.zanashueie_ideaal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ir.calsalio.database.DBAdapter;
import ir.calsalio.database.Dastan;

import java.io.InputStream;
import java.net.URL;

public class ShowDastan extends Activity {
    Context c;
    DBAdapter db;
    Dastan dastan;
    SharedPreferences sh;
    int size;
    String font;
    boolean rushan;
    Typeface my_font;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_dastan);

        sh = getSharedPreferences("setting", Context.MODE_PRIVATE);
        // When a key is absent, the defaults apply: size 20, keep-screen-on true, font "Bnazanin".
        size = sh.getInt("size?", 20);
        rushan = sh.getBoolean("rushan?", true);
        font=sh.getString("font?", "Bnazanin");
        // The stored font name gets ".ttf" appended and is loaded from the app assets, so every
        // value saved under "font?" must match an asset file name.
        my_font = Typeface.createFromAsset(getAssets(), font+".ttf");
        c = getBaseContext();
        db = new DBAdapter(c);
        db.open();
        // getExtras() returns null when the Intent carries no extras, which would throw here; the
        // cast also requires the launching code to put a Dastan under "thisdastan".
        dastan = (Dastan) getIntent().getExtras().get("thisdastan");
        // mark the story as read
        dastan.setKhande(1);

        Log.i("FullBook Log", "dastan gerefte shod: " + dastan.getOnvan());

        TextView txt_matn = (TextView) findViewById(R.id.show_dastan);
        TextView txt_nevisande = (TextView) findViewById(R.id.show_nevisande);
        TextView txt_namedastan = (TextView) findViewById(R.id.show_namedastan);
        ImageView img_share = (ImageView) findViewById(R.id.show_share);
        final ImageView imageView_set = (ImageView) findViewById(R.id.imageView_set);
        final ImageView imageView_search = (ImageView) findViewById(R.id.imageView_search);
        final ImageView img_baner = (ImageView) findViewById(R.id.img_baner);
        img_baner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "bazaar://details?id=example.shenakht";
                Intent i1 = new Intent(Intent.ACTION_VIEW);
                // If no app handles the first URI, startActivity throws ActivityNotFoundException,
                // and the catch retries the same Intent with a web address; an exception from that
                // second call is not caught.
                try {
                    i1.setData(Uri.parse(url));
                    ShowDastan.this.startActivity(i1);
                } catch (Exception e) {
                    i1.setData(Uri.parse("http://publisher.example/"));
                    ShowDastan.this.startActivity(i1);
                }

            }
        });
        imageView_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(ShowDastan.this, Setting.class);
                startActivity(i);
            }
        });


        imageView_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(ShowDastan.this, Search.class);
                startActivity(i);
            }
        });
        final ImageView img_fav = (ImageView) findViewById(R.id.show_fav);
        // TextView.setTextSize(float) reads the number as scaled pixels, so the default 20 means
        // 20sp.
        txt_matn.setTextSize(size);
        txt_matn.setTypeface(my_font);

        // The flag is only added, never cleared, so the screen stays on for as long as this window
        // is shown.
        if (rushan) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            Log.i("FullBook Log", "nur e safhe rushan mimanad");
        }

        txt_matn.setText(dastan.getMatn());


        // ScrollingMovementMethod lets the TextView itself scroll long text without a surrounding
        // ScrollView.
        txt_matn.setMovementMethod(new ScrollingMovementMethod());
        txt_namedastan.setText(dastan.getOnvan());
        txt_nevisande.setText(dastan.getNevisande());
        // Only the favorite state changes the icon here; any other value keeps the image set in
        // the layout.
        if (dastan.getFav() == 1) img_fav.setImageResource(R.drawable.itm_isfav);

        dastan.getKhande();
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");

                // The shared text is title, author, body and a publisher line, each separated by a
                // newline.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, dastan.getOnvan() + "\n" + dastan.getNevisande() + "\n" + dastan.getMatn() + "\n" + " publisher.example");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, dastan.getOnvan());
                startActivity(Intent.createChooser(sharingIntent, "اشتراک گذاری با ..."));
            }
        });
        img_fav.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Toggles the flag: 0 becomes 1, and any other value becomes 0. The new value is
                // written only when onPause calls db.updateContact.
                if (dastan.getFav() == 0) {
                    dastan.setFav(1);
                    img_fav.setImageResource(R.drawable.itm_isfav);
                    Toast.makeText(getBaseContext(), "به لیست برگزیده ها افزوده شد", Toast.LENGTH_SHORT).show();

                } else {
                    dastan.setFav(0);
                    img_fav.setImageResource(R.drawable.itm_nofav);
                    Toast.makeText(getBaseContext(), "از لیست برگزیده ها حذف شد", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The update must run before close, while the adapter is still open.
        db.updateContact(dastan);
        db.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        db.open();
    }

    /**
     * doInBackground runs on a worker thread; onPostExecute runs on the UI thread, where the
     * ImageView can be changed.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        ImageView bmImage;

        public DownloadImageTask(ImageView bmImage) {
            this.bmImage = bmImage;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = urls[0];
            Bitmap bitmap = null;
            try {
                InputStream in = new URL(urldisplay).openStream();
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // On any failure the bitmap stays null, so onPostExecute sets a null bitmap and
                // the ImageView shows no image.
                Log.e("Error", e.getMessage());
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            bmImage.setImageBitmap(result);
        }
    }
}
