/*
 * Checks what the main screen's buttons start, and that two extra activities can be created. Each
 * of the four test buttons sets MainActivity.ButtonTag to its index and opens Version. The result
 * button opens ResultList, and the site button wraps a view intent in a chooser.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void mainScreenStartsEachTestResultsAndOfficialSite() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Creating the main screen sets ButtonTag to 9 before any button is pressed.
		assertEquals(9, MainActivity.ButtonTag);
		int[] buttons = { R.id.jc_zql, R.id.jc_ztsd, R.id.jc_kd, R.id.jc_kdsd };
		// The button order fixes the tag: jc_zql 0, jc_ztsd 1, jc_kd 2, jc_kdsd 3.
		for (int tag = 0; tag < buttons.length; tag++) {
			main.findViewById(buttons[tag]).performClick();
			assertEquals(tag, MainActivity.ButtonTag);
			// getNextStartedActivity removes the intent it returns, so each pass of the loop sees
			// only the start caused by its own press.
			assertEquals(Version.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		main.findViewById(R.id.resultBtn).performClick();
		assertEquals(ResultList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		main.findViewById(R.id.guanwangBtn).performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.coursesite.example", view.getDataString());
		assertEquals("官网", ((Button) main.findViewById(R.id.guanwangBtn)).getText().toString());
	}

	@Test
	public void registeredExtraScreensOpen() {
		// Only checks that these two screens build and show content.
		assertNotNull(Robolectric.buildActivity(new_fangan.class).setup().get().findViewById(android.R.id.content));
		assertNotNull(Robolectric.buildActivity(ResultDetail_GroupListView.class).setup().get().getActionBar());
	}
}
