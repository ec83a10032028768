/*
 * Checks the Sayer screen after starting it from its launcher entry. Each of the 27 simgbtnN image
 * views must show the drawable of the same name, found by reflection on R. A tap must open a store
 * link, or the web page when no app handles that link.
 */
package ir.calsalio.zanashueie_ideaal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SayerTest {

	@Test
	public void buttonsOpenStorePageOrElseWebPage() throws Exception {
		Sayer sayer = SearchTest.launch(Sayer.class).get();
		for (int i = 1; i <= 27; i++) {
			// For example, i = 4 reads R.id.simgbtn4, and a missing field throws
			// NoSuchFieldException and fails the test.
			int id = R.id.class.getField("simgbtn" + i).getInt(null);
			assertEquals(R.drawable.class.getField("simgbtn" + i).getInt(null),
					shadowOf(((ImageView) sayer.findViewById(id)).getDrawable()).getCreatedFromResId());
		}
		sayer.findViewById(R.id.simgbtn4).performClick();
		assertEquals("bazaar://details?id=ir.calsalio.ravabetehamsaran", shadowOf(sayer).getNextStartedActivity().getDataString());

		assertEquals("http://publisher.example/", ShowDastanTest.clickWithoutStore(sayer, R.id.simgbtn27));
	}
}
