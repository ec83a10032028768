/*
 * Tests the Setting screen, reached through a story's settings button, and the "setting"
 * SharedPreferences file it uses. Size, screen-light and font choices must show at once on the
 * sample text, be written on pause and be used by a story opened afterward. Robolectric starts
 * each test with empty preferences, so the defaults checked here come from the app.
 */
package ir.calsalio.zanashueie_ideaal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	/**
	 * Mode 0 is MODE_PRIVATE. The keys read are "size?", "rushan?" and "font?".
	 */
	static SharedPreferences setting() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0);
	}

	/** Opens the settings screen from a story, as its imageView_set does. */
	static ActivityController<Setting> open() {
		// Setting is built from the intent ShowDastan actually started, so it gets whatever extras
		// that intent carries.
		ShowDastan show = ShowDastanTest.open(0).get();
		show.findViewById(R.id.imageView_set).performClick();
		return Robolectric.buildActivity(Setting.class, shadowOf(show).getNextStartedActivity()).setup();
	}

	static String font(TextView view) {
		// Robolectric's typeface shadow records the asset a typeface came from, so the family name
		// is the font file, such as Bnazanin.ttf.
		return shadowOf(view.getTypeface()).getFontDescription().getFamilyName();
	}

	@Test
	public void changesSizeLightAndFontThenStoryUsesThem() {
		ActivityController<Setting> controller = open();
		Setting setting = controller.get();
		TextView test = setting.findViewById(R.id.sett_test);
		assertEquals("Bnazanin.ttf", font(test));
		// Two increases and one decrease give a net step of one: the default 20 becomes 21.
		setting.findViewById(R.id.sett_mosbat).performClick();
		setting.findViewById(R.id.sett_mosbat).performClick();
		setting.findViewById(R.id.sett_manfi).performClick();
		assertEquals(21f, test.getTextSize(), 0);

		// The first tap turns the light off, the second turns it on, and the third turns it off
		// again, so false is what gets saved.
		setting.findViewById(R.id.sett_nur).performClick();
		assertEquals("نور صفحه خاموش می باشد", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.sett_nuroff, ShowDastanTest.drawn(setting, R.id.sett_nur));
		setting.findViewById(R.id.sett_nur).performClick();
		assertEquals(R.drawable.sett_nuron, ShowDastanTest.drawn(setting, R.id.sett_nur));
		setting.findViewById(R.id.sett_nur).performClick();

		Spinner fonts = setting.findViewById(R.id.sett_font);
		fonts.setSelection(2);
		// Spinner selection callbacks are posted to the main looper, so the font does not change
		// until the looper runs.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("Bkodak.ttf", font(test));

		// Values are checked only after pause, which is when they must be written.
		controller.pause();
		assertEquals(21, setting().getInt("size?", 0));
		assertFalse(setting().getBoolean("rushan?", true));
		// The font is stored without ".ttf", while the typeface shows the full file name.
		assertEquals("Bkodak", setting().getString("font?", null));

		ShowDastan show = ShowDastanTest.open(0).get();
		TextView matn = show.findViewById(R.id.show_dastan);
		assertEquals(21f, matn.getTextSize(), 0);
		assertEquals("Bkodak.ttf", font(matn));
		// With the light saved as off, the story must not set FLAG_KEEP_SCREEN_ON.
		assertFalse(ShowDastanTest.keepsScreenOn(show));
	}

	@Test
	public void opensOnSavedSettings() {
		// commit writes synchronously, so the values are in place before the screen reads them.
		setting().edit().putBoolean("rushan?", false).putString("font?", "Byekan").putInt("size?", 30).commit();
		Setting setting = open().get();
		assertEquals(R.drawable.sett_nuroff, ShowDastanTest.drawn(setting, R.id.sett_nur));
		// Byekan sits at spinner position 0, while position 2, used above, is Bkodak.
		assertEquals(0, ((Spinner) setting.findViewById(R.id.sett_font)).getSelectedItemPosition());
		TextView test = setting.findViewById(R.id.sett_test);
		assertEquals("Byekan.ttf", font(test));
		assertEquals(30f, test.getTextSize(), 0);
	}
}
