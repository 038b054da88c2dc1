/*
 * Runs the four tests through their screens and checks grading, stored rows and the result
 * screens. chooseChapter reaches Jiance or Kandong through Version and Sort. The helpers answer
 * with timed clicks on the main looper, so the chronometers count a known number of seconds. The
 * dialog text and the TestResults3 rows, read back in _id order, show what was graded and stored.
 * Each test starts from a fresh install.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.answerJiance;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.answerKandong;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.checkBoxOf;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.chooseChapter;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.confirm;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.follow;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.idle;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.message;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.openVersion;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.results;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.rightAnswer;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.tapRow;
import static com.weltavo.course_study_0117_gzshuxue_bx1.AppFlow.wrongFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestFlowTest {
	// flat rows of 人教A版 in Sort: 必修一, 集合, 函数概念, 必修二, ...; of 北师大版: 必修三, 统计, 算法初步
	static final int SETS = 1;
	/**
	 * Used with textbook 1, whose 算法初步 chapter has too few questions for a test.
	 */
	static final int ALGORITHMS = 2;

	@Before
	public void setUp() {
		AppFlow.freshInstall();
	}

	/** Seconds that the test's chronometer shows, "MM:SS". */
	private static int seconds(TextView chronometer) {
		// For example, "01:05" gives 65.
		String[] parts = chronometer.getText().toString().split(":");
		return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
	}

	private static int background(View cell) {
		// Result rows colour their factor cells with plain colour drawables.
		return ((ColorDrawable) cell.getBackground()).getColor();
	}

	@Test
	public void accuracyTestGradesStoresTheRowAndOpensResults() {
		Jiance test = chooseChapter(R.id.jc_zql, 0, SETS, Jiance.class);
		// One skip, then 15 right answers out of 20: 15/20 = 0.75.
		AlertDialog dialog = answerJiance(test, 15, true);
		assertTrue(message(dialog), message(dialog).startsWith("20道题目中您答对15.0道"));
		assertTrue(message(dialog).endsWith("准确率比较高。"));
		String[] row = results().get(0);
		assertTrue(row[1], row[1].startsWith("0.75*您对本知识点掌握很好"));
		// The range is the textbook and the chapter, each followed by a space. Column 6 holds the
		// ids in the same way.
		assertEquals("人教A版 集合 ", row[5]);
		assertEquals("101 ", row[6]);
		confirm(dialog);
		follow(test, ResultList.class);
		// Confirming the grade dialog opens ResultList and finishes the test.
		assertTrue(test.isFinishing());
	}

	/** Ticks {@code letters} on the current question, presses 确定 and gives the grading toast. */
	private static String submit(Jiance test, String... letters) {
		// Each click toggles a box, so a letter given twice ends up unticked.
		for (String letter : letters) {
			test.findViewById(checkBoxOf(letter)).performClick();
		}
		test.findViewById(R.id.jiance_sureSelectedBtn).performClick();
		idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void accuracyGradesEveryTickedLetterAndForgetsUntickedAndSkippedTicks() {
		Jiance test = chooseChapter(R.id.jc_zql, 0, SETS, Jiance.class);
		// The first two questions get the two-letter answer AB.
		AppFlow.write("UPDATE subject SET 答案 = 'AB' WHERE 编号 IN (?, ?)", test.id_List.get(0), test.id_List.get(1));
		// The order in which the boxes are ticked does not matter.
		assertEquals("答对了！", submit(test, "B", "A"));
		// Ticking one of the two letters counts as half, so the total is 1 + 0.5 = 1.5.
		assertEquals("漏答了！", submit(test, "A"));
		assertEquals(1.5, test.intCorrectCount, 0);

		String right = rightAnswer(test.id_List.get(test.intQuesIndex));
		test.findViewById(checkBoxOf(wrongFor(right))).performClick();
		assertEquals("答对了！", submit(test, wrongFor(right), right));  // the first click of the wrong box is taken back

		String next = rightAnswer(test.id_List.get(test.intQuesIndex + 1));
		// A tick left in place when skipping must not carry over to the next question.
		test.findViewById(checkBoxOf(wrongFor(next))).performClick();
		test.findViewById(R.id.buhui_btn).performClick();
		assertEquals("答对了！", submit(test, next));
		// 1 + 0.5 + 1 + 1 = 3.5.
		assertEquals(3.5, test.intCorrectCount, 0);
	}

	@Test
	public void accuracySkipsLeavingJustTwentyQuestionsStillGiveAResult() {
		// 31 questions: 11 skips leave 20 for the answers
		Jiance jiance = chooseChapter(R.id.jc_zql, 0, SETS, Jiance.class);
		// buhui_btn is Jiance's skip button.
		for (int i = 0; i < 11; i++) {
			jiance.findViewById(R.id.buhui_btn).performClick();
		}
		// After 11 skips, 20 questions remain and all are answered right.
		assertTrue(message(answerJiance(jiance, 20, false)).startsWith("20道题目中您答对20.0道"));
	}

	@Test
	public void comprehensionSkipsEndTheTestOnceTooFewAreLeftAndMoreThanTenGiveThePrompt() {
		Kandong kandong = chooseChapter(R.id.jc_kd, 0, SETS, Kandong.class);
		// button2 is Kandong's skip button.
		for (int i = 0; i < 11; i++) {
			kandong.findViewById(R.id.button2).performClick();
		}
		// 19 of 20 are understood, but after more than ten skips the dialog shows the prompt
		// instead of a grade.
		assertEquals("请认真检测，如有问题，可联系店面老师", message(answerKandong(kandong, 19)));
		// The rate 0.95 is still stored, with the prompt as its advice.
		assertTrue(results().get(0)[3], results().get(0)[3].startsWith("0.95*请认真检测，如有问题，可联系店面老师$"));

		// 31 questions: a 12th skip leaves too few for 20 answers
		Kandong tooMany = chooseChapter(R.id.jc_kd, 0, SETS, Kandong.class);
		for (int i = 0; i < 12; i++) {
			tooMany.findViewById(R.id.button2).performClick();
		}
		// The test ends at once, with the message ending in a period.
		assertEquals("请认真检测，如有问题，可联系店面老师.", message(ShadowAlertDialog.getLatestAlertDialog()));
	}

	@Test
	public void speedWithAccuracyBetweenSixtyAndSeventyFivePercentAsksForASlowerRetest() {
		// 13 of 20 is 0.65, which lies between 0.6 and 0.75.
		answerJiance(chooseChapter(R.id.jc_ztsd, 0, SETS, Jiance.class), 13, false);
		// Checked over every dialog shown, not just the latest.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertTrue(message((AlertDialog) dialog).endsWith("你的“准确率”太低，请放慢速度再测一遍。"));
		}
		// The speed column stores the retest advice even though accuracy is too low.
		assertTrue(results().get(0)[2], results().get(0)[2].contains("*你的“准确率”太低，请放慢速度再测一遍。$"));
	}

	@Test
	public void speedTestStoresSecondsPerRightAnswer() {
		Jiance test = chooseChapter(R.id.jc_ztsd, 0, SETS, Jiance.class);
		AlertDialog dialog = answerJiance(test, 18, false);
		assertTrue(message(dialog).endsWith("做题速度极快。"));
		// 20 answers at 2 s each give about 40 s; 40*100/18 = 222.2, rounded to 222, then /100
		// gives 2.22 s per right answer.
		double perRight = Math.round(seconds(test.ch) * 100.0 / 18) / 100.0;
		assertTrue(results().get(0)[2], results().get(0)[2].startsWith(perRight + "*不需要提高做题速度"));
		// A speed-only test leaves the accuracy column null.
		assertNull(results().get(0)[1]);
	}

	@Test
	public void tooFewQuestionsShowsTheDialogAndClosesTheTest() {
		// Textbook 1, chapter 算法初步.
		Jiance test = chooseChapter(R.id.jc_zql, 1, ALGORITHMS, Jiance.class);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(message(dialog).startsWith("题目不足"));
		confirm(dialog);
		// Confirming the 题目不足 dialog finishes the test.
		assertTrue(test.isFinishing());
	}

	@Test
	public void comprehensionRateAndSpeedAreStored() {
		Kandong rate = chooseChapter(R.id.jc_kd, 0, SETS, Kandong.class);
		// 19/20 = 0.95.
		AlertDialog dialog = answerKandong(rate, 19);
		assertTrue(message(dialog), message(dialog).endsWith("“看懂率”很高。"));
		confirm(dialog);
		assertTrue(results().get(0)[3], results().get(0)[3].startsWith("0.95*不需要提高看懂率$"));

		Kandong speed = chooseChapter(R.id.jc_kdsd, 0, SETS, Kandong.class);
		String result = message(answerKandong(speed, 20));
		assertTrue(result, result.endsWith("看懂速度极快。"));
		// 20 answers at 3 s each give 60 s; 60*100/20 = 300, so the stored value is 3.0.
		double perUnderstood = Math.round(seconds(speed.kdch) * 100.0 / 20) / 100.0;
		assertTrue(results().get(1)[4], results().get(1)[4].startsWith(perUnderstood + "*你可以不用提高看懂速度$"));
	}

	@Test
	public void randomTestStoresTheIdsItDrewAndItsRowOpens() {
		// Records an accuracy result first, so the random test's row is the second one.
		confirm(answerJiance(chooseChapter(R.id.jc_zql, 0, SETS, Jiance.class), 20, false));
		Version version = openVersion(R.id.jc_zql);
		// Row 2 of Version is 全选, which draws its questions without a chapter choice.
		tapRow((ListView) version.findViewById(R.id.listView_list), 2);
		Jiance test = follow(version, Jiance.class);
		HashSet<String> drawn = new HashSet<String>(Sort.exportList);
		// Six distinct ids are drawn.
		assertEquals(6, drawn.size());
		confirm(answerJiance(test, 20, false));
		// The second row, in oldest-first order, holds exactly the drawn ids, separated by spaces.
		assertEquals(drawn, new HashSet<String>(Arrays.asList(results().get(1)[6].split(" "))));

		ResultList list = follow(test, ResultList.class);
		tapRow(list.list, 0);
		ResultListDetail detail = follow(list, ResultListDetail.class);
		// A 全选 range shows as all textbooks and all chapters.
		assertEquals("所有教材", detail.jcText.getText().toString());
		assertEquals("所有知识点", detail.zsdT.getText().toString());
		assertEquals("1.0", ResultListDetail.listItem.get(0).get("ItemRate"));
	}

	@Test
	public void resultListShowsNewestFirstWithTestedFactorsColouredAndOpensTheDetail() {
		confirm(answerJiance(chooseChapter(R.id.jc_zql, 0, SETS, Jiance.class), 20, false));
		// 18/20 = 0.9 comprehension. This row is the newest.
		confirm(answerKandong(chooseChapter(R.id.jc_kd, 0, SETS, Kandong.class), 18));

		ResultList list = Robolectric.buildActivity(ResultList.class).setup().get();
		View newest = list.list.getAdapter().getView(0, null, list.list);
		View oldest = list.list.getAdapter().getView(1, null, list.list);
		// Tested factor cells use this colour; untested ones are light grey.
		int tested = Color.parseColor("#ff6347");
		assertEquals(tested, background(newest.findViewById(R.id.kdltext)));
		assertEquals(Color.LTGRAY, background(newest.findViewById(R.id.zqltext)));
		assertEquals(tested, background(oldest.findViewById(R.id.zqltext)));
		assertEquals(Color.LTGRAY, background(oldest.findViewById(R.id.kdltext)));

		tapRow(list.list, 0);
		ResultListDetail detail = follow(list, ResultListDetail.class);
		assertEquals("人教A版", detail.jcText.getText().toString());
		// The chapter keeps its trailing space.
		assertEquals("集合 ", detail.zsdT.getText().toString());
		assertEquals(((TextView) newest.findViewById(R.id.ItemTime)).getText().toString(), detail.timeT.getText().toString());
		String[] rates = new String[5];
		for (int i = 0; i < 5; i++) {
			rates[i] = (String) ResultListDetail.listItem.get(i).get("ItemRate");
		}
		// Rows come in this order: accuracy, speed, comprehension, comprehension speed, combined.
		// Untested factors show 未检测, and the combined row asks for all four tests first.
		assertEquals(Arrays.asList("未检测", "未检测", "0.9", "未检测", "请先完成以上四项因素的检测"), Arrays.asList(rates));
		assertEquals(5, detail.zhibListview.getAdapter().getCount());
	}

	private ResultListDetail openOnlyResult() {
		ResultList list = Robolectric.buildActivity(ResultList.class).setup().get();
		tapRow(list.list, 0);
		return follow(list, ResultListDetail.class);
	}

	@Test
	public void retestGradesTheChosenFactorAndUpdatesThatRow() {
		confirm(answerJiance(chooseChapter(R.id.jc_zql, 0, SETS, Jiance.class), 20, false));
		Version backedOut = openVersion(R.id.jc_zql);
		backedOut.onBackPressed();
		backedOut.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(false);  // as a device hides a finished activity

		ResultListDetail detail = openOnlyResult();
		// Row 1, speed, has no rate yet, so the dialog offers to test it.
		tapRow(detail.zhibListview, 1);
		assertEquals("还未检测此项，是否检测？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		confirm(ShadowAlertDialog.getLatestAlertDialog());
		Jiance speed = follow(detail, Jiance.class);
		AlertDialog dialog = answerJiance(speed, 18, false);
		assertTrue(message(dialog), message(dialog).endsWith("做题速度极快。"));
		// There is still only one row, because the retest updates the chosen row instead of adding
		// one.
		assertEquals(1, results().size());
		double perRight = Math.round(seconds(speed.ch) * 100.0 / 18) / 100.0;
		assertTrue(results().get(0)[2], results().get(0)[2].startsWith(perRight + "*不需要提高做题速度"));
		confirm(dialog);

		ResultList list = follow(speed, ResultList.class);
		tapRow(list.list, 0);
		detail = follow(list, ResultListDetail.class);
		tapRow(detail.zhibListview, 2);
		confirm(ShadowAlertDialog.getLatestAlertDialog());
		Kandong comprehension = follow(detail, Kandong.class);
		assertTrue(message(answerKandong(comprehension, 19)).endsWith("“看懂率”很高。"));
		assertEquals(1, results().size());
		assertTrue(results().get(0)[3].startsWith("0.95*不需要提高看懂率$"));
		// The earlier accuracy value is kept.
		assertTrue(results().get(0)[1].startsWith("1.0*"));
	}

	@Test
	public void sendMailStartsAChooserOfSend() {
		confirm(answerKandong(chooseChapter(R.id.jc_kd, 0, SETS, Kandong.class), 18));
		ResultListDetail detail = openOnlyResult();
		// Returns 1 here.
		assertEquals(1, detail.sendMailByIntent());
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
	}
}
