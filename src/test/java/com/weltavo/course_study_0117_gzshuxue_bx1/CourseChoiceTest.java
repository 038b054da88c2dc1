/*
 * Checks the course choice screens. Version lists the textbooks and caches the list. Sort shows
 * grades and chapters as an expandable list; its ticks fill Sort.zsdaList, and on confirm
 * Sort.exportList receives the chapter ids passed to the test screen. Each test first resets the
 * statics and deletes course.db.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.follow;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.idle;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.openVersion;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ExpandableListView;
import android.widget.ListView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CourseChoiceTest {

	@Before
	public void setUp() {
		AppFlow.freshInstall();
	}

	/**
	 * Row 0 is 人教A版.
	 */
	private Sort openSort(int testButton) {
		Version version = openVersion(testButton);
		tapRow((ListView) version.findViewById(R.id.listView_list), 0);
		return follow(version, Sort.class);
	}

	@Test
	public void versionListsTheTextbooksThenSelectAllAndHandsGradesToSort() {
		Version version = openVersion(R.id.jc_zql);
		ListView list = (ListView) version.findViewById(R.id.listView_list);
		// The two textbooks come first, then 全选 as the last row.
		assertEquals(Arrays.asList("人教A版", "北师大版", "全选"), version.data);
		// The cache holds each row followed by #.
		assertEquals("人教A版#北师大版#全选#", version.readFileData("jcData.txt"));
		// a second visit reads the cached list
		assertEquals(version.data, openVersion(R.id.jc_zql).data);

		// Row 1 is 北师大版, whose only grade is 必修三 with two chapters.
		tapRow(list, 1);
		Sort sort = follow(version, Sort.class);
		assertEquals(Arrays.asList("必修三"), Version.njList);
		assertEquals(1, sort.adapter.getGroupCount());
		assertEquals(Arrays.asList("统计", "算法初步"), Arrays.asList(sort.adapter.getChild(0, 0), sort.adapter.getChild(0, 1)));
	}

	@Test
	public void tickingAChapterTakesItsIdToTheAccuracyTest() {
		Sort sort = openSort(R.id.jc_zql);
		ExpandableListView chapters = sort.exList;
		// rows: 必修一, 集合, 函数概念, 必修二, 立体几何, 直线与圆
		chapters.performItemClick(chapters.getChildAt(2), 2, 2);
		assertEquals(Arrays.asList("函数概念"), Sort.zsdaList);
		// the same chapter title in another textbook does not add its ids
		AppFlow.write("INSERT INTO daoyin VALUES (?, ?, ?, ?)", "北师大版", "必修三", "函数概念", "301");
		// sureBtn turns the ticked titles into ids only now, after the extra row exists.
		sort.findViewById(R.id.sureBtn).performClick();
		follow(sort, Jiance.class);
		assertEquals(Arrays.asList("102"), Sort.exportList);
		// The chosen titles are kept as one string, each title followed by a space.
		assertEquals("函数概念 ", Sort.SortZsdStr);
	}

	@Test
	public void aGradesBoxTakesAllItsChapterIdsToTheComprehensionTest() {
		Sort sort = openSort(R.id.jc_kd);
		ExpandableListView chapters = sort.exList;
		// Flat position 3 is 必修二; its group box ticks both of its chapters.
		chapters.getChildAt(3).findViewById(R.id.g_checkBox).performClick();
		idle();
		assertEquals(Arrays.asList("立体几何", "直线与圆"), Sort.zsdaList);
		// redrawing the groups keeps one tick state per slot
		assertEquals(300, sort.adapter.groupCheckBox.size());
		sort.findViewById(R.id.sureBtn).performClick();
		follow(sort, Kandong.class);
		// Compared as sets, so the order is not checked. "202#203" is one chapter whose two ids
		// are joined by #.
		assertEquals(new HashSet<String>(Arrays.asList("201", "202#203")), new HashSet<String>(Sort.exportList));
		// the stored range keeps every chosen id, not only the last
		assertEquals(new HashSet<String>(Sort.exportList), new HashSet<String>(Arrays.asList(Sort.biaoshiStr.split(" "))));
	}

	@Test
	public void selectAllTicksEveryChapterAndPressingItAgainClearsThem() {
		Sort sort = openSort(R.id.jc_zql);
		sort.findViewById(R.id.selectAllBtn).performClick();
		assertEquals(Arrays.asList("集合", "函数概念", "立体几何", "直线与圆"), Sort.zsdaList);
		// Group 1, child 1 is 直线与圆; the key C_CB holds its tick.
		assertTrue(sort.childCheckBox.get(1).get(1).get("C_CB"));
		// A second press of the same button clears every tick.
		sort.findViewById(R.id.selectAllBtn).performClick();
		assertTrue(Sort.zsdaList.isEmpty());
	}

	@Test
	public void confirmingWithNothingChosenStaysWithAToast() {
		Sort sort = openSort(R.id.jc_zql);
		sort.findViewById(R.id.sureBtn).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请选择"));
		// No activity is started, so the user stays on Sort.
		assertNull(shadowOf(sort).getNextStartedActivity());
	}
}
