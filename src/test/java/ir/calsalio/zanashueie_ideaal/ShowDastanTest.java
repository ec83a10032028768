/*
 * Tests the story screen ShowDastan, opened the way a list tap opens it. The tests cover the shown
 * fields, the saved font and size, the fav and khande flags written on pause, sharing, the
 * navigation buttons, the banner's store-or-web fallback and the list position kept on return. The
 * helpers open, stored, drawn, keepsScreenOn and clickWithoutStore are shared with SettingTest and
 * SayerTest.
 */
package ir.calsalio.zanashueie_ideaal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ir.calsalio.database.DBAdapter;
import ir.calsalio.database.Dastan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowDastanTest {

	/** Opens the story in the given row of the list, as a tap does. */
	static ActivityController<ShowDastan> open(int row) {
		// A fresh Search is launched each time so ShowDastan receives the intent Search builds,
		// including its "thisdastan" extra, and a fresh copy of the database rows.
		Search search = SearchTest.launch(Search.class).get();
		search.getListView().performItemClick(null, row, row);
		return Robolectric.buildActivity(ShowDastan.class, shadowOf(search).getNextStartedActivity()).setup();
	}

	static Dastan stored(int row) {
		// Opens a separate connection to read back what ShowDastan wrote. An empty text becomes
		// the pattern "%%", which matches every row in _id order.
		DBAdapter db = new DBAdapter(RuntimeEnvironment.getApplication());
		db.open();
		return db.findContacts("", "matn").get(row);
	}

	static int drawn(android.app.Activity show, int id) {
		// getCreatedFromResId returns the resource the drawable was built from, so tests can
		// compare it with R.drawable ids.
		return shadowOf(((ImageView) show.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static boolean keepsScreenOn(android.app.Activity activity) {
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
	}

	@Test
	public void showsStoryInSavedFontAndSize() {
		ShowDastan show = open(1).get();
		assertEquals("کلید گمشده", ((TextView) show.findViewById(R.id.show_namedastan)).getText().toString());
		assertEquals("علی کریمی", ((TextView) show.findViewById(R.id.show_nevisande)).getText().toString());
		TextView matn = show.findViewById(R.id.show_dastan);
		assertTrue(matn.getText().toString().startsWith("شب دیروقت کلید خانه گم شد."));
		// With no saved settings, ShowDastan must use size 20 and Bnazanin, and keep the screen
		// on.
		assertEquals(20f, matn.getTextSize(), 0);
		assertEquals("Bnazanin.ttf", SettingTest.font(matn));
		assertTrue(keepsScreenOn(show));
	}

	@Test
	public void readAndFavouriteAreStoredOnLeaving() {
		ActivityController<ShowDastan> show = open(3);
		show.get().findViewById(R.id.show_fav).performClick();
		assertEquals("به لیست برگزیده ها افزوده شد", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.itm_isfav, drawn(show.get(), R.id.show_fav));
		// Pause is when the flags must reach the database. Row 3 becomes read and favourite, while
		// row 2, never opened, keeps khande 0.
		show.pause();
		assertEquals(1, stored(3).getKhande());
		assertEquals(1, stored(3).getFav());
		assertEquals(0, stored(2).getKhande());

		// Reopening reads the stored fav = 1, so the icon starts filled, and a second tap toggles
		// it back off.
		ShowDastan again = open(3).get();
		assertEquals(R.drawable.itm_isfav, drawn(again, R.id.show_fav));
		again.findViewById(R.id.show_fav).performClick();
		assertEquals(R.drawable.itm_nofav, drawn(again, R.id.show_fav));
		assertEquals("از لیست برگزیده ها حذف شد", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sharesTitleAuthorAndText() {
		ShowDastan show = open(0).get();
		show.findViewById(R.id.show_share).performClick();
		Intent chooser = shadowOf(show).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the SEND intent in EXTRA_INTENT. Its text is title, author and story
		// text, each separated by a newline.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("چای عصر\nمریم رضایی\nهر عصر مرد"));
	}

	@Test
	public void opensSettingAndSearch() {
		ShowDastan show = open(0).get();
		show.findViewById(R.id.imageView_set).performClick();
		assertEquals(Setting.class.getName(), shadowOf(show).getNextStartedActivity().getComponent().getClassName());
		show.findViewById(R.id.imageView_search).performClick();
		assertEquals(Search.class.getName(), shadowOf(show).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bannerOpensStoreOrElseWebPage() {
		ShowDastan show = open(0).get();
		show.findViewById(R.id.img_baner).performClick();
		// Without checkActivities, Robolectric records startActivity even when nothing resolves,
		// so the store link is what is seen.
		assertEquals("bazaar://details?id=example.shenakht", shadowOf(show).getNextStartedActivity().getDataString());

		assertEquals("http://publisher.example/", clickWithoutStore(show, R.id.img_baner));
	}

	/** Taps a store button where no app handles the store's link but one handles the web. */
	static String clickWithoutStore(android.app.Activity activity, int id) {
		// With checkActivities on, starting an intent no activity resolves throws
		// ActivityNotFoundException. Only the web intent gets a resolver here, so the store
		// attempt fails and the code must fall back to the web page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new android.content.pm.ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("http://publisher.example/")), browser);
		activity.findViewById(id).performClick();
		// Returns the data of the intent actually started, which is the fallback.
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	@Test
	public void returningToListKeepsScrollPosition() {
		ActivityController<Search> controller = SearchTest.launch(Search.class);
		ListView list = controller.get().getListView();
		// The looper is idled so the scroll takes effect before the position is read.
		list.setSelection(2);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(2, list.getFirstVisiblePosition());
		// Opening row 6 mirrors real navigation: Search pauses and stops, and the story then
		// pauses, which writes khande.
		list.performItemClick(null, 6, 6);
		controller.pause().stop();
		ActivityController<ShowDastan> show = Robolectric.buildActivity(ShowDastan.class,
				shadowOf(controller.get()).getNextStartedActivity()).setup();
		show.pause();
		// After restart and resume, the same ListView must still start at row 2, and its row 6
		// must show the khande written by the story screen.
		controller.restart().resume();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(2, list.getFirstVisiblePosition());
		assertEquals(1, ((Dastan) list.getAdapter().getItem(6)).getKhande());
	}
}
