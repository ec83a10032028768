package ir.calsalio.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The stories' database. Each DBAdapter has its own connection; the schema and the stories are
 * loaded from assets/dastan.sql when the database is first created.
 */
public class DBAdapter {

	SQLiteOpenHelper helper;
	SQLiteDatabase db;

	public DBAdapter(final Context context) {
		helper = new SQLiteOpenHelper(context, "dastan.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase d) {
				try (Scanner sc = new Scanner(context.getAssets().open("dastan.sql"), "UTF-8")) {
					// The "\A" delimiter reads the whole asset as one token. Statements must end
					// in ";" directly followed by "\n", because a ";\r\n" ending never matches the
					// split. Blank pieces are skipped. An empty asset makes next() throw.
					for (String sql : sc.useDelimiter("\\A").next().split(";\n"))
						if (sql.trim().length() > 0)
							d.execSQL(sql);
				} catch (IOException e) {
					// onCreate cannot throw a checked exception, so a missing asset surfaces
					// unchecked and no database is created.
					throw new RuntimeException(e);
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
			}
		};
	}

	public void open() {
		db = helper.getWritableDatabase();
	}

	public void close() {
		// After this, queries on db throw IllegalStateException.
		helper.close();
	}

	/** The stories whose column ("onvan" or "matn") contains text; all of them for an empty text. */
	public List<Dastan> findContacts(String text, String column) {
		List<Dastan> dastanha = new ArrayList<Dastan>();
		// text is bound as an argument, but "%" and "_" in it still act as wildcards. column is
		// pasted into the SQL, so it must be a column name. Empty text gives "%%", which matches
		// every non-null value.
		Cursor c = db.query("dastan", null, column + " LIKE ?", new String[] { "%" + text + "%" },
				null, null, "_id");
		// With a null projection the columns come in table order: _id, onvan, nevisande, matn,
		// fav, khande.
		while (c.moveToNext())
			dastanha.add(new Dastan(c.getInt(0), c.getString(1), c.getString(2), c.getString(3),
					c.getInt(4), c.getInt(5)));
		c.close();
		return dastanha;
	}

	/** Writes the story's fav and khande back. */
	public void updateContact(Dastan dastan) {
		ContentValues values = new ContentValues();
		values.put("fav", dastan.getFav());
		values.put("khande", dastan.getKhande());
		// Only fav and khande are written, for the row with this id.
		db.update("dastan", values, "_id = ?", new String[] { String.valueOf(dastan.id) });
	}
}
