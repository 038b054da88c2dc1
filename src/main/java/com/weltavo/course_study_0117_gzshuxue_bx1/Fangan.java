/*
 * Lists the study plans of one level. For each file under the assets folder fangan/<level>, it
 * reads the whole page, shows the text between its title tags as a row, and keeps the file's asset
 * path at the same index. A tap copies that path into a static field and then starts ReadFangan,
 * which reads the field, so the field has to be set before the start.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Lists the study-plan pages of the level in MainActivity.level (3 入门, 2 中级, 1 高级), kept as
 * assets/fangan/<level>/ and listed by their titles. Tapping one stores its asset path in
 * getPathString, which ReadFangan then shows.
 */
public class Fangan extends Activity {
	/**
	 * Shared with ReadFangan. Only the row click writes it, and it keeps the last tapped path
	 * until the next tap.
	 */
	public static String getPathString = "";
	/**
	 * Row titles in the order they were read. Index i here matches index i in paths.
	 */
	List<String> data = new ArrayList<String>();
	List<String> paths = new ArrayList<String>();

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fangan);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		// For example, level 3 gives the folder fangan/3.
		String folder = "fangan/" + MainActivity.level;
		try {
			for (String name : getAssets().list(folder)) {
				InputStream in = getAssets().open(folder + "/" + name);
				// The \A delimiter matches only at the start of the input, so the single token
				// returned is the whole file.
				String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
				in.close();
				paths.add(folder + "/" + name);
				// 7 is the length of "<title>", so the substring starts just after the opening
				// tag. A page titled 入门方案一：打好基础 yields exactly that text.
				data.add(page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>")));
			}
		} catch (IOException e) {
			// An I/O failure ends the loop; files read before it stay in the list.
			e.printStackTrace();
		}
		ListView listview = (ListView) findViewById(R.id.listView_list);
		listview.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, data));
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The path is stored before startActivity so that ReadFangan finds it when it is
				// created.
				getPathString = paths.get(position);
				Intent intent = new Intent();
				intent.setClass(Fangan.this, ReadFangan.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
