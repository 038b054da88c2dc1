/*
 * Shows a bundled HTML asset in a WebView, with an Up button in the action bar, and keeps the
 * screen in sensor-driven portrait. The asset path comes from the static Fangan.getPathString, so
 * it must be set before this activity is created.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

public class ReadFangan extends Activity {

	
	WebView myWebView;

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.readfangan);
		
		ActionBar actionbar = getActionBar();
		actionbar.setDisplayHomeAsUpEnabled(true);
		
		
		myWebView = (WebView)findViewById(R.id.webView1);
		// The path is resolved under the app's assets folder, so getPathString must be relative to
		// that folder.
		myWebView.loadUrl("file:///android_asset/" + Fangan.getPathString);
		
	}
	
	@Override
	protected void onResume() {
		// The orientation is requested only when it differs, so a resume doesn't re-issue the same
		// request.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {  
	        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);  
	    }  
		super.onResume();
	}

	public void LoadHtml(String htmlUrl) {
		
		myWebView.loadUrl("file:///android_asset/" + Fangan.getPathString );
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		   boolean flag = false;
		   switch (item.getItemId()) {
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
