/*
 * Home screen that sends the user to the test, plan, results or website screens, and locks itself
 * to sensor portrait. It records the user's pick in the public static fields ButtonTag and level
 * before starting the next activity, so the pick is in place when that screen starts.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class MainActivity extends Activity {
	
	Button jc_zql,jc_ztsd,jc_kdl,jc_kdsd;
	Button resultBtn;
	Button fangan;
	/**
	 * Static, so the values live for the whole process rather than per instance; both start at 100
	 * until a handler or onCreate sets them.
	 */
	public static int ButtonTag = 100;
	public static int level = 100;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Requests portrait only when a different orientation is requested, avoiding a redundant
		// call on each creation.
		if(getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT); 
		}
		jc_zql = (Button) findViewById(R.id.jc_zql);
		jc_ztsd = (Button) findViewById(R.id.jc_ztsd);
		jc_kdl = (Button) findViewById(R.id.jc_kd);
		jc_kdsd = (Button) findViewById(R.id.jc_kdsd);
		resultBtn = (Button) findViewById(R.id.resultBtn);
		fangan = (Button) findViewById(R.id.fangan);
		Button guanwangBtn = (Button) findViewById(R.id.guanwangBtn);
		guanwangBtn.setOnClickListener(Click_guanwang);
		resultBtn.setOnClickListener(onclickresult);
		jc_zql.setOnClickListener(onclickjiance);
		jc_ztsd.setOnClickListener(onclickjiance);
		jc_kdl.setOnClickListener(onclickjiance);
		jc_kdsd.setOnClickListener(onclickjiance);
		fangan.setOnClickListener(onclickfangan);
		
		// Every creation of this screen resets ButtonTag to 9, so a tag chosen earlier does not
		// survive a pass through onCreate.
		ButtonTag = 9;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_activity, menu);
		return super.onCreateOptionsMenu(menu);
	}
	public View.OnClickListener onclickjiance = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// All four test buttons share this listener and are told apart by view id, giving tags
			// 0 to 3; an unknown id leaves ButtonTag as it was but still opens Version.
			switch(v.getId()){
			case R.id.jc_zql:ButtonTag = 0;
			break;
			case R.id.jc_ztsd:ButtonTag = 1;
			break;
			case R.id.jc_kd:ButtonTag = 2;
			break;
			case R.id.jc_kdsd:ButtonTag = 3;
			break;
			default:break;
			}
			Intent intent = new Intent();
			intent.setClass(MainActivity.this,Version.class);
			startActivity(intent);
		}
	};
	public View.OnClickListener onclickfangan = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String[] array = {"入门","中级","高级"};
			Dialog alertDialog = new AlertDialog.Builder(MainActivity.this).setTitle("").setIcon(R.drawable.icon).setItems(array, new DialogInterface.OnClickListener(){


				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Menu order is reversed into level: the first item gives 3 and the third
					// gives 1; with three items, which runs from 0 to 2.
					switch(which){
					case 0:level = 3;
					break;
					case 1:level = 2;
					break;
					case 2:level = 1;
					break;
					default:break;
					}
					Intent intent = new Intent();
					intent.setClass(MainActivity.this,Fangan.class);
					startActivity(intent);
				}
				
			}).create();
			alertDialog.show();
					}
	};
	public View.OnClickListener onclickresult = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			intent.setClass(MainActivity.this, ResultList.class);
			startActivity(intent);
		}
	};
	public View.OnClickListener Click_guanwang = new View.OnClickListener() {

		@Override
		public void onClick(View arg0) {
			Intent it = new Intent(Intent.ACTION_VIEW);
			it.setData(Uri.parse("http://www.coursesite.example"));
			// Wraps the view intent so the user picks an app each time; a null title leaves the
			// chooser with its default title.
			it = Intent.createChooser(it, null);
			startActivity(it);
			
		}
	};
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}
