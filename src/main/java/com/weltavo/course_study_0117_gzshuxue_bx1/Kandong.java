/*
 * Runs a twenty-question comprehension check and grades it. onCreate opens a SQLCipher database,
 * first copying it from the raw resource if the file is absent. It then draws random question ids
 * for the knowledge points listed in Sort.exportList, shuffles them, and shows each question with
 * its answer explanation in a WebView. The Yes, No and skip listeners share intQuesIndex, intTo20
 * and the counters; each click either loads the next id or ends the test by disabling all four
 * buttons and stopping the chronometer. On the twentieth answer openDialog calls strResult, which
 * grades comprehension rate or speed and inserts or updates a TestResults3 row; onDestroy closes
 * the database.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class Kandong extends Activity {
	/**
	 * Chunk size in bytes used when openSqlitecipher copies the raw database resource to disk.
	 */
	private final int BUFFER_SIZE = 40000;
	public static final String PACKAGE_NAME = "com.weltavo.course_study_0117_gzshuxue_bx1";
	/**
	 * When getDataDirectory returns "/data", this resolves to "/data/data/" plus the package name,
	 * the directory that holds course.db.
	 */
	public static final String DB_PATH = "/data"
			+ Environment.getDataDirectory().getAbsolutePath() + "/"
			+ PACKAGE_NAME;
	/**
	 * Shared by onCreate and LoadHtml, which close it after each query before the next one reuses
	 * the field; strResult declares its own local cursor instead.
	 */
	Cursor cursor;
	SQLiteDatabase database;

	private Button NoBtn;
	private Button YesBtn;
	private Button buttonBuhui;
	private Button buttonYouwenti;
	/**
	 * Yes and No each raise one of these together with intTo20, so their sum equals intTo20, and
	 * at the end of a test it equals 20.
	 */
	int intKandong, intKanbudong;// “看懂、看不懂”的题数
	int intTo20;// 二十道题的计数器
	public static int intPassJieduan;
	private int intQuesIndex = 0;// 当前题目在题目编号列表中的序号
	/**
	 * Built in strResult as five advice parts joined in fixed order: plan, "$", tutor, "%",
	 * reference book, "^", prediction, "&", control.
	 */
	String fangAn = null;// 存储方案
	/**
	 * Counts every id appended to id_List in onCreate, so it equals id_List.size(); a test only
	 * starts when it is at least 30.
	 */
	int tiCount;// 存储题目条数
	/**
	 * Number of Yes/No answers that ends a test, and the denominator of the "n/20" progress label.
	 */
	final int intallcountT = 20;

	String strresult = "";// 检测不认真时的提示字符串
	String showResultStr = "";// 对话框展示字符串

	TextView currentText;

	ArrayList<String> id_List = new ArrayList<String>();// 存放题目编号
	public View.OnClickListener clickYes = new View.OnClickListener() {
		public void onClick(View v) {

			// intQuesIndex indexes id_List and includes skipped questions. intTo20 counts only questions
			// answered with Yes or No.
			intQuesIndex++;
			intTo20++;
			intKandong++;
			// 可以展现全部20道题
			if (intTo20 >= intallcountT) {
				// On the twentieth answer no further question is loaded; disabling the buttons
				// stops any later click from moving intQuesIndex on.
				showToast("最后一道了！");
				// 统计、记录本次成绩
				openDialog();
				YesBtn.setClickable(false);
				NoBtn.setClickable(false);
				buttonBuhui.setClickable(false);
				buttonYouwenti.setClickable(false);
				// openDialog runs before this stop, so strResult reads the chronometer text and
				// elapsed time while it is still running.
				kdch.stop();
			} // if
			else {

				// Shows the number of the question about to load: after the third answer intTo20
				// is 3, so the label reads "4/20".
				currentText.setText((intTo20 + 1) + "/" + intallcountT);
				LoadHtml(intQuesIndex);

			} // else
		}// end onClick
	};// end new

	/**
	 * Same flow as clickYes, except that the answer is counted in intKanbudong.
	 */
	public View.OnClickListener clickNo = new View.OnClickListener() {
		public void onClick(View v) {

			intQuesIndex++;
			intTo20++;
			intKanbudong++;
			// 可以展现全部20道题
			if (intTo20 >= intallcountT) {
				showToast("最后一道了！");
				openDialog();
				YesBtn.setClickable(false);
				NoBtn.setClickable(false);
				buttonBuhui.setClickable(false);
				buttonYouwenti.setClickable(false);
				kdch.stop();
			} // if
			else {
				currentText.setText((intTo20 + 1) + "/" + intallcountT);
				LoadHtml(intQuesIndex);
			} // else
		}// end onClick
	};// end new

	private Toast mToast;
	
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kandong);

		// 获取系统的ActionBar
		ActionBar bar = getActionBar();

		// 给ActionBar设置返回按钮

		bar.setDisplayHomeAsUpEnabled(true);
		// ButtonTag values 0 to 3 choose the title; any other value leaves the default title.
		if (MainActivity.ButtonTag == 0) {

			bar.setTitle("检测－准确率 ");
		} else if (MainActivity.ButtonTag == 1) {

			bar.setTitle("检测－做题速度 ");
		} else if (MainActivity.ButtonTag == 2) {
			bar.setTitle("检测－看懂率 ");
		} else if (MainActivity.ButtonTag == 3) {
			bar.setTitle("检测－看懂速度 ");
		}

		// 下面这几句代码是限制手机横竖屏幕转换，固定显示一个竖屏状态
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}

		// An IOException here is only printed; onCreate then carries on and queries database.
		try {

			openSqlitecipher();

		}

		catch (IOException e) {
			e.printStackTrace();
		} //

		buttonYouwenti = (Button) findViewById(R.id.button);
		buttonBuhui = (Button) findViewById(R.id.button2);

		YesBtn = ((Button) findViewById(R.id.YesBtn));
		YesBtn.setOnClickListener(this.clickYes);
		NoBtn = ((Button) findViewById(R.id.NoBtn));
		NoBtn.setOnClickListener(this.clickNo);
		currentText = ((TextView) findViewById(R.id.textView2));

		// The problem button and the skip button share clickBuhui, so reporting a problem is
		// counted as a skip in IntDoNotKnow.
		buttonBuhui.setOnClickListener(this.clickBuhui);
		buttonYouwenti.setOnClickListener(this.clickBuhui);

		// intKandong and intQuesIndex are not reset here and rely on their field defaults of 0 for a fresh
		// Activity.
		IntDoNotKnow = (intKanbudong = intTo20 = 0);
		currentText.setText("1/" + intallcountT);
		kdch = (Chronometer) findViewById(R.id.chronometer);

		// With the base set to now, elapsedRealtime() minus getBase() in strResult gives the test
		// duration in milliseconds.
		kdch.setBase(SystemClock.elapsedRealtime());
		this.kdch.start();

		quesWeb = (WebView) findViewById(R.id.jiance_quesWeb);
		this.quesWeb.getSettings().setJavaScriptEnabled(true);
		this.quesWeb.getSettings().setSupportZoom(true);
		this.quesWeb.getSettings().setBuiltInZoomControls(true);

		// Each entry is a knowledge-point identifier, or several identifiers joined by "#".
		int selectCount = Sort.exportList.size();

		int getSum = 1;
		// With more than 20 points, the list is shuffled and cut to its first 20 entries, and each
		// identifier yields up to 2 ids. For example, 25 points become 20, giving up to 40 ids if
		// none contain "#".
		if (selectCount > 20) {// 根据预计检测限制设置
			getSum = 2;// 选择的知识点数大于限定题数，则从每个知识点各取出两道题
			Collections.shuffle(Sort.exportList);
			while (Sort.exportList.size() > intallcountT) {// 删去超过预计检测数量的考查点表格
				Sort.exportList.remove(Sort.exportList.size() - 1);

			}
		} else {
			// Integer division keeps the pool near 30 or more: 7 points give 30/7 + 1 = 5 ids
			// each, up to 35; 1 point gives up to 31.
			getSum = 30 / selectCount + 1;
		}

		tiCount = 0;
		for (String store_id : Sort.exportList) {

			// A "#" at index 0 does not count here, so such an entry is queried as one identifier.
			if (store_id.indexOf("#") > 0) {// 字符串含有多层考查点标识
				String[] Sarr = store_id.split("#"); // 将考查点标识按层次关系拆分为数组形式
				// Each layer has its own getSum limit, so an entry with three layers can add up to
				// three times getSum ids.
				for (String partstring : Sarr) { // 按每一层标识从数据库中随机取出题目编号
					// RANDOM() with the limit picks up to getSum random ids per identifier. An id
					// found under two identifiers is appended twice, because id_List is not
					// deduplicated.
					cursor = database
							.rawQuery(
									"SELECT 编号 FROM suoyin WHERE 标识 = ? ORDER BY RANDOM() limit ?",
									new String[] { partstring,
											String.valueOf(getSum) });
					while (cursor.moveToNext()) {
						tiCount++;
						String number = cursor.getString(cursor
								.getColumnIndex("编号"));
						id_List.add(number);

					} // while
					cursor.close();

				}
			} else {// 字符串只含一层考查点标识
				cursor = database
						.rawQuery(
								"SELECT 编号 FROM suoyin WHERE 标识 = ? ORDER BY RANDOM() limit ?",
								new String[] { store_id,
										String.valueOf(getSum) });
				while (cursor.moveToNext()) {
					tiCount++;
					String number = cursor.getString(cursor
							.getColumnIndex("编号"));
					id_List.add(number);

				} // while
				cursor.close();
			}
		}

		// Fewer than 30 ids leaves too little margin over the 20 answers, so the dialog sends the
		// user back to Sort and no question is loaded.
		if (tiCount < 30) {
			buhuiDialog("题目不足，请使用新版软件或返回重新选择检测范围");
		}

		else {
			// Shuffling mixes the ids so the questions do not come grouped by knowledge point.
			Collections.shuffle(id_List);// 乱序处理题目编号表列表
			this.LoadHtml(intQuesIndex); // 进入题目网页展示
		}

	}// end onCreat

	/**
	 * The copy happens only when course.db is absent, so an existing file, with any TestResults3
	 * rows it holds, is opened as it stands.
	 */
	public void openSqlitecipher() throws IOException {
		// 判断数据库文件是否存在，若不存在则执行导入，否者直接打开数据库
		String strPath = DB_PATH + "/" + "course.db";
		File f = new File(strPath);
		if (!f.exists()) {
			// 导入raw中的加密数据库
			InputStream is = this.getResources().openRawResource(
					R.raw.course); // 欲导入的数据库
			FileOutputStream fos = new FileOutputStream(strPath);

			byte[] buffer = new byte[BUFFER_SIZE];
			int count = 0;
			// 写入到数据库文件
			while ((count = is.read(buffer)) > 0) {
				fos.write(buffer, 0, count);
			}
			fos.close();
			is.close();
		}
		// SQLCipher's native libraries must be loaded before any database can be opened.
		SQLiteDatabase.loadLibs(this);
		database = SQLiteDatabase.openOrCreateDatabase(strPath,
				"<DB_PASSWORD>", null);

	}

	public View.OnClickListener clickBuhui = new View.OnClickListener() {
		public void onClick(View v) {

			intQuesIndex++;
			IntDoNotKnow++;// 不会的题叠加
			// Skips advance intQuesIndex but not intTo20, so skipped questions don't count toward the 20.
			// The test ends once too few ids are left for the answers still to come, which keeps
			// LoadHtml from reading past id_List. It also ends once intQuesIndex passes 35, whichever comes
			// first.
			if ((intQuesIndex + intallcountT - intTo20 > tiCount)
					| (intQuesIndex > 35)) {
				// This ending only sends the user back to Sort; strResult is not called, so
				// nothing is stored.
				buhuiDialog("请认真检测，如有问题，可联系店面老师.");
				YesBtn.setClickable(false);
				NoBtn.setClickable(false);
				buttonBuhui.setClickable(false);
				buttonYouwenti.setClickable(false);
				kdch.stop();
			}

			else {
				LoadHtml(intQuesIndex);

			}
		}// end onclick
	};// end new

	 /**
	  * Shows a modal prompt whose OK button opens Sort and finishes this Activity; touching
	  * outside the dialog does not dismiss it.
	  */
	 public void buhuiDialog(String buhuistring) {

		Dialog alertDialog = new AlertDialog.Builder(this)
				.setTitle("提示")
				.setMessage(buhuistring)
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent i = new Intent();
								i.setClass(Kandong.this, Sort.class);
								startActivity(i);
								finish();

							}
						}).create();

		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}// end buhuiDialog()

	 
	 
	 /**
	  * i must be a valid index into id_List; the checks in the three listeners keep it below
	  * tiCount. The page is the question HTML, a rule, the "答案解析" heading and the answer HTML.
	  */
	 public void LoadHtml(int i) {// int i为表格对应题目序列数
			String sql = "SELECT * FROM subject WHERE 编号 = ?";

			String questionId = id_List.get(i);
			cursor = database
					.rawQuery(sql, new String[] { questionId });
			String quesPathStr = "";
			String answer = null;
	
			StringBuilder sbBuilder = new StringBuilder();
			// If several rows match, the last one wins. If none match, quesPathStr stays empty, answer
			// stays null, and the StringBuilder appends the text "null".
			while (cursor.moveToNext()) {
				quesPathStr = cursor.getString(cursor.getColumnIndex("题目"));
				answer = cursor.getString(cursor.getColumnIndex("答案"));
			}
			cursor.close();
			Log.i("dev_b", "paap=" + quesPathStr);
			sbBuilder.append(quesPathStr);
			sbBuilder.append("<p></p>");
			sbBuilder.append("<hr width=\"2000\" />");
			sbBuilder.append("<p></p>");
			sbBuilder.append("<li>答案解析：</li>");
			sbBuilder.append(answer);
			
			// The HTML from the database is loaded as data with no base URL and rendered with
			// JavaScript enabled.
			this.quesWeb.loadDataWithBaseURL(null, sbBuilder.toString(),
					"text/html", "utf-8", null);
		}// end LoadHtml()
	 
	 
	  /**
	   * strResult must run first because it fills showResultStr. The OK button opens ResultList
	   * without finishing this Activity.
	   */
	  private void openDialog(){
		    strResult(); //此方法为计算结果并存数据库。
		  
			     new AlertDialog.Builder(this)
		    .setTitle("检测结果")
		    .setMessage(showResultStr)
		    .setPositiveButton("好", new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int which) {
					Intent i = new Intent();
					i.setClass(Kandong.this, ResultList.class);
					startActivity(i);
		        }
		    }).show().setCanceledOnTouchOutside(false);
		        
		 }
	
	  /**
	   * Parses the chronometer text into seconds, grades the test and stores the result. If
	   * IntDoNotKnow is too high, a prompt takes the place of both grade and advice.
	   */
	  public void strResult() {//此方法是计算题目做做题时间并存数据库    
			 String situ = null;  //存储看懂题目详情
			 int timeInt = 0;
			 String gradeStr = null;
			 float kdl = 0;
			 String kdlString = null; // 看懂率与方案拼接字符串
			 double speed=0; // 平均每道看懂题的用时
			 String speedResults=null; // 看懂速度与方案拼接字符串
			 
			int inthour = 0;
			int intminute = 0;
			int intsecond = 0;
			String strch = null;
			
			// 通过运用chronometer的方法得到计时器所显示的时间，是一个string型
			strch = this.kdch.getText().toString();

			// A result is built only if at most 10 questions were skipped and no more than half
			// the pool. Otherwise the prompt in strresult is the result and the stored advice.
			if (IntDoNotKnow <= 10 && IntDoNotKnow <= tiCount / 2) {
			 if (strch.length() > 5) // 此时时间格式是00:00:00
		        {

		        	// 存储小时字符串
		 			String strhour = strch.substring(0, strch.indexOf(":"));

		 			if (strhour.substring(0).equals("0"))
		 				inthour = Integer.valueOf(strhour.substring(1)).intValue();
		 			else {
		 				inthour = Integer.valueOf(strhour).intValue();
		 			}

		 			// Dropping the hour field lets the next indexOf find the minute separator. For
		 			// example, "1:02:05" becomes "02:05", giving minute 2 and second 5.
		 			strch = strch.substring(strch.indexOf(":") + 1);
		 			// 存储分钟字符串
		 			String strminute = strch.substring(0, strch.indexOf(":"));

		 			if (strminute.substring(0).equals("0"))
		 				intminute = Integer.valueOf(strminute.substring(1))
		 						.intValue();
		 			else {
		 				intminute = Integer.valueOf(strminute).intValue();
		 			}
		 			// 存储秒钟字符串
		 			String strsecond = strch
		 					.substring(strch.lastIndexOf(":") + 1, strch.length());

		 			if (strsecond.substring(0).equals("0"))
		 				intsecond = Integer.valueOf(strsecond.substring(1))
		 						.intValue();
		 			else {
		 				intsecond = Integer.valueOf(strsecond).intValue();
		 			}

		 			}// if
		 		else{
		 			// Below an hour, "03:07" gives minute 3 and second 7.
		 			String strminute = strch.substring(0, strch.indexOf(":"));
		 			inthour = 0;
		 			if (strminute.substring(0).equals("0"))
		 				intminute = Integer.valueOf(strminute).intValue();
		 			else {
		 				intminute = Integer.valueOf(strminute).intValue();
		 			}
		 			// 存储秒钟字符串
		 			String strsecond = strch.substring(strch.lastIndexOf(":") + 1, strch.length());
		 			if (strsecond.substring(0).equals("0"))
		 				intsecond = Integer.valueOf(strsecond.substring(1)).intValue();
		 			else {
		 				intsecond = Integer.valueOf(strsecond).intValue();
		 			}
		    	}
		        // Total seconds: "1:02:05" gives 3600 + 120 + 5 = 3725; "03:07" gives 187.
		        timeInt = inthour*3600+intminute*60+intsecond;
		        Log.e("sss!!!", strch);
		        // This difference is in milliseconds from elapsedRealtime: hours are named from one
		        // hour on, minutes from one minute on.
		        if((SystemClock.elapsedRealtime() - kdch.getBase())>=3600*1000){
		        	 // The summary names only the units reached, so a 187-second test reads as 3
		        	 // minutes and 7 seconds.
		        	 situ= "20道题目中您看懂" + intKandong + "道，"
								+ "看不懂" + intKanbudong + "道,"+"共用时" + inthour + "小时"
									+intminute + "分"
									+intsecond + "秒";
		            } else if((SystemClock.elapsedRealtime() - kdch
		       					.getBase())>=60*1000){
		            	situ= "20道题目中您看懂" + intKandong + "道，"
		    					+ "看不懂" + intKanbudong + "道,"+"共用时" +intminute + "分"
		    					+intsecond + "秒";
		            } else if((SystemClock.elapsedRealtime() - kdch
		           					.getBase())<60*1000){

		            	situ= "20道题目中您看懂" + intKandong + "道，"
		            			+ "看不懂" + intKanbudong + "道,"+"共用时"
		            			+intsecond + "秒";
		            } 
		 // A new test grades ButtonTag (2 or 3); a retest grades the factor chosen in ResultListDetail.
		 // 2 grades comprehension rate. Every other factor falls through to the speed grading below.
		 int factor = MainActivity.ButtonTag == 2 || MainActivity.ButtonTag == 3 ? MainActivity.ButtonTag : ResultListDetail.tag;
		 if (factor == 2) {// 本次检测为看懂率检测，根据计算结果展示对话框结果信息

		 	// Each grading band is half-open. For example, 15 of 20 understood gives 0.75, which
		 	// falls in [0.7, 0.9), "比较高".
		 	kdl = ((float) intKandong) / intTo20;
		            
			// Exactly 1 only when all 20 answers were Yes.
			if ((float) (intKandong) / intTo20 == 1) {

				gradeStr = "“看懂率”极高。";
				String PlanStr = "不需要提高看懂率，请进行其他学习因素的检测。";
				String TutorStr = "";
				String referenceBookStr = "请使用“自己出题型，一题多解型”参考书，请看：<a href='http://www.studyportal.example/most/cankaoshu/XinleiZJBook.aspx'>"
						+ "参考书" + "</a>";// 方案1
				String PredictStr = "学习基础不错，但是本检测比较简单。想知道考上什么学校，请下载更详细的检测软件";
				String ControlStr = "不需要全面的监控老师，需要某一方面的监控老师。本软件仅是较低级的软件，详细方案请看 <a href='http://www.studyportal.example/xxjk/default.aspx'>"
						+ "学习监控" + "</a>";

				fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr + "^"
						+ PredictStr + "&" + ControlStr;// 全部合并

			} else if ((float)(intKandong) / intTo20 >= 0.9
					&& (float) (intKandong) / intTo20 < 1) {
				gradeStr = "“看懂率”很高。";
				String PlanStr = "不需要提高看懂率";
				String TutorStr = "不需要请提高看懂率的家教";
				String referenceBookStr = "请使用“自己出题型，一题多解”型参考书，请看：<a href='http://www.studyportal.example/most/cankaoshu/XinleiZJBook.aspx'>"
						+ "参考书" + "</a>";
				String PredictStr = "看懂率很高，思维方向性很好，但是本检测比较简单。想知道考上什么学校，请再检测其他因素";
				String ControlStr = "不需要全面的监控老师，需要某一方面的监控老师。本软件仅是较低级的软件，详细方案请看 <a href='http://www.studyportal.example/xxjk/default.aspx'>"
						+ "学习监控" + "</a>";
				fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr + "^"
						+ PredictStr + "&" + ControlStr;

			} else if ((float) (intKandong) / intTo20 >= 0.7
					&& (float) (intKandong) / intTo20 < 0.9) {

				gradeStr = "“看懂率”比较高。";
				String PlanStr = "本软件仅是较低级别的软件，想知道如何进行规划请先进行其他因素的检测";
				String TutorStr = "本软件仅是较低级别的软件，想知道如何是否应该请提高看懂率的家教，请检测其他因素";
				String referenceBookStr = "请使用“狠练”，“反复训练”型参考书，具体请看：<a href='http://www.studyportal.example/most/cankaoshu/XinleiZJBook.aspx'>"
						+ "参考书" + "</a>";
				String PredictStr = "单凭此因素不能对你进行预测，想要知道对你的预测，请看：\n<a href='http://www.studyportal.example/xxyc/default.aspx'>"
						+ "预测" + "</a>";
				String ControlStr = "不需要全面的监控老师，需要某一方面的监控老师。本软件仅是较低级的软件，详细方案请看 <a href='http://www.studyportal.example/xxjk/default.aspx'>"
						+ "学习监控" + "</a>";
				fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr + "^"
						+ PredictStr + "&" + ControlStr;

			} else if ((float) (intKandong) / intTo20 >= 0.5
					&& (float) (intKandong) / intTo20 < 0.7) {

				gradeStr = "“看懂率”一般。";
				String PlanStr = "本软件仅是较低级别的软件，进行规划请先进行其他因素的检测";
				String TutorStr = "本软件仅是较低级别的软件，想知道如何是否应该请提高看懂率的家教，请检测其他因素";
				String referenceBookStr = "请使用“狠练”，“反复训练”型参考书，具体请看：<a href='http://www.studyportal.example/most/cankaoshu/XinleiZJBook.aspx'>"
						+ "参考书" + "</a>";
				String PredictStr = "单凭此因素不能对你进行预测，想要知道对你的预测，请看：\n<a href='http://www.studyportal.example/xxyc/default.aspx'>"
						+ "预测" + "</a>";
				String ControlStr = "不需要全面的监控老师，需要某一方面的监控老师。本软件仅是较低级的软件，详细方案请看 <a href='http://www.studyportal.example/xxjk/default.aspx'>"
						+ "学习监控" + "</a>";
				fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr + "^"
						+ PredictStr + "&" + ControlStr;
			} else if ((float) (intKandong) / intTo20 >= 0.3
					&& (float) (intKandong) / intTo20 < 0.5) {

				gradeStr = "“看懂率”比较低。";
				String PlanStr = "本软件仅是较低级别的软件，精准规划请先完成其他因素的检测";
				String TutorStr = "";

				String referenceBookStr = "";

				String PredictStr = "";

				String ControlStr = "";
				// In the lower bands most parts are empty, so fangAn still carries all four
				// separators with empty segments between them, keeping the layout the same for
				// every grade.
				fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr + "^"
						+ PredictStr + "&" + ControlStr;
			} else if ((float) (intKandong) / intTo20 >= 0.1
					&& (float) (intKandong) / intTo20 < 0.3) {

				gradeStr = "“看懂率”很低。";
				String PlanStr = "";
				String TutorStr = "";
				String referenceBookStr = "";
				String PredictStr = "";
				String ControlStr = "";
				fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr + "^"
						+ PredictStr + "&" + ControlStr;
			} else if ((float) (intKandong) / intTo20 >= 0.0
					&& (float) (intKandong) / intTo20 < 0.1) {

				gradeStr = "“看懂率”极低。";
				String PlanStr = "";
				String TutorStr = "";
				String referenceBookStr = "";
				String PredictStr = "";
				String ControlStr = "";
				fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr + "^"
						+ PredictStr + "&" + ControlStr;
			}

		} // if (ButtonTag == 2)
		else {
			// 一道都没看懂时，看懂速度没有意义
			if (intKandong == 0) {

				gradeStr = "你的“看懂率”极低。";
				String PlanStr = "你的“看懂率”极低，看懂速度没有意义，请先提高“看懂率”。";
				String TutorStr = "";
				String referenceBookStr = "";
				String PredictStr = "";
				String ControlStr = "";
				fangAn = PlanStr + "$" + TutorStr
						+ "%" + referenceBookStr + "^" + PredictStr
						+ "&" + ControlStr;
			} else {
				// 正式记录结果
				float ZQRate = (float) intKandong / intTo20;
				if (ZQRate < 0.6) {

					gradeStr = "你的“看懂率”太低，看懂速度没有意义，请先提高“看懂率”。";
					String PlanStr = "你的“看懂率”极低，看懂速度没有意义，请先提高“看懂率”。";
					String TutorStr = "";
					String referenceBookStr = "";
					String PredictStr = "";
					String ControlStr = "";
					fangAn = PlanStr + "$" + TutorStr
							+ "%" + referenceBookStr + "^"
							+ PredictStr + "&" + ControlStr;

				}// if
				else if (ZQRate >= 0.6 && ZQRate < 0.75) {

					gradeStr = "你的“看懂率”太低，请放慢速度再测一遍。";
					String PlanStr = "你的“看懂率”太低，请放慢速度再测一遍。";
					String TutorStr = "";
					String referenceBookStr = "";
					String PredictStr = "";
					String ControlStr = "";
					fangAn = PlanStr + "$" + TutorStr
							+ "%" + referenceBookStr + "^"
							+ PredictStr + "&" + ControlStr;
				}
				else if (ZQRate >= 0.75) {
					// Seconds per understood question. Example: 300 seconds with 16 understood
					// gives 18.75, in [15, 25), "一般"; ZQRate 0.8 passes the 0.75 gate.
					float Rate = (float) timeInt / intKandong;

					// Under 2 seconds per question with all 20 understood is flagged on its own,
					// before the fastest ordinary band.
					if (Rate < 2 && ZQRate == 1) {

						gradeStr = "您有作弊嫌疑，或你太厉害了！请不要参加高考，去做更有意义的事，比如拯救地球。";
						String PlanStr = "您有作弊嫌疑，或你太厉害了！请不要参加高考，去做更有意义的事，比如拯救地球。";
						String TutorStr = "";
						String referenceBookStr = "";
						String PredictStr = "";
						String ControlStr = "";
						fangAn = PlanStr + "$" + TutorStr
								+ "%" + referenceBookStr + "^"
								+ PredictStr + "&" + ControlStr;
					} else if (Rate < 5) {

						gradeStr = "看懂速度极快。";
						String PlanStr = "你可以不用提高看懂速度";
						String TutorStr = "";
						String referenceBookStr = "";
						String PredictStr = "";
						String ControlStr = "";
						fangAn = PlanStr + "$" + TutorStr
								+ "%" + referenceBookStr + "^"
								+ PredictStr + "&" + ControlStr;
					} else if (Rate >= 5 && Rate < 10) {

						gradeStr = "看懂速度很快。";
						String PlanStr = "";
						String TutorStr = "";
						String referenceBookStr = "";
						String PredictStr = "";
						String ControlStr = "";
						fangAn = PlanStr + "$" + TutorStr
								+ "%" + referenceBookStr + "^"
								+ PredictStr + "&" + ControlStr;
					} else if (Rate >= 10 && Rate < 15) {

						gradeStr = "看懂速度比较快。";
						String PlanStr = "";
						String TutorStr = "";
						String referenceBookStr = "";
						String PredictStr = "";
						String ControlStr = "";
						fangAn = PlanStr + "$" + TutorStr
								+ "%" + referenceBookStr + "^"
								+ PredictStr + "&" + ControlStr;
					} else if (Rate >= 15 && Rate < 25) {

						gradeStr = "看懂速度一般。";
						String PlanStr = "";
						String TutorStr = "";
						String referenceBookStr = "";
						String PredictStr = "";
						String ControlStr = "";
						fangAn = PlanStr + "$" + TutorStr
								+ "%" + referenceBookStr + "^"
								+ PredictStr + "&" + ControlStr;
					} else if (Rate >= 25 && Rate < 35) {

						gradeStr = "看懂速度比较慢。";
						String PlanStr = "";
						String TutorStr = "";
						String referenceBookStr = "";
						String PredictStr = "";
						String ControlStr = "";
						fangAn = PlanStr + "$" + TutorStr
								+ "%" + referenceBookStr + "^"
								+ PredictStr + "&" + ControlStr;
					} else if (Rate >= 35 && Rate < 45) {

						gradeStr = "看懂速度很慢。";
						String PlanStr = "";
						String TutorStr = "";
						String referenceBookStr = "";
						String PredictStr = "";
						String ControlStr = "";
						fangAn = PlanStr + "$" + TutorStr
								+ "%" + referenceBookStr + "^"
								+ PredictStr + "&" + ControlStr;
					} else if (Rate >= 45) {
						gradeStr = "看懂速度极慢。";
						String PlanStr = "";
						String TutorStr = "";
						String referenceBookStr = "";
						String PredictStr = "";
						String ControlStr = "";
						fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr + "^"
								+ PredictStr + "&" + ControlStr;
					}
				}
			}
		}
			} else {
				 // Here situ is empty, timeInt stays 0, and fangAn is the prompt followed by the
				 // four separators with empty parts.
				 this.strresult = "请认真检测，如有问题，可联系店面老师";
				 situ = "";
				 gradeStr = strresult;
				 fangAn = strresult + "$%^&";
			}
		
		// The dialog message is the time summary followed by the grade line.
		showResultStr = situ + gradeStr ;
		kdl = ((float) intKandong) / intTo20;
			// Stored value is "rate*advice", for example "0.75*" followed by fangAn.
			kdlString=String.valueOf(kdl) + "*" +fangAn;	
			speed = ((double)timeInt/intKandong);
			// Rounds to two decimals: 18.756 seconds becomes Math.round(1875.6) / 100.0 = 18.76.
			speedResults = String.valueOf(Math.round(100*speed)/100.0)+ "*" +fangAn;
							 	 
		// 存储
	SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss ");
	Date curDate = new Date(System.currentTimeMillis());
	String Timestr = formatter.format(curDate);
				
	// Records the scope as the version string followed by the knowledge points chosen in Sort.
	String rangeStr = Version.VersionStr + " " + Sort.SortZsdStr;
	// Creates the shared results table on first use. This class writes only the comprehension-rate
	// or comprehension-speed column, plus time, scope and identifier.
	database
	.execSQL("CREATE TABLE IF NOT EXISTS TestResults3(_id INTEGER PRIMARY KEY AUTOINCREMENT, '准确率与方案' TEXT,  '做题速度与方案' TEXT,'看懂率与方案' TEXT ,'看懂速度与方案' TEXT, '综合方案' TEXT ,'检测时间' TEXT ,'检测范围' TEXT,'标识' TEXT)");
	// Local cursor used only to log every stored row once the write below is done.
	Cursor cursor = database
	.rawQuery("select * from TestResults3",null);

	// A new test inserts a fresh row. Setting ButtonTag to 5 afterwards means the next grading,
	// unless ButtonTag is set again, takes the retest path through ResultListDetail.tag.
	if (MainActivity.ButtonTag == 2) {
		
	database.execSQL(
			"insert into TestResults3 ('看懂率与方案','检测时间','检测范围','标识') "
					+ "values (?,?,?,?) ",
			new Object[] { kdlString,Timestr,rangeStr,Sort.biaoshiStr });
	MainActivity.ButtonTag =5;
	}else if(MainActivity.ButtonTag ==3){
		database.execSQL(
				"insert into TestResults3 ('看懂速度与方案','检测时间','检测范围','标识') "
						+ "values (?,?,?,?) ",
				new Object[] { speedResults,Timestr,rangeStr,Sort.biaoshiStr });
		MainActivity.ButtonTag =5;
	}else if(ResultListDetail.tag==2){
		database.execSQL(
				"UPDATE TestResults3 SET '看懂率与方案' = ? WHERE  _id= ?",
				new Object[] { kdlString, ResultList.detailmap.get("id") });
		
		
	}else if(ResultListDetail.tag==3){
		database.execSQL(
				"UPDATE TestResults3 SET '看懂速度与方案' = ? WHERE  _id= ?",
				new Object[] { speedResults, ResultList.detailmap.get("id") });
	}
	
	// Column indexes follow the CREATE order: 0 is _id, then 1 to 6 are the four result columns,
	// overall advice and test time.
	while (cursor.moveToNext()) {
		int _id = cursor.getInt(0);
		String zqlStr = cursor.getString(1);
		String ztsdStr= cursor.getString(2);
		String kdlStr= cursor.getString(3);
		String kdsdStr= cursor.getString(4);
		String allStr= cursor.getString(5);
		String TimerStr= cursor.getString(6);
		
		String logStr = "第"+String.valueOf(_id)+"次的准确率为"+zqlStr+"做题速度为"+ztsdStr+
			"看懂率为"+kdlStr+"看懂速度为"+kdsdStr+"所有检测情况为"+allStr+"检测时间"+TimerStr;
			
		Log.i("dev_a", logStr);
	}
	cursor.close();// 关闭游标

		}// end strResult()
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the database opened in onCreate; no method here may use it after this.
		database.close();
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// 点击后退按钮时，结束本Activity
		case android.R.id.home:

			

			// Leaving by the home button finishes the test without storing a result.
			finish();
			
			return true;

		default:
		}
		return super.onOptionsItemSelected(item);

	}
	/**
	 * Reuses one Toast so quick repeated calls replace its text instead of queueing several
	 * toasts.
	 */
	public void showToast(String str) {
		 
		   if(mToast == null){
		       mToast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
		   }else{
		       mToast.setText(str);
		       mToast.setDuration(Toast.LENGTH_SHORT);
		   }
			mToast.show();	   
		   }
	
	
	/**
	 * Counts skips and problem reports. strResult grades only when it is at most 10 and at most
	 * tiCount / 2; with tiCount 31 that half is 15, so the limit of 10 governs.
	 */
	int IntDoNotKnow;
	Chronometer kdch;
	WebView quesWeb;
}// end Kandong()
