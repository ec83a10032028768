package ir.calsalio.zanashueie_ideaal;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import ir.calsalio.database.DBAdapter;
import ir.calsalio.database.Dastan;

import java.util.List;

/**
 * Live search list. Each edit re-queries the database and rebuilds the adapter.
 */
public class Search extends ListActivity {

	// stories shown in the list
	List<Dastan> dastanha ;

	DBAdapter db;
	RadioButton rd_name;
	EditText et ;
	ListView lst ;
	/**
	 * First visible row, saved before opening a story and restored in onResume.
	 */
	int pos ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);


		db= new DBAdapter(getBaseContext());
		// The adapter is opened once here, reused by every query in this screen and closed in onDestroy.
		db.open(); 		
		lst = getListView();
		et = (EditText)findViewById(R.id.search_et);
		rd_name = (RadioButton)findViewById(R.id.search_rdName);

		et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The radio button picks the column passed to findContacts: "onvan" when checked,
				// otherwise "matn".
				if(rd_name.isChecked())
					dastanha = db.findContacts(et.getText().toString(), "onvan");
				else
					dastanha = db.findContacts(et.getText().toString(), "matn"); 

				refreshDisplay();
			}
		});

	}


	@Override
	// Control What will hapen after choose an item from the list 
	protected void onListItemClick (ListView l, View v, int position, long id){
		super.onListItemClick(l, v, position, id);

		// get the dastan that user click him  
		Dastan dastan = dastanha.get(position);  

		// next Activity to open the chosen dastan
		Intent i = new Intent(this,ShowDastan.class);
		i.putExtra("thisdastan", dastan);
		// Read before startActivity so that onResume can scroll back to this row on return.
		pos = lst.getFirstVisiblePosition();
		startActivity(i);  
	}

	// to makewe able to change contents of the list 
	public void refreshDisplay(){
		Log.i("FullBook Demo", dastanha.size()+"= tedad dastanha");
		// A new adapter is made on every call, so the list always matches the latest query.
		ArrayAdapter<Dastan> adapter=new DastanAdapter (this,dastanha);
		setListAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-runs the query on return, so the list reflects current data, then restores the scroll
		// position.
		if(rd_name.isChecked())
			dastanha = db.findContacts(et.getText().toString(), "onvan");
		else
			dastanha = db.findContacts(et.getText().toString(), "matn"); 
		refreshDisplay();
		lst.setSelection(pos);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.close();
	}

}
