/*
 * Lets the user tick chapters of the textbook chosen in Version, grouped under that textbook's 年级
 * values, then collects the matching 标识 ids and opens Jiance or Kandong according to
 * MainActivity.ButtonTag. onCreate opens the encrypted course database, builds one group per entry
 * of Version.njList with de-duplicated chapter children, and hands groupData, childData and the
 * two checkbox-state lists to ExpandBaseAdapter. Child clicks and the select-all button rebuild
 * the static njaList and zsdaList from childCheckBox, and the confirm button's finishSelected
 * turns zsdaList into the query. Results reach the next screen through static fields (exportList,
 * biaoshiStr, SortZsdStr), not intent extras.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class Sort  extends Activity {
	/**
	 * Space-separated 标识 ids from the last query, each followed by a space; written by
	 * finishSelected here and by Version's select-all branch.
	 */
	public static String biaoshiStr;
	/**
	 * Key of the per-group selected flag in the groupCheckBox maps.
	 */
	private static final String G_Checked="G_Checked";
// 组名称
	private static final String G_TEXT="G_TEXT";
// 子标题
	private static final String C_TITLE="C_TITLE";
	/**
	 * Together with G_TEXT, C_TITLE and G_Checked, these are map keys: C_CB holds each child's
	 * checked flag in childCheckBox.
	 */
	private static final String C_TEXT="C_TEXT";
	private static final String C_CB="C_CB";
    /**
     * De-duplicates ids before they are copied into exportList.
     */
    public static Set<String> exportSet;
    private Toast mToast;
	/**
	 * Grades that have at least one checked chapter; rebuilt on every child click and by
	 * finishAllGckeck.
	 */
	public static ArrayList<String> njaList = new ArrayList<String>();
	public static ArrayList<String> ndaList =  new ArrayList<String>();
	public static ArrayList<String> dqaList =  new ArrayList<String>();
	/**
	 * Checked chapter titles in group-then-child order; finishSelected builds its query from this
	 * list.
	 */
	public static ArrayList<String> zsdaList =  new ArrayList<String>();
	
	public static ArrayList<String> exportList =  new ArrayList<String>();
	public static final String PACKAGE_NAME = "com.weltavo.course_study_0117_gzshuxue_bx1";	
	/**
	 * On a device whose data directory is "/data", this gives "/data/data/" followed by the
	 * package name.
	 */
	public static final String DB_PATH = "/data"+ Environment.getDataDirectory().getAbsolutePath()+ "/"+PACKAGE_NAME;
	Cursor cursor;
	SQLiteDatabase database;
	/**
	 * Chunk size used when copying the bundled database resource to disk.
	 */
	private final int BUFFER_SIZE = 40000;	
	public static String FinalResultListStr="";
	public static String SortZsdStr="";
	ExpandableListView exList;
	Set<String> TimuList;
	ExpandBaseAdapter adapter = null ;
    /**
     * One map per group, holding the grade name under G_TEXT; index i matches childData.get(i).
     */
    List<Map<String,String>> groupData = new ArrayList<Map<String,String>>();
