/*
 * Runs a timed multiple-choice test of 20 submitted answers over questions held in an encrypted
 * SQLCipher database. onCreate opens the database, copying it from a raw resource when the file is
 * absent. It draws random question ids from suoyin for each entry in Sort.exportList, shuffles
 * them and shows the first question as HTML in a WebView. The checkbox listeners keep
 * userAnswList. The submit button grades through duoxuanPanduan and the two skip buttons advance
 * through clickBuhui, both moving the shared intQuesIndex. After intallcountT submissions,
 * openDialog calls strResult, which scores accuracy or speed, writes TestResults3 and sets
 * MainActivity.level.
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
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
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
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class Jiance extends Activity {
    WebView quesWeb;
    /**
     * Shared by most queries in the activity: each query reassigns it and closes it before the
     * next one, so only one is open at a time.
     */
    Cursor cursor;
    TextView currentText;
    public static final String PACKAGE_NAME = "com.weltavo.course_study_0117_gzshuxue_bx1";
    /**
     * Built by prefixing "/data" to the absolute path of the system data directory and appending
     * the package name; openSqlitecipher places course.db directly in this directory.
     */
    public static final String DB_PATH = "/data"
            + Environment.getDataDirectory().getAbsolutePath() + "/"
            + PACKAGE_NAME;
    private Button sureSelectedBtn;
    /**
     * Chunk size in bytes used when copying the raw database resource to the data directory.
     */
    private final int BUFFER_SIZE = 40000;
    /**
     * Number of submitted answers a test needs; the progress label, the grading guard and the
     * end-of-test check in duoxuanPanduan all compare against it.
     */
    final int intallcountT = 20;
    CheckBox ACheck = null;
    CheckBox BCheck = null;
    CheckBox CCheck = null;
    CheckBox DCheck = null;
    Chronometer ch;
    /**
     * Letters of the currently ticked boxes, in the order they were ticked; duoxuanPanduan
     * replaces it with a new empty list after every submission.
     */
    List<String> userAnswList = new ArrayList<String>();
    /**
     * Answer text of the question being graded, read from the 答案 column.
     */
    String corrAnsw;
    /**
     * Count of submissions so far, starting at 0; skips do not change it.
     */
    int intTo20;
    /**
     * A float because a partly correct answer adds 0.5 instead of 1.
     */
    float intCorrectCount = 0;
    /**
     * Position in id_List of the question on screen; grading and skipping both advance it, so it
     * also counts every question shown after the first.
     */
    int intQuesIndex = 0;
    int level;
    private Button buttonYouwenti;
    private Button buttonBuhui;
    /**
     * Number of skip-button presses; strResult subtracts it from intQuesIndex to get the answered
     * count.
     */
    int IntDoNotKnow;
    SQLiteDatabase database;
    /**
     * Number of answers where every ticked letter was right but some correct letters were left
     * unticked.
     */
    int intLouxuan;
    /**
     * Question ids collected in onCreate; LoadHtml and duoxuanPanduan index it with intQuesIndex.
     */
    ArrayList<String> id_List = new ArrayList<String>();
    String showResultStr = "";
    String strresult = null;
    /**
     * Reset in onCreate and increased once per id added, so after loading it equals the size of
     * id_List.
     */
    public static int tiCount;
    /**
     * Stage from 1 to 3 chosen by strResult and copied into MainActivity.level.
     */
    public static int intPassJieduan;

    /**
     * Must run before any query. On first run it copies R.raw.course into DB_PATH/course.db, then
     * loads the SQLCipher native libraries and opens the file with a fixed key. An IOException
     * while copying leaves database unassigned, and onCreate only prints the trace.
     */
    public void openSqlitecipher() throws IOException { // 打开加密数据库，不存在时从资源中复制
        final String DB_PATH_vb = DB_PATH + "/";
        final String DB_NAME_vb = "course.db";

        File f = new File(DB_PATH_vb + DB_NAME_vb); // 创建File
        // Only a missing file triggers the copy, so an existing course.db is reused as it is and
        // never refreshed from the resource.
        if (!f.exists()) { // 如果不存在
            InputStream is = getResources().openRawResource(R.raw.course); // 获取资讯流
            FileOutputStream fos = new FileOutputStream(DB_PATH_vb
                    + DB_NAME_vb);
            byte[] buffer = new byte[BUFFER_SIZE]; // 创建40000的字节数组
            int count = 0; // 创建整数变量
            // read returns -1 at end of stream, which ends the loop; each pass writes exactly the
            // count bytes that were read.
            while ((count = is.read(buffer)) > 0) { // 当从资讯流读取的字节数大于0
                fos.write(buffer, 0, count); // 将缓存数据写入到输出流中
            }
            fos.close();
            is.close(); // 关闭输入流
        }
        // The native libraries have to be loaded before SQLCipher can open any database file.
        net.sqlcipher.database.SQLiteDatabase.loadLibs(this);
        database = net.sqlcipher.database.SQLiteDatabase.openOrCreateDatabase(
                DB_PATH_vb + DB_NAME_vb, "YOUR_DB_PASSWORD", null);

    }

    /**
     * Order matters here: the database must be open before the id queries, the views must be bound
     * before LoadHtml runs, and the chronometer base set here is what strResult later measures
     * against.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jiance);

        ActionBar bar = getActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        // ButtonTag values 0 to 3 pick the title; any other value leaves the default title.
        if (MainActivity.ButtonTag == 0) {
            bar.setTitle("检测－准确率 ");
        } else if (MainActivity.ButtonTag == 1) {
            bar.setTitle("检测－做题速度 ");
        } else if (MainActivity.ButtonTag == 2) {
            bar.setTitle("检测－看懂率 ");
        } else if (MainActivity.ButtonTag == 3) {
            bar.setTitle("检测－看懂速度 ");
        }

        // Keeps the test in portrait, following the sensor between the two portrait directions.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        try {
            openSqlitecipher();
        } catch (IOException e) {
            e.printStackTrace();
        }

        sureSelectedBtn = (Button) findViewById(R.id.jiance_sureSelectedBtn);
        sureSelectedBtn.setOnClickListener(onclicksureSelected);

        ACheck = (CheckBox) findViewById(R.id.jiance_AcheckBox);
        BCheck = (CheckBox) findViewById(R.id.jiance_checkBox);
        CCheck = (CheckBox) findViewById(R.id.checkBox1);
        DCheck = (CheckBox) findViewById(R.id.jiance_BcheckBox);

        currentText = (TextView) findViewById(R.id.tishu);
        buttonYouwenti = (Button) findViewById(R.id.youwenti_btn);
        buttonBuhui = (Button) findViewById(R.id.buhui_btn);
        buttonBuhui.setOnClickListener(clickBuhui);
        buttonYouwenti.setOnClickListener(clickBuhui);

        // Counters start from zero for every new test.
        IntDoNotKnow = 0;
        intLouxuan = 0;
        currentText.setText("1/" + intallcountT);// 初始设置进度1/20
        ch = (Chronometer) findViewById(R.id.chronometer1);
        ch.setFormat("%s");
        // Sets the base to the current elapsed-realtime clock, so the displayed time and
        // strResult's elapsed checks both count from this moment.
        ch.setBase(SystemClock.elapsedRealtime());
        ch.start(); // 开始计时

        quesWeb = (WebView) findViewById(R.id.jiance_quesWeb);
        quesWeb.getSettings().setJavaScriptEnabled(true);
        quesWeb.getSettings().setSupportZoom(true);
        quesWeb.getSettings().setBuiltInZoomControls(true);
        // limitSize is how many ids each entry may contribute, using integer division so the total
        // can reach just over 30. For example, 3 entries give 30/3+1 = 11 each, up to 33 ids, and
        // 1 entry gives 31.
        int zhangSize = Sort.exportList.size();
        int limitSize = 30 / (zhangSize) + 1;
        // With more than 20 entries, each one gives at most 5 ids, and the shuffled list is cut to
        // 20 by removing positions size-20 down to 1. For example, 25 entries lose positions
        // 5,4,3,2,1, leaving 20. This changes Sort.exportList itself.
        if (zhangSize > 20) {
            limitSize = 5;
            Collections.shuffle(Sort.exportList);
            for (int i = Sort.exportList.size() - 20; i > 0; i--) {
                Sort.exportList.remove(i);
            }
        }
        // Reset because tiCount is static and would otherwise keep the count from an earlier test.
        tiCount = 0;
        for (String s : Sort.exportList) {
            // An entry holding '#' after its first character is split, and each part is queried
            // with the same limit. An entry whose only '#' is at index 0 is queried whole by the
            // else branch.
            if (s.indexOf("#") > 0) {
                String[] Sarr = s.split("#");
                for (String s1 : Sarr) {// suoyin
                    // Picks up to limitSize random 编号 values from suoyin whose 标识 equals the part;
                    // fewer rows simply add fewer ids.
                    cursor = database
                            .rawQuery(
                                    "SELECT 编号 FROM suoyin WHERE 标识 = ? ORDER BY RANDOM() limit ?",
                                    new String[] { s1,
                                            String.valueOf(limitSize) });
                    while (cursor.moveToNext()) {
                        tiCount++;
                        id_List.add(cursor.getString(cursor
                                .getColumnIndex("编号")));
                    }
                    cursor.close();
                }
            } else {
                cursor = database
                        .rawQuery(
                                "SELECT 编号 FROM suoyin WHERE 标识 = ? ORDER BY RANDOM() limit ?",
                                new String[] { s, String.valueOf(limitSize) });
                while (cursor.moveToNext()) {
                    tiCount++;
                    id_List.add(cursor.getString(cursor.getColumnIndex("编号")));
                }
                cursor.close();
            }
        }
        // At least 30 ids are needed to start; with fewer, the dialog's button finishes the
        // activity and no question is loaded.
        if (tiCount < 30) {
            buhuiDialog("题目不足，请使用新版软件或返回重新选择检测范围");
        } else {
            // Shuffles the ids so that questions from different entries are mixed. intQuesIndex indexes
            // this shuffled order from here on.
            Collections.shuffle(id_List);
            // intQuesIndex is still 0 here, so the first shuffled id is shown.
            LoadHtml(intQuesIndex);
        }
        // Ticking appends a letter and unticking removes it, so the list holds the ticked boxes.
        ACheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                if (isChecked) {
                    userAnswList.add("A");
                } else {
                    userAnswList.remove("A");
                }
            }

        });
        BCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                if (isChecked) {
                    userAnswList.add("B");
                } else {
                    userAnswList.remove("B");
                }
            }

        });
        CCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                if (isChecked) {
                    userAnswList.add("C");
                } else {
                    userAnswList.remove("C");
                }
            }
        });
        DCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                if (isChecked) {
                    userAnswList.add("D");
                } else {
                    userAnswList.remove("D");
                }
            }
        });
    }

    /**
     * Shows a notice whose only button finishes the activity; it is used both for too few
     * questions and for the skip limit in clickBuhui.
     */
    public void buhuiDialog(String s) {
        Dialog alertDialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").setMessage(s)
                .setIcon(R.drawable.ic_launcher)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {// 设置确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * One Toast is kept and reused, so a new message replaces the one on screen instead of
     * queueing behind it.
     */
    private Toast mToast;

    public void showToast(String text) {
        if (mToast == null) {
            mToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * Looks up the 题目 HTML for the id at position i and shows it with a null base URL. If several
     * rows match, the last one wins; if none match, an empty page loads. Callers check i against
     * tiCount first, since get throws past the end.
     */
    public void LoadHtml(int i) {
        String quesId = id_List.get(i);
        cursor = database.rawQuery("SELECT 题目 FROM subject WHERE 编号 = ? ",
                new String[] { quesId });
        String quesPathStr = "";
        StringBuilder sbBuilder = new StringBuilder();
        while (cursor.moveToNext()) {
            quesPathStr = cursor.getString((cursor.getColumnIndex("题目")));
        }
        cursor.close();
        Log.i("JianceLog", "paap=" + quesPathStr);
        sbBuilder.append(quesPathStr);
        quesWeb.loadDataWithBaseURL(null, sbBuilder.toString(), "text/html",
                "utf-8", null);

    }

    /**
     * Looks up subject rows whose 知识点 equals the entry of Sort.exportList at i, not an id from
     * id_List. It shows the question, a rule, and then the 答案 text. With no matching row both
     * values stay null, and StringBuilder appends the text "null" for each.
     */
    public void LoadResolve(int i) {
        String answerResolve = null;
        String quesId = Sort.exportList.get(i);
        cursor = database.rawQuery("SELECT * FROM subject WHERE 知识点 = ? ",
                new String[] { quesId });
        String quesPathStr = null;
        StringBuilder sbBuilder = new StringBuilder();
        while (cursor.moveToNext()) {
            quesPathStr = cursor.getString((cursor.getColumnIndex("题目")));
            answerResolve = cursor.getString((cursor.getColumnIndex("答案")));
        }
        cursor.close();
        Log.i("JianceLog", "paap=" + quesPathStr);
        sbBuilder.append(quesPathStr);
        sbBuilder.append("<p></p>");
        sbBuilder.append("<hr width=\"2000\" />");
        sbBuilder.append("<p></p>");
        sbBuilder.append("<li>答案解析：</li>");
        sbBuilder.append(answerResolve);
        quesWeb.loadDataWithBaseURL(null, sbBuilder.toString(), "text/html",
                "utf-8", null);

    }

    /**
     * Shared by both skip buttons. A skip moves to the next id without grading and does not touch
     * intTo20 or the progress label.
     */
    public View.OnClickListener clickBuhui = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            intQuesIndex++;
            IntDoNotKnow++;
            // Uses non-short-circuit '|', so all three tests always run. A skip moves intQuesIndex forward
            // but not intTo20. The test ends when too few ids are left for the answers still to
            // come, after more than 35 questions have been shown, or after more than 20 skips.
            if (intQuesIndex + intallcountT - intTo20 > tiCount | intQuesIndex > 35 | IntDoNotKnow > 20) {
                buhuiDialog("题目有问题以及不会做的题目太多，请返回重新选择");
            } else {
                LoadHtml(intQuesIndex);
                // Unchecking fires the listeners with isChecked false, which remove each letter,
                // so userAnswList is empty for the new question.
                ACheck.setChecked(false);
                BCheck.setChecked(false);
                CCheck.setChecked(false);
                DCheck.setChecked(false);
            }
        }
    };

    public View.OnClickListener onclicksureSelected = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty list means no box is ticked, and nothing is counted or advanced.
            if (userAnswList.size() == 0) {
                showToast("请选择!");
            } else {
                duoxuanPanduan();// 判断
            }
        }
    };

    /**
     * Grades the question on screen against its stored answer and updates the score counters. It
     * then shows the next question, clears the boxes and either updates the progress label or ends
     * the test after the 20th submission.
     */
    public void duoxuanPanduan() {
        // Incremented before the guard, so a submission counts toward the 20 even when the guard
        // below skips grading.
        intTo20++;
        // intTo20 counts submitted answers and intQuesIndex counts every question shown. Grading happens
        // only while answers remain and no more than 20 have been submitted.
        if (intTo20 < tiCount & intTo20 <= intallcountT) {// 进度判断
            // intQuesIndex has not moved yet, so this is the id of the question on screen.
            String quesId = id_List.get(intQuesIndex);
            cursor = database.rawQuery(
                    "SELECT * FROM subject WHERE 编号 = ? ",
                    new String[] { quesId });
            // The last matching row wins; with no row, corrAnsw keeps the value from the previous
            // question.
            while (cursor.moveToNext()) {
                corrAnsw = cursor.getString(cursor.getColumnIndex("答案"));
            }
            cursor.close();
            // Removes only doubled carriage returns; a single one stays and is counted in
            // corrAnsw.length() below.
            corrAnsw = corrAnsw.replaceAll(				
					"\r\r","");
            Log.i("JianceLog", "finalCorreAnswStr=" + corrAnsw);
            int countCorrect = 0;
            int firstWrongIndex;
            // An empty answer leaves countCorrect at 0.
            if (corrAnsw.length() > 0) {
                int i = 0;
                // The first character of the stored answer tells whether it is an A–D answer.
                if (i < corrAnsw.length()) {// 只检查第一个字符
                    String subStr;
                    // substring(0, 1) is the first character.
                    subStr = corrAnsw.substring(i, 1);
                    if (subStr.equals("A") || subStr.equals("B")
                            || subStr.equals("C") || subStr.equals("D")) {
                        // For an A–D answer, every ticked letter that the answer holds is counted.
                        for (String answ : userAnswList) {
                            // Example: answer "ABD" with A and C ticked gives countCorrect 1,
                            // since only A is contained.
                            if (corrAnsw.contains(answ)) {
                                countCorrect++;
                            }
                        }
                    } else {
                        // indexOf finds the first character at position 0, so finalCorreAnswStr is
                        // empty, the loop below adds nothing, and countCorrect stays 0.
                        firstWrongIndex = corrAnsw.indexOf(subStr);
                        String finalCorreAnswStr = corrAnsw
                                .substring(0, firstWrongIndex);
                        for (int j = 0; j < finalCorreAnswStr.length(); j++) {
                            String subStr1 = corrAnsw.substring(j, j + 1);
                            if (userAnswList.size() > 0) {
                                for (int k = 0; k < userAnswList.size(); k++) {
                                    if (userAnswList.get(k).equals(subStr1)) {
                                        countCorrect++;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Full credit needs as many ticks as answer characters, with every tick found. For
            // example, answer "AB" with B and A ticked gives 2 == 2 == 2.
            if (corrAnsw.length() == userAnswList.size()
                    & userAnswList.size() == countCorrect) {
                showToast("答对了！");
                intCorrectCount++;
            } else {
                // Every tick is right but the counts differ. For example, answer "ABD" with only A
                // ticked gives count 1 == size 1 and length 3 ≠ 1, which adds 0.5 and one 漏答.
                if (userAnswList.size() == countCorrect
                        & corrAnsw.length() != userAnswList.size()) {
                    showToast("漏答了！");
                    intLouxuan++;
                    intCorrectCount += 0.5;
                } else {
                    // Any ticked letter missing from the answer makes countCorrect smaller than
                    // the list size and lands here.
                    showToast("答错了！");
                }
            }
            // Advances only when grading ran, so a submission past the guard keeps the same index.
            intQuesIndex++;
        }
        // Boxes are locked until the posted Runnable resets and unlocks them.
        ACheck.setClickable(false);
        BCheck.setClickable(false);
        CCheck.setClickable(false);
        DCheck.setClickable(false);
        // The guard keeps get from running past the end of id_List once every id is used.
        if (intQuesIndex < tiCount) {
            LoadHtml(intQuesIndex);
        }
        // Created on the UI thread, so the Runnable runs on the main looper after this click
        // handling returns, even with a delay of 0.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Unchecking fires the listeners with isChecked false, which remove letters that the
                // new, empty list does not hold, so it stays empty.
                ACheck.setChecked(false);
                BCheck.setChecked(false);
                CCheck.setChecked(false);
                DCheck.setChecked(false);
                ACheck.setClickable(true);
                BCheck.setClickable(true);
                CCheck.setClickable(true);
                DCheck.setClickable(true);
            }
        }, 0);
        // Assigned now, before the posted Runnable runs, so the uncheck listeners it fires work on
        // this new list.
        userAnswList = new ArrayList<String>(); 
        // Example: after the 3rd submission intTo20 is 3 and the label reads "4/20"; at 20 the
        // timer stops and the result dialog opens.
        if (intTo20 >= intallcountT) {
            ch.stop();// 计时停止
            openDialog();
        } else {
            currentText.setText(String.valueOf(intTo20 + 1) + "/" + intallcountT);
        }
    }

    /**
     * Builds the result text and advice for the test that just ended. It then stores the score
     * string in TestResults3 and publishes the stage to MainActivity.level. openDialog calls it
     * before reading showResultStr.
     */
    public void strResult() {
        // A new test grades ButtonTag (0 or 1); a retest grades the factor chosen in ResultListDetail.
        int factor = MainActivity.ButtonTag == 0 || MainActivity.ButtonTag == 1 ? MainActivity.ButtonTag : ResultListDetail.tag;
        String PlanStr;
        String TutorStr;
        String referenceBookStr;
        String PredictStr;
        String ControlStr;
        String fangAn = "";
        // intQuesIndex counts both answered and skipped questions, so this is the number actually
        // answered. If it is 0, the float division below gives NaN or Infinity instead of
        // throwing.
        int answeredCount = intQuesIndex - IntDoNotKnow;
        int hour;
        int min;
        String strchHour;
        int second;
        String situ = "";
        // Example: 15.5 points over 20 answered questions gives 0.775.
        float rate = intCorrectCount / answeredCount;
        String strch; // caozuoshijian
        // With format "%s" the chronometer shows "MM:SS" under an hour and "H:MM:SS" from one hour
        // on, so a length above 5 means there is an hour part.
        strch = ch.getText().toString();
        if (strch.length() > 5) {
            strchHour = strch.substring(0, strch.indexOf(":"));
            if (strchHour.substring(0).equals("0")) {
                hour = Integer.valueOf(strchHour.substring(1));
            } else {
                hour = Integer.valueOf(strchHour);
            }
            // Drops the hour part, so the minute and second parsing below works on "MM:SS".
            strch = strch.substring(strch.indexOf(":") + 1);
            String strchMin = strch.substring(0, strch.indexOf(":"));
            if (strchMin.substring(0).equals("0")) {
                min = Integer.valueOf(strchMin.substring(1));
            } else {
                min = Integer.valueOf(strchMin);
            }
            String strSec = strch.substring(strch.lastIndexOf(":") + 1,
                    strch.length());
            if (strSec.substring(0).equals("0")) {
                second = Integer.valueOf(strSec.substring(1));
            } else {
                second = Integer.valueOf(strSec);
            }
        } else {
            // Example: "12:34" gives hour 0, min 12 and second 34, since Integer.valueOf accepts
            // leading zeros such as "04".
            hour = 0;
            String strchMin = strch.substring(0, strch.indexOf(":"));
            if (strchMin.substring(0).equals("0")) {
                min = Integer.valueOf(strchMin);
            } else {
                min = Integer.valueOf(strchMin);
            }
            String strSec = strch.substring(strch.lastIndexOf(":") + 1,
                    strch.length());
            if (strSec.substring(0).equals("0")) {
                second = Integer.valueOf(strSec.substring(1));
            } else {
                second = Integer.valueOf(strSec);
            }
        }
        // Example: 12:34 gives 754 seconds; speed and the under-16-second check both use this
        // total.
        int timeInt = ((hour * 3600) + (min * 60) + second);
        Log.e("sss!!!", strch);
        // The difference is in milliseconds, measured from the same base that was given to the
        // Chronometer: hours are named from one hour on, minutes from one minute on.
        if (SystemClock.elapsedRealtime() - ch.getBase() >= 3600 * 1000) {
            situ = "20道题目中您答对" + intCorrectCount + "道" + "漏选" + intLouxuan
                    + "道,共用时" + hour + "小时" + min + "分" + second + "秒。";
        } else if (SystemClock.elapsedRealtime() - ch.getBase() >= 60 * 1000) {
            situ = "20道题目中您答对" + intCorrectCount + "道" + "漏选" + intLouxuan
                    + "道,共用时" + min + "分" + second + "秒。";

        } else if (SystemClock.elapsedRealtime() - ch.getBase() < 60 * 1000) {
            situ = "20道题目中您答对" + intCorrectCount + "道" + "漏选" + intLouxuan
                    + "道,共用时" + second + "秒。";
        }

        // factor 0 grades accuracy by rate bands: 0.7 and above gives stage 1, 0.5 to 0.7 gives
        // stage 2, and lower gives stage 3. A NaN rate fails every comparison, so no band runs and
        // gradeStr and fangAn keep their earlier values.
        if (factor == 0) {
            if (rate == 1.0) {
                intPassJieduan = 1;
                gradeStr = "准确率极高!";
                PlanStr = "您对本知识点掌握极好,请到官网寻求更进一步的辅导。\n" + " <a href=" + "'"
                        + "http://www.study-site.example/Default.aspx" + "'"
                        + ">示例教育</a>";
                TutorStr = "可以不用请提高准确率的老师";
                referenceBookStr = "请使用“自己出题型，一题多解型”参考书，请看：" + "<a href=" + "'"
                        + "http://www.study-site.example/Default.aspx" + "'"
                        + ">示例教育</a>";
                PredictStr = "学习基础不错，但是本检测比较简单。想知道考上什么学校，请下载更详细的软件 ";
                ControlStr = "不需要全面的监控老师，需要某一方面的监控老师。本软件仅是较低级的软件，详细方案请看 "
                        + "<a href=" + "'"
                        + "http://www.study-site.example/xxjk/default.aspx" + "'"
                        + ">学习监控</a>";
                // The five advice parts are joined with the separators $, %, ^ and &, and the same
                // layout is built in every branch.
                fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                        + "^" + PredictStr + "&" + ControlStr;
            } else if (rate >= 0.9 && rate < 1) {
                intPassJieduan = 1;
                gradeStr = "准确率很高。";
                PlanStr = "您对本知识点掌握很好， 以后不需要用专门时间学习该知识点了，请进入其他知识点的检测。";
                TutorStr = "可以不用请提高准确率的老师";
                referenceBookStr = "请使用“自己出题型，一题多解型”参考书，请看：" + "<a href=" + "'"
                        + "http://www.study-site.example/most/cankaoshu/ZJBook.aspx"
                        + "'" + ">参考书</a>";
                PredictStr = "学习基础不错，但是本检测比较简单。想知道考上什么学校，请下载更详细的软件";
                ControlStr = "不需要全面的监控老师，需要某一方面的监控老师。本软件仅是较低级的软件，详细方案请看 "
                        + "<a href=" + "'"
                        + "http://www.study-site.example/xxjk/default.aspx" + "'"
                        + ">学习监控</a>";
                fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                        + "^" + PredictStr + "&" + ControlStr;
            } else if (rate >= 0.7 && rate < 0.9) {
                intPassJieduan = 1;
                gradeStr = "准确率比较高。";
                PlanStr = "您对本知识点掌握很好， 以后不需要用专门时间学习该知识点了，请进入其他知识点的检测。";
                TutorStr = "可以不用请提高准确率的老师";
                referenceBookStr = "请使用“狠练，反复训练”参考书，请看：" + "<a href=" + "'"
                        + "http://www.study-site.example/most/cankaoshu/ZJBook.aspx"
                        + "'" + ">参考书</a>";
                PredictStr = "详情请看：\n" + "<a href=" + "'"
                        + "http://www.study-site.example/xxyc/default.aspx" + "'"
                        + ">预测</a>";
                ControlStr = "不需要全面的监控老师，需要某一方面的监控老师。本软件仅是较低级的软件，详细方案请看 "
                        + "<a href=" + "'"
                        + "http://www.study-site.example/xxjk/default.aspx" + "'"
                        + ">学习监控</a>";
                fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                        + "^" + PredictStr + "&" + ControlStr;
            } else if (rate >= 0.5 && rate < 0.7) {
                intPassJieduan = 2;
                gradeStr = "准确率一般。";
                PlanStr = "您对本知识点掌握程度一般，请你先看练两三遍例题，然后做我们的练习题，再进行检测。";
                TutorStr = "可以请提高准确率的老师。\n"
                        + "如果要真正进步 你得找到合适的家教方法 和家教老师 这是一个很复杂的过程\n "
                        + "本软件属于低级别的软件，如想进行更高级别的检测，请使用更高级的软件。";
                referenceBookStr = "请使用“狠练，反复训练，看练”类参考书，请看：" + "<a href=" + "'"
                        + "http://www.study-site.example/most/cankaoshu/ZJBook.aspx"
                        + "'" + ">参考书</a>";
                PredictStr = "详情请看：\n" + "<a href=" + "'"
                        + "http://www.study-site.example/xxyc/default.aspx"
                        + "'" + ">预测";
                ControlStr = "需要比较全面的监控老师。详细方案请看 " + "<a href=" + "'"
                        + "http://www.study-site.example/xxjk/default.aspx" + "'"
                        + ">学习监控</a>";
                fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                        + "^" + PredictStr + "&" + ControlStr;
            } else if (rate >= 0.3 && rate < 0.5) {
                intPassJieduan = 3;
                gradeStr = "准确率比较低。";
                PlanStr = "您对本知识点掌握很差。先别做练习，把例题看几遍，如果看不懂请找出以前的课本，查漏补缺，重头学起。";
                TutorStr = "可以请提高准确率的老师。\n"
                        + "如果要真正进步 你得找到合适的家教方法 和家教老师 这是一个很复杂的过程\n "
                        + "本软件属于低级别的软件，如想进行更高级别的检测，请使用更高级的软件。";
                referenceBookStr = "中级看一部分的入门类参考书书，看一些形成套路书。\n请看：" + "<a href="
                        + "'"
                        + "http://www.study-site.example/most/cankaoshu/ZJBook.aspx"
                        + "'" + ">参考书</a>";
                PredictStr = "详情请看：\n" + "<a href=" + "'"
                        + "http://www.study-site.example/xxyc/default.aspx"
                        + "'" + ">预测";
                ControlStr = "需要比较全面的监控老师。详细方案请看 " + "<a href=" + "'"
                        + "http://www.study-site.example/xxjk/default.aspx" + "'"
                        + ">学习监控</a></a>";
                fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                        + "^" + PredictStr + "&" + ControlStr;
            } else if (rate >= 0.1 && rate < 0.3) {
                intPassJieduan = 3;
                gradeStr = "准确率很低。";
                PlanStr = "您对本知识点掌握很差。先别做练习，把例题看几遍，如果看不懂请找出以前的课本，查漏补缺，重头学起。";
                TutorStr = "可以请提高准确率的老师。\n"
                        + "如果要真正进步 你得找到合适的家教方法 和家教老师 这是一个很复杂的过程\n "
                        + "本软件属于低级别的软件，如想进行更高级别的检测，请使用更高级的软件。";
                referenceBookStr = "看更多的入门参考书 使用大量浏览的方法。请看：\n" + "<a href=" +
                        "'" + "http://www.study-site.example/most/cankaoshu/ZJBook.aspx"
                        + "'" + ">参考书</a>";
                PredictStr = "详情请看：\n" + "<a href=" + "'"
                        + "http://www.study-site.example/xxyc/default.aspx" + "'"
                        + ">预测";
                ControlStr = "需要很全面的监控老师。详细方案请看 " + "<a href=" + "'"
                        + "http://www.study-site.example/xxjk/default.aspx" + "'"
                        + ">学习监控</a>";
                fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                        + "^" + PredictStr + "&" + ControlStr;
            } else if (rate >= 0.0 && rate < 0.1) {
                intPassJieduan = 3;
                gradeStr = "准确率极低!";
                PlanStr = "若您不是有意避开所有正确答案，那么您对本知识点、甚至此科目尚未入门，请点击阅读相关的入门辅导";
                TutorStr = "可以请提高准确率的老师。\n"
                        + "如果要真正进步 你得找到合适的家教方法 和家教老师 这是一个很复杂的过程\n "
                        + "本软件属于低级别的软件，如想进行更高级别的检测，请使用更高级的软件。";
                referenceBookStr = "看更多的入门参考书 使用大量浏览的方法。请看：\n" + "<a href=" +
                        "'" + "http://www.study-site.example/most/cankaoshu/ZJBook.aspx"
                        + "'" + ">参考书</a>";
                PredictStr = "详情请看：\n" + "<a href=" + "'"
                        + "http://www.study-site.example/xxyc/default.aspx" + "'"
                        + ">预测";
                ControlStr = "需要非常全面的监控老师。详细方案请看 " + "<a href=" + "'"
                        + "http://www.study-site.example/xxjk/default.aspx" + "'"
                        + ">学习监控</a>";
                fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                        + "^" + PredictStr + "&" + ControlStr;
            }
        } else if (factor == 1) {
            // factor 1 grades speed, but only after accuracy passes; zero points ends with an
            // accuracy message and stage 3.
            if (intCorrectCount == 0) {
                intPassJieduan = 3;
                gradeStr = "你的“准确率”极低，做题速度没有意义，请先提高“准确率”。";
                PlanStr = "请先提高准确率";
                TutorStr = "";
                referenceBookStr = "";
                PredictStr = "";
                ControlStr = "";
                fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                        + "^" + PredictStr + "&" + ControlStr;
            } else {
                // ZQRate divides by intQuesIndex, which includes skipped questions. rate divides by
                // answered questions only, so the two can differ.
                float ZQRate = intCorrectCount / intQuesIndex;
                // rate is checked first and ZQRate after it. If rate is at least 0.6 but ZQRate is
                // below 0.6, none of the branches below runs, and gradeStr and fangAn keep their
                // earlier values.
                if (rate < 0.6) {
                    intPassJieduan = 3;
                    gradeStr = "你的“准确率”太低，做题速度没有意义，请先提高“准确率”。";
                    PlanStr = "请先提高准确率";
                    TutorStr = "";
                    referenceBookStr = "";
                    PredictStr = "";
                    ControlStr = "";
                    fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                            + "^" + PredictStr + "&" + ControlStr;
                } else if (ZQRate >= 0.6 && ZQRate < 0.75) {
                    intPassJieduan = 3;
                    gradeStr = "你的“准确率”太低，请放慢速度再测一遍。";
                    PlanStr = gradeStr;
                    TutorStr = "";
                    referenceBookStr = "";
                    PredictStr = "";
                    ControlStr = "";
                    fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                            + "^" + PredictStr + "&" + ControlStr;
                    // This band opens its own dialog whose button finishes the activity;
                    // openDialog still shows its result dialog as well.
                    new AlertDialog.Builder(this)
                            .setTitle("检测结果")
                            .setMessage(situ + gradeStr)
                            .setPositiveButton("好",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            finish();
                                        }
                                    }).show().setCanceledOnTouchOutside(false);
                } else if (ZQRate >= 0.75) {// 3.通过准确率测试
                    // An int divided by the float score gives seconds per point. The fastest label
                    // also needs ZQRate to be exactly 1, meaning no skips and no wrong or partial
                    // answers.
                    if (timeInt / intCorrectCount < 5 && ZQRate == 1) {
                        gradeStr = "做题速度至快";
                        PlanStr = "您有作弊嫌疑，或你太厉害了！请不要参加高考，去做更有意义的事，比如拯救地球。";
                        TutorStr = "不用提高做题速度，请提高其他学习因素。具体请看\n" + "<a href=" + "'"
                                + "http://www.study-site.example/xxys/default.aspx"
                                + "'" + ">学习因素</a> ";
                        referenceBookStr = "请使用“自己出题型，一题多解型”" + " 参考书。更多此类图书，请看：\n" + "<a href=" +
                                "'" + "http://www.study-site.example/Default.aspx" + "'"
                                + ">示例教育</a>";
                        PredictStr = "学习基础不错，但是本检测比较简单，想知道考上什么学校，请下载更详细的软件。";
                        ControlStr = "不需要全面的监控老师，需要某一方面的监控老师";
                        fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                                + "^" + PredictStr + "&" + ControlStr;
                        intPassJieduan = 3;
                    } else if (timeInt / intCorrectCount < 15) {
                        gradeStr = "做题速度极快。";
                        PlanStr = "不需要提高做题速度，请提高其他学习因素\n" + "<a href=" + "'"
                                + "http://www.study-site.example/xxys/default.aspx"
                                + "'" + ">学习因素</a> ";
                        TutorStr = "不需要请提高做题速度的家教";
                        referenceBookStr = "请使用“自己出题型，一题多解型”" + " 参考书。更多此类图书，请看：\n" + "<a href=" +
                                "'" + "http://www.study-site.example/Default.aspx" + "'"
                                + ">示例教育</a>";
                        PredictStr = "学习基础很好，但是本检测比较简单，想知道考上什么学校，请下载更详细的检测软件。";
                        ControlStr = "不需要全面的监控老师，需要某一方面的监控老师";
                        fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                                + "^" + PredictStr + "&" + ControlStr;
                        intPassJieduan = 3;
                    } else if (timeInt / intCorrectCount >= 15
                            && timeInt / intCorrectCount < 25) {
                        intPassJieduan = 3;
                        gradeStr = "做题速度很快。";
                        PlanStr = "不需要提高此因素，请进行其他因素的检测。" + "<a href=" + "'"
                                + "http://www.study-site.example/xxys/default.aspx"
                                + "'" + ">学习因素</a> ";
                        TutorStr = "不需要提高速度的家教";
                        referenceBookStr = "请使用“自己出题型，一题多解型”" + " 参考书。更多此类图书，请看：\n" + "<a href=" +
                                "'" + "http://www.study-site.example/most/cankaoshu/ZJBook.aspx"
                                + "'" + ">参考书</a>";
                        PredictStr = "学习基础一般，但是本检测比较简单，想知道考上什么学校，请下载更详细的检测软件。";
                        ControlStr = "不需要全面的监控老师，需要某一方面的监控老师";
                        fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                                + "^" + PredictStr + "&" + ControlStr;
                    } else if (timeInt / intCorrectCount >= 25
                            && timeInt / intCorrectCount < 30) {
                        intPassJieduan = 3;
                        gradeStr = "做题速度比较快。";
                        PlanStr = "不需要提高此因素，请进行其他因素的检测。" + "<a href=" + "'"
                                + "http://www.study-site.example/xxys/default.aspx"
                                + "'" + ">学习因素</a> ";
                        TutorStr = "需要请家教看你做题，和你一起找出你做题速度慢的原因。之后，各种解决方案，请看：" +
                                "<a href=" + "'" +
                                "http://www.study-site.example/Default.aspx" +
                                "'" + ">示例教育</a>";
                        referenceBookStr = "中级看一部分的入门书，看一些形成套路的书。请看：\n" + "<a href=" +
                                "'" + "http://www.study-site.example/most/cankaoshu/ZJBook.aspx"
                                + "'" + ">参考书</a>";
                        PredictStr = "学习基础一般，但是本检测比较简单，想知道考上什么学校，请下载更详细的检测软件";
                        ControlStr = "不需要全面的监控老师，需要某一方面的监控老师";
                        fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                                + "^" + PredictStr + "&" + ControlStr;
                    } else if (timeInt / intCorrectCount >= 30
                            && timeInt / intCorrectCount < 40) {
                        intPassJieduan = 3;
                        gradeStr = "做题速度一般。";
                        PlanStr = "本软件只是较低级的软件，欲知此情况的学习方案，请下载其他软件进行检测。\n" + "<a href="
                                + "'" + "http://www.study-site.example/down/Default.aspx"
                                + "'" + ">软件下载</a>";
                        TutorStr = "";
                        referenceBookStr = "";
                        PredictStr = "";
                        ControlStr = "";
                        fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                                + "^" + PredictStr + "&" + ControlStr;
                    } else if (timeInt / intCorrectCount >= 40
                            && timeInt / intCorrectCount < 50) {
                        intPassJieduan = 3;
                        gradeStr = "做题速度比较慢。";
                        PlanStr = "本软件只是较低级的软件，欲知此情况的学习方案，请下载其他软件进行检测。\n" + "<a href="
                                + "'" + "http://www.study-site.example/down/Default.aspx"
                                + "'" + ">软件下载</a>";
                        TutorStr = "";
                        referenceBookStr = "中级看一部分的入门书，看一些形成套路的书。";
                        PredictStr = "学习还有一定的基础，还是比较薄弱。想知道学习进步快慢，以后考上什么学校  请看\n" + "<a href="
                                + "'" + "http://www.study-site.example/xxyc/default.aspx"
                                + "'" + ">预测";
                        ControlStr = "";
                        fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                                + "^" + PredictStr + "&" + ControlStr;
                    } else if (timeInt / intCorrectCount >= 50
                            && timeInt / intCorrectCount < 60) {
                        intPassJieduan = 3;
                        gradeStr = "做题速度很慢。";
                        PlanStr = "请使用限时模拟训练，反复训练等方法提高做题速度";
                        TutorStr = "";
                        referenceBookStr = "使用大量浏览的方法 看更多的入门参考书。请看：\n" + "<a href=" +
                                "'" + "http://www.study-site.example/most/cankaoshu/ZJBook.aspx"
                                + "'" + ">参考书</a>";
                        PredictStr = "你考高分的可能性较小，如果要获得更精准的预测，请看：\n" + "<a href=" +
                                "'" + "http://www.study-site.example/xxyc/default.aspx"
                                + "'" + ">预测</a>";
                        ControlStr = "可以使用软件，或进行人工监控。具体：\n" + "<a href=" + "'"
                                + "http://www.study-site.example/xxjk/default.aspx" + "'"
                                + ">监控</a>";
                        fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                                + "^" + PredictStr + "&" + ControlStr;
                    } else if (timeInt / intCorrectCount >= 60) {
                        intPassJieduan = 3;
                        gradeStr = "做题速度极慢。具体：\n" + "<a href=" + "'"
                                + "http://www.study-site.example/help/jbks/07.html" + "'"
                                + ">快速准确灵活</a>";
                        PlanStr = "不能确定学习规划，请再进行其他因素的检测。";
                        TutorStr = "";
                        referenceBookStr = "使用大量浏览的方法 看更多的入门参考书 ";
                        PredictStr = "你考高分的可能性较小，如果要获得更精准的预测，请看：\n" + "<a href=" +
                                "'" + "http://www.study-site.example/xxyc/default.aspx"
                                + "'" + ">预测";
                        ControlStr = "";
                        fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                                + "^" + PredictStr + "&" + ControlStr;
                    }
                }
            }
        }
        // A whole test under 16 seconds replaces the advice and forces stage 3 for either factor;
        // gradeStr and the dialog text are not changed.
        if (second < 16 && min == 0 && hour == 0) {
            PlanStr = "您有作弊嫌疑，或你太厉害了！请不要参加高考，去做更有意义的事，比如拯救地球。";
            TutorStr = "";
            referenceBookStr = "";
            PredictStr = "";
            ControlStr = "";
            fangAn = PlanStr + "$" + TutorStr + "%" + referenceBookStr
                    + "^" + PredictStr + "&" + ControlStr;
            intPassJieduan = 3;
        }
        // Written even when no band matched, in which case the static keeps its earlier value.
        MainActivity.level = intPassJieduan;
        showResultStr = situ + gradeStr;
        // The stored accuracy value is the rate, a '*', then the advice, for example "0.775*"
        // followed by fangAn.
        String zql = String.valueOf(rate) + "*" + fangAn;
        double dou = (double) timeInt / intCorrectCount;
        // Rounds to two decimals: 754 / 19 = 39.684… becomes 39.68.
        double doubleResult = Math.round(dou * 100.0) / 100.0;
        String speedResults = String.valueOf(doubleResult) + "*" + fangAn;
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy年MM月dd日  HH:mm:ss ");
        Date curDate = new Date(System.currentTimeMillis());
        String Timestr = formatter.format(curDate);// get time
        String rangeStr = "";
        // Supplies a range label when none was chosen; the assignment also changes the shared Sort
        // field.
        if (Sort.SortZsdStr == null) {
            Sort.SortZsdStr = "所有知识点";
        }
        rangeStr = Version.VersionStr + " " + Sort.SortZsdStr;
        // Creates the table on first use so the select, insert and update below always find it.
        database.execSQL("CREATE TABLE IF NOT EXISTS TestResults3(_id INTEGER PRIMARY KEY AUTOINCREMENT, '准确率与方案' TEXT,  '做题速度与方案' TEXT,'看懂率与方案' TEXT ,'看懂速度与方案' TEXT, '综合方案' TEXT ,'检测时间' TEXT ,'检测范围' TEXT,'标识' TEXT)");
        // This local cursor hides the field and is read after the write, only to log the stored
        // rows.
        Cursor cursor = database.rawQuery("select * from TestResults3", null);
        // A new test (ButtonTag 0 or 1) inserts a fresh row and then sets ButtonTag to 5.
        // Otherwise ResultListDetail.tag chooses which column to update in the row whose _id is
        // ResultList.detailmap's "id"; any other tag writes nothing.
        if (MainActivity.ButtonTag == 0) {
            database.execSQL(
                            "insert into TestResults3 ('准确率与方案','检测时间','检测范围','标识') values (?,?,?,?) ",
                            new Object[] { zql, Timestr, rangeStr,
                                    Sort.biaoshiStr });
            MainActivity.ButtonTag = 5;
        } else if (MainActivity.ButtonTag == 1) {
            database.execSQL(
                            "insert into TestResults3 ('做题速度与方案','检测时间','检测范围','标识') values (?,?,?,?) ",
                            new Object[] { speedResults, Timestr, rangeStr,
                                    Sort.biaoshiStr });
            MainActivity.ButtonTag = 5;
        } else if (ResultListDetail.tag == 0) {
            database.execSQL("UPDATE TestResults3 SET '准确率与方案' = ? WHERE  _id= ?",
                            new Object[] { zql, ResultList.detailmap.get("id") });
        } else if (ResultListDetail.tag == 1) {
            database.execSQL("UPDATE TestResults3 SET '做题速度与方案' = ? WHERE  _id= ?",
                            new Object[] { speedResults,
                                    ResultList.detailmap.get("id") });
        }
        // Columns are read by position, following the column order of the CREATE TABLE above.
        while (cursor.moveToNext()) {
            int _id = cursor.getInt(0);
            String zqlStr = cursor.getString(1);
            String ztsdStr = cursor.getString(2);
            String kdlStr = cursor.getString(3);
            String kdsdStr = cursor.getString(4);
            String allStr = cursor.getString(5);
            String TimerStr = cursor.getString(6);
            String logStr = "";
            logStr = "第" + String.valueOf(_id) + "次的准确率为" + zqlStr + "做题速度为"
                    + ztsdStr + "看懂率为" + kdlStr + "看懂速度为" + kdsdStr + "所有检测情况为"
                    + allStr + "检测时间" + TimerStr;
            Log.i("JianceResult", logStr);// 打印
        }
        cursor.close();
    }

    /**
     * Set by the grading branches in strResult and kept between calls, so a branch that sets
     * nothing leaves the previous text.
     */
    String gradeStr;

    /**
     * strResult has to run first because the dialog shows the showResultStr it fills. The button
     * opens ResultList and finishes this activity; touches outside the dialog do not close it.
     */
    private void openDialog() {
        strResult();
        new AlertDialog.Builder(this)
                .setTitle("检测结果")
                .setMessage(showResultStr)
                .setPositiveButton("好",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                Intent intent = new Intent();
                                intent.setClass(Jiance.this, ResultList.class);
                                startActivity(intent);
                                finish();
                            }
                        }).show().setCanceledOnTouchOutside(false);

    }

    /**
     * Closes the database that onCreate opened; it is not closed anywhere else.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        database.close();
    }

    /**
     * The up button finishes the test at once; results are stored only by strResult, so nothing
     * from an unfinished test is saved.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
