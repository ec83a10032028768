/*
 * Drives the Search activity under Robolectric, starting it from its manifest launcher entry and
 * reading its list back as titles. The tests compare those titles with the shipped SQL script, the
 * search box results, a row tap and the state after teardown. launch and titles are also used by
 * the other test classes.
 */
package ir.calsalio.zanashueie_ideaal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import ir.calsalio.database.Dastan;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/** Starts an activity as a launcher does: from its MAIN/LAUNCHER entry in the manifest. */
	static <T extends Activity> ActivityController<T> launch(Class<T> activity) {
		// setPackage limits the query to this app's own activities.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The matching entry's names are set on the intent, making it explicit, so the activity
		// gets the same action and category a launcher sends.
		for (ResolveInfo r : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0))
			if (r.activityInfo.name.equals(activity.getName()))
				return Robolectric.buildActivity(activity, main.setClassName(r.activityInfo.packageName, r.activityInfo.name)).setup();
		// Reached when the manifest gives the class no MAIN/LAUNCHER filter.
		throw new AssertionError(activity + " has no launcher entry");
	}

	/**
	 * Returns the titles in adapter order, which is the order the list shows them.
	 */
	static List<String> titles(Search search) {
		List<String> titles = new ArrayList<String>();
		ListView list = search.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			titles.add(((Dastan) list.getAdapter().getItem(i)).getOnvan());
		return titles;
	}

	@Test
	public void startsFromLauncherListingEveryStory() throws Exception {
		List<String> shipped = new ArrayList<String>();
		// Captures the text between the first pair of single quotes after each "VALUES (", which
		// the test treats as the story's title.
		Matcher m = Pattern.compile("VALUES \\('([^']*)'").matcher(new String(Files.readAllBytes(Paths.get("src/main/assets/dastan.sql")), "UTF-8"));
		while (m.find())
			shipped.add(m.group(1));
		List<String> shown = titles(launch(Search.class).get());
		for (String title : shown)
			System.out.println(title);
		// Requiring ten matches stops an empty regex result from passing against an empty list.
		assertEquals(10, shipped.size());
		assertEquals(shipped, shown);
	}

	@Test
	public void searchesTextOrTitles() {
		Search search = launch(Search.class).get();
		EditText et = search.findViewById(R.id.search_et);
		// Setting the text alone, with no submit, must refresh the list. With the default radio
		// choice this word finds one story.
		et.setText("ستاره");
		assertEquals(List.of("کلید گمشده"), titles(search));
		((RadioButton) search.findViewById(R.id.search_rdName)).setChecked(true);
		// The same word is set again so that a text change runs the search under the newly checked
		// column, where it matches no title.
		et.setText("ستاره");
		assertEquals(List.of(), titles(search));
		et.setText("باران");
		assertEquals(List.of("باران"), titles(search));
	}

	@Test
	public void tappingRowOpensThatStory() {
		Search search = launch(Search.class).get();
		// Position 2 and id 2 select the third row.
		search.getListView().performItemClick(null, 2, 2);
		Intent started = shadowOf(search).getNextStartedActivity();
		assertEquals(ShowDastan.class.getName(), started.getComponent().getClassName());
		assertEquals("نامه‌ی کوچک", ((Dastan) started.getSerializableExtra("thisdastan")).getOnvan());
	}

	@Test
	public void leavingScreenClosesItsDatabase() {
		ActivityController<Search> controller = launch(Search.class);
		controller.pause().stop().destroy();
		// After destroy, Search's db connection must be closed, and querying a closed
		// SQLiteDatabase throws IllegalStateException.
		assertThrows(IllegalStateException.class, () -> controller.get().db.findContacts("", "onvan"));
	}
}