// 用来存放所有的子项的标题和内容的列表
    List<List<Map<String,String>>> childData = new ArrayList<List<Map<String,String>>>();
    /**
     * Both checkbox lists are indexed [group][child] to line up with groupData and childData.
     */
    List<Map<String, Boolean>> groupCheckBox = new ArrayList<Map<String, Boolean>>();
    List<List<Map<String,Boolean>>> childCheckBox = new ArrayList<List<Map<String,Boolean>>>();
    
	String CheckedItem="";
	/**
	 * Per-group expanded flag (1 expanded, 0 collapsed); every group starts at 1 to match the
	 * expandGroup loop below.
	 */
	ArrayList<Integer> groupState=new ArrayList<Integer>();
	public static String SortStr;
	String SortNjStr="";
	String SortDqStr="";
	String SortNdStr="";
	
	@SuppressWarnings("deprecation")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sort);
		ActionBar actionBar=getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);	
		String SortTitleStr="选择知识点";
		// ButtonTag values 0 to 3 each pick a title; any other value keeps the layout's default
		// title.
		if(MainActivity.ButtonTag==0){actionBar.setTitle("检测－准确率 >"+Version.VersionStr+" >"+SortTitleStr);}
		else if(MainActivity.ButtonTag==1){actionBar.setTitle("检测－做题速度 >"+ Version.VersionStr+" >"+SortTitleStr);}
		else if(MainActivity.ButtonTag==2){actionBar.setTitle("检测－看懂率 >"+Version.VersionStr+" >"+SortTitleStr);}
		else if(MainActivity.ButtonTag==3){actionBar.setTitle("检测－看懂速度 >"+Version.VersionStr+" >"+SortTitleStr);}
		// Locks the screen to portrait, switching only when it is not already set.
		if (getRequestedOrientation() !=ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}
		Button sureSelectedBtn = (Button)findViewById(R.id.sureBtn);
		Button allSelectedBtn = (Button)findViewById(R.id.selectAllBtn);
		sureSelectedBtn.setOnClickListener(click_sureBtn);
		allSelectedBtn.setOnClickListener(click_allBtn);
		TimuList = new HashSet<String>();
		// exportList and exportSet are static, so each new screen replaces what an earlier
		// instance left behind.
		exportList =  new ArrayList<String>();
		exportSet = new HashSet<String>();
		
		// The database must be open before the group loop below queries it; an IOException from
		// the copy is only printed.
		try {
			openSqlitecipher();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
    	// Each group repeats the textbook query and keeps rows whose 年级 equals this group's name,
    	// so N groups mean N passes over the same rows.
    	for(int i=0;i<Version.njList.size();i++){
    		groupState.add(1);
    		Map<String,String> curGroupMap = new HashMap<String,String>();
    		groupData.add(curGroupMap);
    		curGroupMap.put(G_TEXT, Version.njList.get(i));
    		
    		List<Map<String,String>> children = new ArrayList<Map<String,String>>();
    		cursor = database.rawQuery("select * from daoyin WHERE 教材 = ?", new String[]{Version.VersionStr});
    		while(cursor.moveToNext()){
    			String njStr = cursor.getString(cursor.getColumnIndex("年级"));
    			if(njStr.equals(Version.njList.get(i))){
    				String ChapterStr = cursor.getString(cursor.getColumnIndex("章"));
	    			Map<String,String> curChildMap = new HashMap<String,String>();
	    			curChildMap.put(C_TITLE,ChapterStr);
	    			// contains compares maps by content, so two rows with the same 章 under one
	    			// grade yield a single child.
	    			if(!children.contains(curChildMap)){
	    				children.add(curChildMap);  
	    			}
    			}
    		}
    		cursor.close();
    		childData.add(children);
    	}
		// 预先为子项分配固定数量的复选框状态
		for(int i = 0; i < 300; i++){
			// Pre-sized to 300 groups of 300 children each, so adapter indices must stay below 300
			// in both dimensions.
			List<Map<String, Boolean>> childCB = new ArrayList<Map<String, Boolean>>(); 
			for(int j = 0; j < 300;j++){
				Map<String, Boolean> curCB = new HashMap<String, Boolean>();
				childCB.add(curCB);
				curCB.put(C_CB, false);
			}
			childCheckBox.add(childCB);
		}
		adapter = new ExpandBaseAdapter(this, groupData, childData, groupCheckBox, childCheckBox); 
		exList = (ExpandableListView) findViewById(R.id.expandableListView1);
		exList.setAdapter(adapter); //添加内容为多选的ExpandBaseAdapter
// 隐藏分组指示图标
    	exList.setGroupIndicator(null);
    	int groupCount = adapter.getGroupCount();
		for (int i = 0; i < groupCount; i++) {
		    // Opens every group at start, matching the initial groupState of 1.
		    exList.expandGroup(i);
		}
		exList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener(){

			@Override
			public boolean onGroupClick(ExpandableListView parent, View view,
					int groupPosition, long id) {
    			// Mirrors the collapse/expand in groupState; returning false lets the list run its
    			// default toggle.
    			if(groupState.get(groupPosition)==1){
    				groupState.set(groupPosition, 0);
    			}else{
    				groupState.set(groupPosition, 1);
    			}
    			
    			return false;
			}
			
		});
		exList.setOnChildClickListener(new ExpandableListView.OnChildClickListener(){
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// Toggles the visible checkbox, then flips the stored flag so a redraw shows the
				// same state.
				CheckBox checkBox = (CheckBox) v
						.findViewById(R.id.multiple_checkbox);
				checkBox.toggle(); // 在这改变CheckBox的选择状态
						// Every stored flag starts as false, so unboxing the Boolean here never
						// sees null.
						if (childCheckBox.get(groupPosition).get(childPosition)
								.get(C_CB)==true)
							childCheckBox.get(groupPosition).get(childPosition)
									.put(C_CB, false);
						else
							childCheckBox.get(groupPosition).get(childPosition)
									.put(C_CB, true);

						// The selection is rebuilt from scratch each click. Example: only chapter
						// A ticked in group G1 gives CheckedItem "G1:A " and zsdaList [A].
						CheckedItem = "";
						njaList = new ArrayList<String>(); 
						ndaList = new ArrayList<String>(); 
						dqaList = new ArrayList<String>(); 
						zsdaList = new ArrayList<String>(); 
//					 需要统计以每个group为查询条件的child中被选中的CheckBox，因此需要两个for循环
						for (int i = 0; i < adapter.getGroupCount(); i++) {
							for (int j = 0; j < adapter.getChildrenCount(i); j++) {
								if (childCheckBox.get(i).get(j).get(C_CB)==true) {
									CheckedItem = CheckedItem
											+ groupData.get(i).get(G_TEXT)
											+ ":"
											+ childData.get(i).get(j)
													.get(C_TITLE) + " ";
										
											if(!njaList.contains(groupData.get(i).get(G_TEXT)))
												njaList.add(groupData.get(i).get(G_TEXT));
											
											// No duplicate check here, so one chapter title ticked
											// under two grades appears twice in zsdaList.
											zsdaList.add(childData.get(i).get(j).get(C_TITLE));
									
								}
							}
						}
						// Re-expands the groups the user left open; groups were built from
						// Version.njList, so its size equals the group count.
						for(int i=0;i<Version.njList.size();i++){
							if(groupState.get(i)==1){
								exList.expandGroup(i);
		    				}
		    			}
						// Any ticked chapter makes CheckedItem at least "x:y ", longer than one
						// character.
						if(CheckedItem.length()>1)
							showToast(CheckedItem);
						else 
							showToast("请选择");
						return false;
			}
		});		
		
	}
	/**
	 * Confirm button: runs the query and moves on to the test screen.
	 */
	public View.OnClickListener click_sureBtn = new View.OnClickListener() {        
        @Override        
        public void onClick(View v) {   
			finishSelected();
            }    
    };
    
    /**
     * Select-all button: flips every group between all ticked and all cleared.
     */
    public View.OnClickListener click_allBtn = new View.OnClickListener() {        
        @Override        
        public void onClick(View v) {   
			finishAllGckeck();
            }    
    };
    /**
     * Reuses one Toast so a new message replaces the shown one instead of queueing behind it.
     */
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
	 * Copies the bundled raw database to DB_PATH/course.db, then loads the SQLCipher native
	 * libraries and opens the file with its key; loadLibs must run before the open call.
	 */
	public void openSqlitecipher()throws IOException{
		String dbfile=DB_PATH + "/" + "course.db";

		// Copies only when the file is missing, so an existing database file is never overwritten.
		if(!(new File(dbfile).exists()))
		{
			InputStream is=  this.getResources().openRawResource(R.raw.course);

			FileOutputStream fos=new FileOutputStream(dbfile);

			byte[] buffer=new byte[BUFFER_SIZE];

			int count=0;



			// read returns -1 at end of stream, which ends the loop.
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
	/**
	 * Builds one "章 = ?" placeholder per selected chapter, joined by "or", within the textbook
	 * chosen in Version. For two chapters the query becomes
	 * " select  标识 from daoyin  where 教材 = ? and ( 章 = ?  or 章 = ? )".
	 */
	public void finishSelected(){

                	// Clears results from a previous confirm so only this query's ids remain.
                	exportSet.clear();
    				exportList =  new ArrayList<String>();
    				List<String> argList = new ArrayList<String>();
    				String sql=" select  标识 from daoyin  where 教材 = ? and (";
    				
    				String sqlString=null;
    				
    				// With nothing selected the query is skipped and exportList stays empty, so
    				// the second toast below replaces the first.
    				if(zsdaList.size()>0){
    					// The textbook comes first, then one argument per chapter, matching the
    					// placeholder order in the SQL.
    					argList.add(Version.VersionStr);
    					for(String str:zsdaList){
    						argList.add(str);
        					if(sqlString==null){
        						sqlString=" 章 = ? ";
        					}else{
        						sqlString=sqlString+" or "+"章 = ? ";
        					}
        				}
    					
    					sql=sql+sqlString+")";
    					System.out.println("link="+sql);
        				String[] args = argList.toArray(new String[argList.size()]);
        				
        				cursor = database.rawQuery(sql, args);
        				System.out.println("query+="+cursor.getCount());
      					// Reset once, so after the loop biaoshiStr holds every row's id.
      					biaoshiStr="";
      					while (cursor.moveToNext()) {
      						 String ZsdStr = cursor.getString(cursor
      									.getColumnIndex("标识"));
      						Log.i("aaa", "aaab="+ZsdStr);

      							// The set keeps one copy of each id, while biaoshiStr below keeps
      							// every row.
      							if(!exportSet.contains( ZsdStr))
      								exportSet.add(ZsdStr);
      							
      							biaoshiStr=biaoshiStr+ZsdStr+" ";

      					}
      					cursor.close();
      					// exportList takes the set's iteration order, not the query's row order.
      					exportList = new ArrayList<String>(exportSet);
    					
    				}else{
    					showToast("请选择");
    				}
    				if(exportList.isEmpty()){
    					showToast("请选择！");
    				}else{
    					// Chapters are prepended, so [A, B] gives "B A ". A "全选" entry resets it
    					// to "所有知识点", and later chapters are prepended to that: [全选, C] gives "C
    					// 所有知识点".
    					SortZsdStr="";
    					if(zsdaList.size()>0){
    					for(String str:zsdaList){
    						if(!str.equals("全选"))
    						SortZsdStr=str+" "+SortZsdStr;
    						else
    							SortZsdStr="所有知识点";
        				}
    					}
    				
               		// ButtonTag 0 or 1 opens Jiance, 2 or 3 opens Kandong; any other value starts
               		// nothing.
               		boolean jiance_flag= MainActivity.ButtonTag==0 | MainActivity.ButtonTag==1;	
        			if(jiance_flag){
               			
           				Intent intent = new Intent();   
                		intent.setClass(Sort.this,Jiance.class); 
                		startActivity(intent);
               		}else {
                   		boolean kandong_flag= MainActivity.ButtonTag==2 | MainActivity.ButtonTag==3;	
                   		if(kandong_flag){
                   			
               				Intent intent = new Intent();   
                       		Log.i("anjing","kandong");
                       		intent.setClass(Sort.this,Kandong.class); 
                       		startActivity(intent);
                   			
                   		}
                   		}
    				}
    				
                
                }
                /**
                 * Expects groupCheckBox to hold a map with G_Checked for each grade index; each
                 * group's flag is flipped and all its child flags are set to the new value.
                 */
                public void finishAllGckeck(){
	            	for(int i=0;i<Version.njList.size();i++){
	            		if(groupCheckBox.get(i).get(G_Checked)==true){
	            			groupCheckBox.get(i).put(G_Checked, false);
		            		// Sets all 300 preallocated slots, though only indices below
		            		// getChildrenCount are read afterwards.
		            		for(int k=0;k<childCheckBox.get(i).size();k++){
		            			childCheckBox.get(i).get(k).put(C_CB, false);
		            		}
	            		}else{
	            			groupCheckBox.get(i).put(G_Checked, true);
		            		for(int k=0;k<childCheckBox.get(i).size();k++){
		            			childCheckBox.get(i).get(k).put(C_CB, true);
		            		}
	            		}
	            	}
            		// Redraws the list so the checkboxes show the new flags.
            		adapter.notifyDataSetChanged();
            		zsdaList.clear();
            		njaList.clear();
					for (int i = 0; i < adapter.getGroupCount(); i++) {//年级
						for (int j = 0; j < adapter.getChildrenCount(i); j++) {//知识点
							if (childCheckBox.get(i).get(j).get(C_CB)==true) {
									if(!njaList.contains(groupData.get(i).get(G_TEXT)))
										njaList.add(groupData.get(i).get(G_TEXT));
									// Unlike the child-click path, this rebuild skips duplicate
									// chapter titles.
									if(!zsdaList.contains(childData.get(i).get(j).get(C_TITLE)))
										zsdaList.add(childData.get(i).get(j).get(C_TITLE));
							}
						}
					}
                }

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes the database opened in onCreate.
		database.close();
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main,menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
		// The home arrow finishes this screen, returning to whatever started it.
		case android.R.id.home:
        		finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);	
			}
		}
}
