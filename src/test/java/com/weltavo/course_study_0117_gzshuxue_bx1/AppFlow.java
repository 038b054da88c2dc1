package com.weltavo.course_study_0117_gzshuxue_bx1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Test helper: walks the app's own screens the way a user does, under Robolectric. */
final class AppFlow {
	private AppFlow() {
	}

	/** A fresh install: the app's data folder with no course.db yet, and the process's statics as at start. */
	static void freshInstall() {
		// The data folder must exist for the app to create course.db in it.
		new File(Version.DB_PATH).mkdirs();
		// With no course.db, the app builds the database anew.
		new File(Version.DB_PATH, "course.db").delete();
		// Statics outlive a single test. Each is set back so that one test's choices do not carry
		// into the next.
		Sort.biaoshiStr = null;
		Sort.SortZsdStr = "";
		Sort.exportList = new ArrayList<String>();
		Sort.zsdaList = new ArrayList<String>();
		Version.VersionStr = "";
		Version.njList.clear();
		ResultListDetail.tag = 10;
		ResultListDetail.zqlfangAnStr = ResultListDetail.ztsdfangAnStr = ResultListDetail.kdlfangAnStr = ResultListDetail.kdsdfangAnStr = "";
		MainActivity.ButtonTag = 100;
	}

	/**
	 * Starts the activity that {@code from} asked for, checking that it is {@code type}. As a device's
	 * window manager does, the window of {@code from}, now covered, is no longer visible.
	 */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		// This consumes the started intent. If nothing was started, the intent is null and the
		// next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		from.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(false);
		// setup() runs create, start and resume before the new screen is returned.
		T next = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return next;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * This advances the main looper's clock, so chronometers and timed tasks see the seconds pass.
	 */
	static void wait(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static Version openVersion(int testButton) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(testButton).performClick();
		return follow(main, Version.class);
	}

	static void tapRow(ListView list, int position) {
		// A fresh row view is built for the click, and its position doubles as the id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Picks a textbook in Version, then ticks the chapter at flat list position {@code chapter} and confirms. */
	static <T extends Activity> T chooseChapter(int testButton, int textbook, int chapter, Class<T> test) {
		Version version = openVersion(testButton);
		tapRow((ListView) version.findViewById(R.id.listView_list), textbook);
		Sort sort = follow(version, Sort.class);
		android.widget.ExpandableListView chapters = sort.exList;
		// getChildAt counts laid-out rows, groups and chapters together, so chapter is a flat row
		// index.
		chapters.performItemClick(chapters.getChildAt(chapter), chapter, chapter);
		sort.findViewById(R.id.sureBtn).performClick();
		return follow(sort, test);
	}

	static String rightAnswer(String questionId) {
		return query("SELECT 答案 FROM subject WHERE 编号 = ?", questionId).get(0)[0];
	}

	static int checkBoxOf(String letter) {
		// Letters map to boxes in A, B, C, D order; for example, "C" is checkBox1. A letter
		// outside ABCD gives index -1 and throws.
		return new int[] { R.id.jiance_AcheckBox, R.id.jiance_checkBox, R.id.checkBox1, R.id.jiance_BcheckBox }["ABCD".indexOf(letter)];
	}

	/** A letter other than {@code answer}. */
	static String wrongFor(String answer) {
		// For an answer of "A" this gives "B", and for any other single letter it gives "A". For
		// "AB" it gives "C".
		return "ABCD".replace(answer, "").substring(0, 1);
	}

	/**
	 * Answers 20 questions, the first {@code right} correctly and the rest wrongly, 2 s each, after one skip if asked;
	 * fewer if the test's ids run out.
	 */
	static AlertDialog answerJiance(Jiance test, int right, boolean skipFirst) {
		if (skipFirst) {
			test.findViewById(R.id.buhui_btn).performClick();
		}
		// The loop stops after 20 answers or when the question ids run out, whichever comes first.
		for (int i = 0; i < 20 && test.intQuesIndex < test.id_List.size(); i++) {
			String answer = rightAnswer(test.id_List.get(test.intQuesIndex));
			String pick = i < right ? answer : wrongFor(answer);
			test.findViewById(checkBoxOf(pick)).performClick();
			// Two seconds of clock time pass before each submit, which the speed tests measure.
			wait(2);
			test.findViewById(R.id.jiance_sureSelectedBtn).performClick();
			idle();
		}
		// This is the newest alert dialog the process has shown, or null if none was shown.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Says 看懂 to the first {@code understood} of 20 questions and 看不懂 to the rest, 3 s each. */
	static AlertDialog answerKandong(Kandong test, int understood) {
		for (int i = 0; i < 20; i++) {
			wait(3);
			test.findViewById(i < understood ? R.id.YesBtn : R.id.NoBtn).performClick();
			idle();
		}
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	/** Presses the dialog's 好 or 确定. */
	static void confirm(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Changes course.db as the app left it. */
	static void write(String sql, Object... args) {
		// Opens a separate connection and closes it afterwards. The app's own handle is left as it
		// is.
		SQLiteDatabase database = SQLiteDatabase.openDatabase(Version.DB_PATH + "/course.db", null, SQLiteDatabase.OPEN_READWRITE);
		database.execSQL(sql, args);
		database.close();
	}

	/** Reads course.db as the app left it. */
	static ArrayList<String[]> query(String sql, String... args) {
		SQLiteDatabase database = SQLiteDatabase.openDatabase(Version.DB_PATH + "/course.db", null, SQLiteDatabase.OPEN_READONLY);
		Cursor cursor = database.rawQuery(sql, args);
		ArrayList<String[]> rows = new ArrayList<String[]>();
		while (cursor.moveToNext()) {
			String[] row = new String[cursor.getColumnCount()];
			for (int i = 0; i < row.length; i++) {
				// getString gives null for a NULL column, which is how an untested factor reads.
				row[i] = cursor.getString(i);
			}
			rows.add(row);
		}
		cursor.close();
		database.close();
		return rows;
	}

	/** The TestResults3 rows, oldest first, as {_id, 准确率与方案, 做题速度与方案, 看懂率与方案, 看懂速度与方案, 检测范围, 标识}. */
	static ArrayList<String[]> results() {
		// _id order is insertion order, so index 0 is the first test stored.
		return query("SELECT _id, 准确率与方案, 做题速度与方案, 看懂率与方案, 看懂速度与方案, 检测范围, 标识 FROM TestResults3 ORDER BY _id");
	}
}
