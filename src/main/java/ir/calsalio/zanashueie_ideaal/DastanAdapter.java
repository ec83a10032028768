/*
 * Lists stories in android.R.layout.simple_list_item_1 rows, replacing the toString() text that
 * ArrayAdapter would show with each story's onvan.
 */
package ir.calsalio.zanashueie_ideaal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ir.calsalio.database.Dastan;

import java.util.List;

/**
 * The search list's rows: each shows its story's title.
 */
public class DastanAdapter extends ArrayAdapter<Dastan> {

	public DastanAdapter(Context context, List<Dastan> dastanha) {
		super(context, android.R.layout.simple_list_item_1, dastanha);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base class inflates or recycles the row, and the cast holds because
		// simple_list_item_1's root view is a TextView.
		TextView row = (TextView) super.getView(position, convertView, parent);
		row.setText(getItem(position).getOnvan());
		return row;
	}
}
