/*
 * Lists textbook names, lets the user pick one, and sets up static state that Sort or the test
 * screens read. getData fills the list from a cached "#"-joined file or, when that cannot be read,
 * from the distinct 教材 values in the encrypted course database, adding "全选" as the last entry.
 * Tapping a textbook stores VersionStr and its distinct 年级 values in njList before starting Sort.
 * Tapping the last entry draws 40 random ids into Sort.exportList and Sort.biaoshiStr and goes
 * directly to Jiance or Kandong by MainActivity.ButtonTag.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

import org.apache.http.util.EncodingUtils;

public class Version extends Activity {
	public static final String PACKAGE_NAME = "com.weltavo.course_study_0117_gzshuxue_bx1";
	public static final String DB_PATH = "/data"+ Environment.getDataDirectory().getAbsolutePath()+ "/"+PACKAGE_NAME;
	/**
	 * Sort reads this to build its groups, so it must be filled before Sort starts.
	 */
	public static ArrayList<String> njList = new ArrayList<String>();
	public static ArrayList<String> ChapterList = new ArrayList<String>();
	public static String VersionStr="";
	/**
	 * Backs the ListView; the click handler treats the last entry as the select-all item.
	 */
	List<String> data = new ArrayList<String>();
	private ListView listview;
	Cursor cursor;
	SQLiteDatabase database;
	private final int BUFFER_SIZE = 40000;	
	
	
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onCreate(Bundle savedInstanceState) {  
	    super.onCreate(savedInstanceState);  
	    setContentView(R.layout.fangan);  
		ActionBar actionBar=getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);		
		String VersionTitleStr="请选择教材版本";
		// ButtonTag 0 to 3 each choose a title; other values keep the default.
		if(MainActivity.ButtonTag==0){actionBar.setTitle("检测－准确率 >"+VersionTitleStr);}
		else if(MainActivity.ButtonTag==1){actionBar.setTitle("检测－做题速度 >"+VersionTitleStr);}
		else if(MainActivity.ButtonTag==2){actionBar.setTitle("检测－看懂率 >"+VersionTitleStr);}
		else if(MainActivity.ButtonTag==3){actionBar.setTitle("检测－看懂速度 >"+VersionTitleStr);}
	    // getData opens and closes the database itself when it has no cached list. The later
	    // openSqlitecipher call is still needed for the click handler.
	    getData();  
	    listview=(ListView) findViewById(R.id.listView_list);  
	    listview.setAdapter(new ArrayAdapter(this, android.R.layout.simple_expandable_list_item_1,data));  
		try {
			openSqlitecipher();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
	    	  
            @Override  
            public void onItemClick(AdapterView<?> parent,View view, int position, long id) {
				// 最后一项为“全选”：从所有教材中随机抽题
				if(position==data.size()-1){
					// Takes 40 random rows from all textbooks; exportList drops repeated ids, so
					// it can hold fewer than 40 while biaoshiStr lists all rows.
					cursor = database.rawQuery("select 标识 from daoyin ORDER BY RANDOM() limit 40 ", new String[]{});
					// Clears results left in Sort's static fields by an earlier run.
					Sort.exportList.clear();
					Sort.biaoshiStr="";
					while (cursor.moveToNext()) {
						String zsdStr = cursor.getString(cursor
								.getColumnIndex("标识"));
						Sort.biaoshiStr=Sort.biaoshiStr+zsdStr+" ";
							if(!Sort.exportList.contains(zsdStr))
								Sort.exportList.add(zsdStr);
					}
					cursor.close();
					VersionStr="所有教材";
					Sort.SortZsdStr="所有知识点";
	               		// Same dispatch as Sort.finishSelected: 0 or 1 opens Jiance, 2 or 3 opens
	               		// Kandong.
	               		boolean jiance_flag= MainActivity.ButtonTag==0 | MainActivity.ButtonTag==1;	
	            			if(jiance_flag){
	                   			
	               				Intent intent = new Intent();   
	                    		intent.setClass(Version.this,Jiance.class); 
	                    		startActivity(intent);
	                   		}else {
	                       		boolean kandong_flag= MainActivity.ButtonTag==2 | MainActivity.ButtonTag==3;	
	                       		if(kandong_flag){
	                       			
	                   				Intent intent = new Intent();   
	                           		Log.i("anjing","kandong");
	                           		intent.setClass(Version.this,Kandong.class); 
	                           		startActivity(intent);
	                       			
	                       		}
	                       	}
				}else{
					// Cleared so grades of a previously chosen textbook don't carry over; grades
					// keep the order in which rows first show them.
					njList.clear();
					String str=data.get(position);
					cursor = database.rawQuery("select 年级 from daoyin WHERE 教材 = ?", new String[]{str});
						while(cursor.moveToNext()){
							String njStr=cursor.getString(cursor.getColumnIndex("年级"));
							if(!njList.contains(njStr))
							njList.add(njStr);
						}
						cursor.close();
					// Set before Sort starts, because Sort's onCreate filters its query by this
					// value.
					VersionStr=data.get(position);
		   			Intent intent = new Intent();   
		    		intent.setClass(Version.this,Sort.class); 
		    		startActivity(intent);	
				}
            }  
	    });  
	}  
	
	public void getData(){    
	    
	    // A missing or unreadable cache file makes readFileData return "", which takes the
	    // database branch.
	    String jcData=readFileData("jcData.txt");
	    if(jcData==""){
			try {
				openSqlitecipher();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			cursor = database.rawQuery("select 教材  from daoyin group by 教材", new String[]{});
			while (cursor.moveToNext()) {
				 String jcStr = cursor.getString(cursor
							.getColumnIndex("教材"));
				data.add(jcStr);
			}
			cursor.close();
			// Closed here; onCreate reopens the database afterwards for the click handler.
			database.close();
				// Appended last so it sits at position data.size()-1, the position the click
				// handler checks.
				data.add("全选");
				String content=new String();
				for (java.util.Iterator<String> it = data.iterator(); it.hasNext();) 
				{ 
				String File_Value = it.next(); 
					// Each entry is followed by "#": [A, B, 全选] becomes "A#B#全选#".
					content=content+File_Value+"#";
				} 
				 writeFileData("jcData.txt", content);

	    }else{
		    // split drops the trailing empty field, so "A#B#全选#" yields three entries again, with
		    // 全选 still last.
		    String [] jData=jcData.split("#");
		    for(int i=0;i<jData.length;i++){
		    	data.add(jData[i]);
		    } 
	    }
	      
	}  
	

	public void writeFileData(String fileName,String message){     
	    try{         
	        // MODE_PRIVATE replaces any earlier content of the file.
	        FileOutputStream fout = openFileOutput(fileName,MODE_PRIVATE);     
	        byte [] bytes = message.getBytes();             
	        fout.write(bytes);          
	        fout.close();         
	        }     
	       catch(Exception e){         
	        e.printStackTrace();        
	       }
	}  
	
	public String readFileData(String fileName){      
	    String res; 
	    try{             
	         FileInputStream fin = openFileInput(fileName);         
	         // Sizes the buffer from available() and fills it with one read call before decoding
	         // as UTF-8.
	         int length = fin.available();           
	         byte [] buffer = new byte[length];         
	         fin.read(buffer);              
	         res = EncodingUtils.getString(buffer, "UTF-8");         
	         fin.close();         
	     }         
	     catch(Exception e){           
	         // Any failure, including a missing file, yields the empty string.
	         res="";
	     }         
	     return res; 
	}  
	/**
	 * Same copy-then-open steps as Sort.openSqlitecipher, on the same database file.
	 */
	public void openSqlitecipher()throws IOException{
		String dbfile=DB_PATH + "/" + "course.db";

		if(!(new File(dbfile).exists()))
		{
			InputStream is=  this.getResources().openRawResource(R.raw.course);

			FileOutputStream fos=new FileOutputStream(dbfile);

			byte[] buffer=new byte[BUFFER_SIZE];

			int count=0;



			while((count=is.read(buffer))>0)
			{
				fos.write(buffer, 0, count);
			}
			fos.close(); 

			is.close();
		} 

		SQLiteDatabase.loadLibs(this);
		database = SQLiteDatabase.openOrCreateDatabase(dbfile,"YOUR_DB_PASSWORD", null);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the database reopened in onCreate.
		database.close();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
		case android.R.id.home:
                // CLEAR_TOP reuses an existing MainActivity in the task and closes the activities
                // above it.
                Intent intent = new Intent(this, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				return true;
			default:
				return super.onOptionsItemSelected(item);
				
			}
		}
}
