/*
 * Shows five advice screens as swipeable pages under a row of tab labels. onCreate starts each
 * screen through the group's local activity manager under its simple class name, keeps its decor
 * view in pages and wires label i to page i. The adapter is set only after that loop, so getCount
 * already sees all five pages. The adapter adds and removes these same views rather than building
 * new ones.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Five tab labels over a ViewPager whose pages are the advice screens Fragment_A to Fragment_E
 * (accuracy, speed, comprehension, comprehension speed, combined advice). The group's
 * LocalActivityManager starts each of them, and its decor view is the page.
 */
public class ResultDetail_Viewpager extends ActivityGroup {
	ViewPager viewPager;
	final List<View> pages = new ArrayList<View>();

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resultdetail_pager);
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle("检测结果");
		viewPager = (ViewPager) findViewById(R.id.viewpage);
		// screens and labels are parallel arrays: the i-th label shows the i-th screen, so both
		// must keep the same order and length.
		Class<?>[] screens = { Fragment_A.class, Fragment_B.class, Fragment_C.class, Fragment_D.class, Fragment_E.class };
		int[] labels = { R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5 };
		for (int i = 0; i < screens.length; i++) {
			Intent intent = new Intent(this, screens[i]);
			// The id is the simple class name, which is how callers such as the tests get a page's
			// activity back, e.g. "Fragment_A".
			pages.add(getLocalActivityManager().startActivity(screens[i].getSimpleName(), intent).getDecorView());
			// A final copy of i for the listener. For example, the fifth label moves the pager to
			// page 4.
			final int page = i;
			findViewById(labels[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(page);
				}
			});
		}
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the view itself as the page key, so the key and the view
				// are compared by identity.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removing the view lets it be added again when the pager comes back to that page,
				// because a view can have only one parent.
				container.removeView((View) object);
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
