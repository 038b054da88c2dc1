/*
 * Checks the study plan path: the level dialog on the main screen sets MainActivity.level, Fangan
 * lists that level's plan titles from assets, and the path of a tapped row reaches ReadFangan's
 * web view.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.follow;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StudyPlanTest {

	/**
	 * Opens the level dialog and picks a row; row 0 sets level 3.
	 */
	private Fangan chooseLevel(int row) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.fangan).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
		return follow(main, Fangan.class);
	}

	@Test
	public void aLevelListsItsOwnPlansAndOpensOneFromAssets() throws Exception {
		Fangan entry = chooseLevel(0);
		assertEquals(3, MainActivity.level);
		assertEquals(Arrays.asList("入门方案一：打好基础", "入门方案二：看懂例题"), entry.data);
		// Row 2 lists the single higher-level plan.
		assertEquals(Arrays.asList("高级方案：一题多解"), chooseLevel(2).data);

		tapRow((ListView) entry.findViewById(R.id.listView_list), 1);
		ReadFangan page = follow(entry, ReadFangan.class);
		// The web view loads the asset URL built from the stored path, here plan2 of level 3.
		assertEquals("file:///android_asset/fangan/3/plan2.html", shadowOf(page.myWebView).getLastLoadedUrl());
		// Opening the stored path throws an IOException, failing the test, if that asset is
		// missing.
		page.getAssets().open(Fangan.getPathString).close();
	}
}
