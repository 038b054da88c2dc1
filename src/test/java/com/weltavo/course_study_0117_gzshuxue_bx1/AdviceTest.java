/*
 * Drives the app from a finished test to the five-page advice pager and checks which advice texts
 * the pages show. Each test starts from a fresh install and records a result, either through a
 * real accuracy test or by writing a row straight into TestResults3. It then opens the newest
 * result and one of its factor rows.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.answerJiance;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.chooseChapter;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.confirm;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.follow;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The shadow lets LocalActivityManager start the pager's pages under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSdkSandboxActivityAuthority.class)
public class AdviceTest {

	@Before
	public void setUp() {
		AppFlow.freshInstall();
	}

	private static String text(TextView view) {
		return view.getText().toString();
	}

	/**
	 * Row 0 of ResultList is the newest result; detailRow picks the factor row in
	 * ResultListDetail.
	 */
	private static ResultDetail_Viewpager openPager(ResultList list, int detailRow) {
		tapRow(list.list, 0);
		ResultListDetail detail = follow(list, ResultListDetail.class);
		tapRow(detail.zhibListview, detailRow);
		return follow(detail, ResultDetail_Viewpager.class);
	}

	@Test
	public void accuracyRowOpensThePagerWhosePageAShowsTheWholeAdvice() {
		// Textbook 0, flat row 1 (集合). Answering all 20 questions right gives an accuracy of 1.0.
		Jiance test = chooseChapter(R.id.jc_zql, 0, 1, Jiance.class);
		confirm(answerJiance(test, 20, false));
		// Detail row 0 is the accuracy factor.
		ResultDetail_Viewpager pager = openPager(follow(test, ResultList.class), 0);
		assertEquals(5, pager.viewPager.getAdapter().getCount());

		Fragment_A page = (Fragment_A) pager.getLocalActivityManager().getActivity("Fragment_A");
		assertTrue(text(page.PlanText), text(page.PlanText).startsWith("您对本知识点掌握极好"));
		assertEquals("可以不用请提高准确率的老师", text(page.TutorText));
		assertTrue(text(page.referenceBookText).startsWith("请使用“自己出题型，一题多解型”参考书"));
		assertTrue(text(page.PredictText).startsWith("学习基础不错"));
		assertTrue(text(page.ControlText).startsWith("不需要全面的监控老师"));

		// text5 is the fifth label, so the pager moves to index 4.
		pager.findViewById(R.id.text5).performClick();
		assertEquals(4, pager.viewPager.getCurrentItem());
	}

	@Test
	public void combinedAdviceOnceAllFourAreTestedIsChosenFromTheRates() {
		// After setup this activity's database is open, so the row can be inserted through it.
		ResultList first = Robolectric.buildActivity(ResultList.class).setup().get();
		first.database.execSQL("insert into TestResults3 ('准确率与方案','做题速度与方案','看懂率与方案','看懂速度与方案','检测时间','检测范围','标识') values (?,?,?,?,?,?,?)",
				new Object[] { "0.95*准确率方案$b%c^d&e", "3.5*a$b%c^d&e", "0.9*a$b%c^d&e", "4.0*a$b%c^d&e", "2026年12月12日  10:00:00 ", "人教A版 集合 ", "101 " });
		// Detail row 4 is the combined advice.
		ResultDetail_Viewpager pager = openPager(Robolectric.buildActivity(ResultList.class).setup().get(), 4);

		// Page A shows the part of the accuracy value between '*' and '$'.
		assertEquals("准确率方案", text(((Fragment_A) pager.getLocalActivityManager().getActivity("Fragment_A")).PlanText));
		Fragment_E page = (Fragment_E) pager.getLocalActivityManager().getActivity("Fragment_E");
		assertTrue(text(page.PlanText), text(page.PlanText).startsWith("你的准确率很高，做题速度很快"));
		assertEquals("引导“变题，自己出题类”老师", text(page.TutorText));
		assertEquals("不需要监控老师", text(page.ControlText));
	}
}
