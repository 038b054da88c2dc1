/*
 * Shows one stored test record from ResultList.detailmap: the header gets the record's time, test
 * item and knowledge point, and data() turns four metric entries plus a combined-plan entry into
 * five ListView rows. Tapping an untested metric opens a dialog that reopens its test (Jiance for
 * rows 0–1, Kandong for rows 2–3). Tapping a tested metric, or the combined row once all four are
 * done, copies the four plan strings into static fields, starts ResultDetail_Viewpager and
 * finishes this screen. data() must run before the adapter is set, and state passes between
 * screens only through static fields.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResultListDetail extends Activity {
	
	TextView timeT;
	TextView jcText;
	TextView zsdT;
	
	/**
	 * Rebuilt by every data() call in a fixed order: 0 accuracy, 1 speed, 2 comprehension rate, 3
	 * comprehension speed, 4 combined plan; the click handler reads plans by these indexes.
	 */
	public static ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();  //记录每个方案里面的四个指标
	/**
	 * Holds the tapped row position for the dialog's button listener; the initial 10 matches
	 * neither branch there.
	 */
	public static int tag=10;
	/**
	 * These four hold plan text copied just before ResultDetail_Viewpager is started; an untested
	 * metric contributes "未检测".
	 */
	public static String zqlfangAnStr="";
	public static String ztsdfangAnStr="";
	public static String kdlfangAnStr="";
	public static String kdsdfangAnStr="";
	
	ListView zhibListview;
	SimpleAdapter listItemAdapter;
	List<String> data = new ArrayList<String>();
	
	/**
	 * getActionBar exists only from API 11 (Honeycomb), hence the annotation.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
	     super.onCreate(savedInstanceState); 
	     setContentView(R.layout.resultlistdetail);
	     ActionBar actionBar = getActionBar();  //获取ActionBar
         actionBar.setDisplayHomeAsUpEnabled(true);  //返回按钮显示开启
         actionBar.setTitle("检测结果");  //设置标题
	     zsdT = (TextView)findViewById(R.id.zsdtext);  //知识点
		 timeT = (TextView)findViewById(R.id.timeText); //时间
		 jcText = (TextView)findViewById(R.id.JCText);  //检测项目
		 
		 // Must run before setAdapter below, because data() is what creates listItemAdapter.
		 data(); //调用数据配置方法
		 /***为知识点，时间，检测项目赋值***/
		 String[] ss = ((String) ResultList.detailmap.get("ItemText")).split(" ", 2);
		 timeT.setText((String) ResultList.detailmap.get("ItemTime"));
		 jcText.setText(ss[0]);
		 zsdT.setText(ss[1]);
		 zhibListview = (ListView)findViewById(R.id.zhibiaolistView);  //获取指标列表
		 zhibListview.setAdapter(listItemAdapter);  //将适配器配置到listView上
		 
		 zhibListview.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position,
					long id) {
				// Branches on the text shown in the row's rate column, not on the position.
				if(listItem.get(position).get("ItemRate").equals("未检测")){
					UndoDialog(position);
				}		
				else if(listItem.get(position).get("ItemRate").equals("查看方案"))
				{
					// Fixed indexes rely on data()'s order; untested rows store "未检测" under their
					// plan key, so none of these reads is null.
					zqlfangAnStr = (String) listItem.get(0).get("zqlFangAn");
					ztsdfangAnStr = (String) listItem.get(1).get("ztsdFangAn");
					kdlfangAnStr = (String) listItem.get(2).get("kdlFangAn");
					kdsdfangAnStr = (String) listItem.get(3).get("kdsdFangAn");
					Intent intent = new Intent();
					intent.setClass(ResultListDetail.this, ResultDetail_Viewpager.class);
					startActivity(intent);
					ResultListDetail.this.finish();
				}
				else if(!listItem.get(position).get("ItemRate").equals("请先完成以上四项因素的检测"))
				{		
					zqlfangAnStr = (String) listItem.get(0).get("zqlFangAn");
					ztsdfangAnStr = (String) listItem.get(1).get("ztsdFangAn");
					kdlfangAnStr = (String) listItem.get(2).get("kdlFangAn");
					kdsdfangAnStr = (String) listItem.get(3).get("kdsdFangAn");
					
					Intent intent = new Intent();
					intent.setClass(ResultListDetail.this, ResultDetail_Viewpager.class);
					startActivity(intent);
					ResultListDetail.this.finish();
				}
			}
		 });
	}
	
    public void UndoDialog(int i)  //如果未检测给予对话框提示
    {
    	// Stored before the dialog is built because the listener runs later and reads this field.
    	tag=i;
    	Dialog alertDialog = new AlertDialog.Builder(ResultListDetail.this)
		.setTitle("还未检测此项，是否检测？")
		.setIcon(R.drawable.icon)
		.setPositiveButton("确定", new DialogInterface.OnClickListener()
		{				
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The previous list object is emptied, then the field is pointed at this record's
				// "biaoshi" list before the test screen starts.
				Sort.exportList.clear();
				Sort.exportList = (ArrayList) ResultList.detailmap.get("biaoshi");
				MainActivity.ButtonTag = 5;  // a retest updates this row, whatever test button was pressed before
				// Rows 0 and 1 (accuracy, speed) reopen Jiance; rows 2 and 3 reopen Kandong; row 4
				// never arrives here since its rate is never "未检测".
				if(tag==0||tag==1) 
				{
					Intent intent = new Intent();
					intent.setClass(ResultListDetail.this, Jiance.class);
					startActivity(intent);
					ResultListDetail.this.finish();
				}
				else if(tag==2||tag==3)
				{
					Intent intent = new Intent();
					intent.setClass(ResultListDetail.this, Kandong.class);
					startActivity(intent);
					ResultListDetail.this.finish();
				}
			}
		})
		.create();
		alertDialog.show();
    }
    
    /**
     * Each metric value in detailmap is "rate*plan"; a null value yields a row with "未检测" as both
     * rate and plan.
     */
    public void data(){ //数据配置方法
    	/***基于SimpleAdapter的数据准备***/
    	
    	listItem = new ArrayList<HashMap<String, Object>>();  //创建listItem对象
    	if(ResultList.detailmap.get("zqlDetail")!=null)  //如果准确率不为空
    	{
    		HashMap<String, Object> map = new HashMap<String, Object>();
    		String OrinStr = (String)ResultList.detailmap.get("zqlDetail");  //拿出来准确率+方案
    		// Splits at the first '*': "85*review" gives rate "85" and plan "review"; a string
    		// without '*' makes indexOf return -1 and substring throw.
    		String subStrRate = OrinStr.substring(0, OrinStr.indexOf("*"));  //处理准确率
    		String fangAnStr = OrinStr.substring(OrinStr.indexOf("*")+1);  //处理方案
    		map.put("zqlFangAn", fangAnStr);
    		map.put("ItemTitle", "准确率"); 
    		map.put("ItemRate", subStrRate);
    		listItem.add(map); //添加到listItem
    	}
    	else   	//未检测
    	{   		
    		HashMap<String, Object> map = new HashMap<String, Object>();  //HashMap对象
    		map.put("zqlFangAn","未检测");  //方案
    		map.put("ItemTitle", "准确率");  //指标
    		map.put("ItemRate", "未检测");  //指标检测情况
    		listItem.add(map);  //添加到listItem
    	}
    	
    	if(ResultList.detailmap.get("ztsdDetail")!=null)  //如果做题速度不为空
    	{
    		HashMap<String, Object> map = new HashMap<String, Object>();
    		String OrinStr = (String)ResultList.detailmap.get("ztsdDetail");  //拿出来做题速度+方案
    		String subStrRate = OrinStr.substring(0, OrinStr.indexOf("*"));  //处理做题速度
    		String fangAnStr = OrinStr.substring(OrinStr.indexOf("*")+1);  //处理方案
    		map.put("ztsdFangAn", fangAnStr);
    		map.put("ItemTitle", "做题速度");  
    		map.put("ItemRate", subStrRate); 
    		listItem.add(map); //添加到listItem
    	}
    	else   	//未检测
    	{   		
    		HashMap<String, Object> map = new HashMap<String, Object>();  //HashMap对象
    		map.put("ItemTitle", "做题速度");  //指标
    		map.put("ItemRate", "未检测");  //指标检测情况
    		map.put("ztsdFangAn","未检测");  //方案
    		listItem.add(map);  //添加到listItem
    	}
    	
    	if(ResultList.detailmap.get("kdlDetail")!=null)
    	{
    		HashMap<String, Object> map = new HashMap<String, Object>();
    		String OrinStr = (String)ResultList.detailmap.get("kdlDetail");  //拿出来看懂率+方案
    		String subStrRate = OrinStr.substring(0, OrinStr.indexOf("*"));  //处理看懂率
    		String fangAnStr = OrinStr.substring(OrinStr.indexOf("*")+1);  //处理方案
    		map.put("kdlFangAn", fangAnStr);
    		map.put("ItemTitle", "看懂率");  
    		map.put("ItemRate", subStrRate); 
    		listItem.add(map); //添加到listItem
    	}
    	else
    	{
    		HashMap<String, Object> map = new HashMap<String, Object>();  //HashMap对象
    		map.put("ItemTitle", "看懂率");  //指标
    		map.put("ItemRate", "未检测");  //指标检测情况
    		map.put("kdlFangAn","未检测");  //方案
    		listItem.add(map);  //添加到listItem
    	}
    	
    	if(ResultList.detailmap.get("kdsdDetail")!=null)
    	{
    		HashMap<String, Object> map = new HashMap<String, Object>();
    		String OrinStr = (String)ResultList.detailmap.get("kdsdDetail");  //拿出来看懂速度+方案
    		String subStrRate = OrinStr.substring(0, OrinStr.indexOf("*"));  //处理看懂速度
    		String fangAnStr = OrinStr.substring(OrinStr.indexOf("*")+1);  //处理方案
    		map.put("kdsdFangAn", fangAnStr); 
    		map.put("ItemTitle", "看懂速度");  
    		map.put("ItemRate", subStrRate); 
    		listItem.add(map); //添加到listItem
    	}
    	else
    	{
    		HashMap<String, Object> map = new HashMap<String, Object>();  //HashMap对象
    		map.put("ItemTitle", "看懂速度");  //指标
    		map.put("ItemRate", "未检测");  //指标检测情况
    		map.put("kdsdFangAn", "未检测");
    		listItem.add(map);  //添加到listItem
    	}
    	// equals(true) compares against autoboxed Boolean.TRUE, so only a stored Boolean true
    	// matches; a missing key throws NullPointerException.
    	if(ResultList.detailmap.get("TestedAll").equals(true))  //是否四项因素都已经检测
    	{
    		HashMap<String, Object> map = new HashMap<String, Object>();
    		map.put("ItemTitle", "综合方案"); 
    		map.put("ItemRate", "查看方案");
    		listItem.add(map);
    	}
    	else
    	{
    		HashMap<String, Object> map = new HashMap<String, Object>();  //HashMap对象
    		map.put("ItemTitle", "综合方案");
    		map.put("ItemRate", "请先完成以上四项因素的检测");
    		listItem.add(map);
    	}
    	
    	/***生成适配器的Item和动态数组对应的元素***/
    	listItemAdapter = new SimpleAdapter(ResultListDetail.this,
    										listItem,//数据源
    										R.layout.resultlistdetail_item,  //ListItem的XML实现
    	                                    //动态数组中与各子项对应的键
    	                                    new String[] {"ItemTitle","ItemRate"},
    	                                      //ListItem的XML文件里面的两个TextView ID
    	                                    new int[] {R.id.titleText,R.id.rateText}
    	                                   );	
    }
	
	//通过intent分享方案到邮箱
    public int sendMailByIntent()
    {
        // Builds a plain-text ACTION_SEND whose body is ResultList.quesPathStr, then lets the user
        // choose an app through a chooser; it returns 1 in every case.
        String []reciver = new String[]{""};
        String mySbuject = "检测结果";
        String myCc = "cc";
        String mybody = ResultList.quesPathStr;
        Intent myIntent = new Intent(android.content.Intent.ACTION_SEND);
        myIntent.setType("text/plain");
        myIntent.putExtra(android.content.Intent.EXTRA_EMAIL, reciver);
        myIntent.putExtra(android.content.Intent.EXTRA_CC, myCc);
        myIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mySbuject);
        myIntent.putExtra(android.content.Intent.EXTRA_TEXT, mybody);
        startActivity(Intent.createChooser(myIntent, "mail test"));
        return 1;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
    	// True after handling the home button; any other item returns whatever the superclass
    	// decides.
    	boolean flag = true;
    	switch(item.getItemId())
    	{
    	 case android.R.id.home:   //返回按钮
             // The up button simply closes this screen rather than starting a parent activity.
             finish();
             break;
    	default:
    		flag=super.onOptionsItemSelected(item);
    		break;
    	}
		return flag;
    }
}
