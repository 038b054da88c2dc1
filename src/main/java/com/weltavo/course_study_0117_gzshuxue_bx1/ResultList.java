/*
 * Lists stored test results from a SQLCipher-encrypted database and opens a detail screen for the
 * tapped row. On creation it copies the bundled course database to the app's data path if the file
 * is absent and opens it. It then builds one map per TestResults3 row and binds the maps to the
 * ListView through ListViewAdpter. A tap rebuilds the list, stores the chosen map in the static
 * detailmap field and starts ResultListDetail. The database stays open until onDestroy.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class ResultList extends Activity {
	public static final String PACKAGE_NAME = "com.weltavo.course_study_0117_gzshuxue_bx1"; 
	public static final String DB_PATH = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/"+ PACKAGE_NAME;
	private final int BUFFER_SIZE = 40000; 
	
	int orders;
	net.sqlcipher.database.SQLiteDatabase database;
	net.sqlcipher.Cursor cursor;
	
	ListView list;

	ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();

	List<Integer> _idList = new ArrayList<Integer>();
	
	public static String quesPathStr ="";	
	/**
	 * This is static, shared state, set on each list tap just before ResultListDetail starts.
	 */
	public static HashMap<String, Object> detailmap = new HashMap<String, Object>();
	
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resultlist);
		
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle("检测结果");
		
		try {
			openSqlitecipher();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		orders = getOrdersCount();
		
		list = (ListView)findViewById(R.id.ResultList);
		
		getData();
		
		
		list.setOnItemClickListener(new OnItemClickListener(){

			public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
				// The list is reloaded before indexing, so index refers to the freshly built,
				// reversed listItem, and the adapter is replaced as well.
				getData();  
				detailmap = listItem.get(index);
				
				Intent intent = new Intent();
				intent.setClass(ResultList.this, ResultListDetail.class); 
				ResultList.this.startActivity(intent);
				
				
			}
			
			
		});
		
		
		
	}
	
	public void openSqlitecipher() throws IOException{
		String dbFile = DB_PATH + "/" + "course.db";
		// The raw resource is copied only when the file is absent, so an existing file, with any
		// results written since, is never overwritten.
		if ((new File(dbFile)).exists() == false) 
		{ 
		InputStream is = this.getResources().openRawResource(R.raw.course); 
		FileOutputStream fos = new FileOutputStream(dbFile); 

		byte[] buffer = new byte[BUFFER_SIZE]; 
		int count = 0; 
		// read returns -1 at end of stream, which ends the loop; each pass writes only the count
		// bytes actually read, at most 40000.
		while ((count = is.read(buffer)) > 0) 
		{ 
		fos.write(buffer, 0, count); 
		} 
		fos.close(); 
		is.close(); 
		} 
		// SQLCipher's native libraries must be loaded before any database is opened.
		net.sqlcipher.database.SQLiteDatabase.loadLibs(this);
		database =net.sqlcipher.database.SQLiteDatabase.openOrCreateDatabase(dbFile, "DB_PASSWORD_PLACEHOLDER", null);
	    
	}
	
	private void getData() {
		// A new list is built on each call, so repeated calls don't pile duplicate rows into the
		// adapter.
		listItem = new ArrayList<HashMap<String, Object>>();
		
		
		
		// 创建数据库表。
		database.execSQL("CREATE TABLE IF NOT EXISTS TestResults3("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "'准确率与方案' TEXT, "
				+ " '做题速度与方案' TEXT,"
				+ "'看懂率与方案' TEXT ," 
				+ "'看懂速度与方案' TEXT, "
				+ "'综合方案' TEXT ," + "'检测时间' TEXT ," + "'检测范围' TEXT," + "'标识' TEXT" + ")"); 

		// Columns are read by position: 0 is _id, 1 to 4 are the four result texts, 6 is the time,
		// 7 the range and 8 the 标识 column; column 5 (综合方案) is not read.
		cursor = database.rawQuery("SELECT * FROM TestResults3 ", null);
		while (cursor.moveToNext()) {
			
			int _id = cursor.getInt(0);
			_idList.add(_id);
			
			String zqlStr = cursor.getString(1);
			String ztsdStr = cursor.getString(2);
			String kdlStr = cursor.getString(3);
			String kdsdStr = cursor.getString(4);
			String TimeStr = cursor.getString(6);
			String RangeStr = cursor.getString(7);
			String BiaoshiStr = cursor.getString(8);
			
			// Space-separated tags become a list; for example, "A B" gives [A, B].
			String[] BiaoshiStrs = BiaoshiStr.split(" ");
			List<String> bsList = new ArrayList<String>();
			for(String str : BiaoshiStrs){
				bsList.add(str);
			}
			HashMap<String, Object> map = new HashMap<String, Object>();
			
			// TestedAll is true only when all four result columns are non-null, so a single
			// missing result makes it false.
			boolean testedall = (zqlStr != null) & (ztsdStr != null) & (kdlStr != null) & (kdsdStr != null);
			if(testedall){
				map.put("TestedAll", true);
			}
			else{
				map.put("TestedAll", false);
			}
			
			map.put("id", _id);
			map.put("biaoshi", bsList);
			// Each of the four results adds a boolean presence flag and its text, which is null
			// when the column is null.
			if(zqlStr != null){
				map.put("zqltext", true);
				map.put("zqlDetail", zqlStr);
			}
			else{
				map.put("zqltext", false);
				map.put("zqlDetail", null);
			}
			if(ztsdStr != null){
				map.put("ztsdtext", true);
				map.put("ztsdDetail", ztsdStr);
			}
			else{
				map.put("ztsdtext", false);
				map.put("ztsdDetail", null);
			}
			if(kdlStr != null){
				map.put("kdltext", true);
				map.put("kdlDetail", kdlStr);
			}
			else{
				map.put("kdltext", false);
				map.put("kdlDetail", null);
			}
			if(kdsdStr != null){
				map.put("kdsdtext", true);
				map.put("kdsdDetail", kdsdStr);
			}
			else{
				map.put("kdsdtext", false);
				map.put("kdsdDetail", null);
			}
			
			map.put("ItemTime", TimeStr);
			map.put("ItemText", RangeStr);
			
			listItem.add(map);
		}
		cursor.close();
		
		// The list is reversed so the last row the query returned is shown first; tap indices
		// follow this reversed order.
		Collections.reverse(listItem);
		
		ListViewAdpter listViewAdapter = new ListViewAdpter(ResultList.this, listItem);

		list.setAdapter(listViewAdapter);

	
	}
	
	public Integer getOrdersCount(){
		// Creating the table first lets the count query succeed on a fresh database, where it
		// returns 0.
		database.execSQL("CREATE TABLE IF NOT EXISTS TestResults3("
				+ "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "'准确率与方案' TEXT, "
				+ " '做题速度与方案' TEXT,"
				+ "'看懂率与方案' TEXT ," 
				+ "'看懂速度与方案' TEXT, "
				+ "'综合方案' TEXT ," + "'检测时间' TEXT ," + "'检测范围' TEXT," + "'标识' TEXT" + ")"); 

		cursor = database.rawQuery("SELECT count(*) FROM TestResults3 ", null);
		cursor.moveToFirst();
		int i = cursor.getInt(0);
		cursor.close();
		return i;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This closes the connection opened in onCreate, which every query in this class uses.
		database.close();
	}

	@Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	  boolean flag = false;
	  switch (item.getItemId()) {
	  // The Up arrow enabled in onCreate finishes this activity; other items fall through to the
	  // default handling.
	  case android.R.id.home:
	   
	   finish();
	   flag=true;
	   break;
	  default:
	   flag = super.onOptionsItemSelected(item);
	  }
	  
	  return flag;
	 }
	
}
