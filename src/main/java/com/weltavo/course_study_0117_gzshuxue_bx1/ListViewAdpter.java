/*
 * Adapts a list of result rows, each a HashMap, to list item views. Every row shows its time and
 * colours four rate cells by boolean flags stored under the cells' keys. getView reuses recycled
 * views through a ListItemView holder kept in the view tag, so findViewById runs only when a new
 * row view is inflated.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListViewAdpter extends BaseAdapter{
	private LayoutInflater listContainer;
	private List<HashMap<String,Object>> listItems;
	/**
	 * Holder cached in each inflated row view's tag so that a reused view skips the five lookups.
	 */
	public final class ListItemView{
		public TextView ItemText;
		public TextView zqlText;
		public TextView ztsdText;
		public TextView kdlText;
		public TextView kdsdText;
		public TextView ItemTime;
	}
	private Context context;
	/**
	 * Keeps the caller's list itself rather than a copy, so getCount and getView see later changes
	 * to it.
	 */
	public ListViewAdpter(Context context,ArrayList<HashMap<String,Object>> datalist){
		this.context = context;
		listContainer = LayoutInflater.from(context);
		listItems = datalist;
	}
	@Override
	public int getCount() {

		return listItems.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView listItemView=null;	
		if(convertView==null){
			listItemView = new ListItemView();
			// Inflated only when the ListView offers no recycled view; the tag set below is what
			// the else branch casts back, so the two must stay in step.
			convertView = listContainer.inflate(R.layout.resultlist_item_1, null);
			listItemView.zqlText = (TextView) convertView.findViewById(R.id.zqltext);
			listItemView.ztsdText = (TextView) convertView.findViewById(R.id.ztsdtext);
			listItemView.kdlText = (TextView) convertView.findViewById(R.id.kdltext);
			listItemView.kdsdText = (TextView) convertView.findViewById(R.id.kdsdtext);
			listItemView.ItemTime = (TextView) convertView.findViewById(R.id.ItemTime);
			convertView.setTag(listItemView);
		}else{
			listItemView = (ListItemView) convertView.getTag();
		}
		
		// Flagged rates are highlighted, the others shown grey
		if(listItems.get(position).get("zqltext").equals(true)){
			// Each flag key must exist, or get returns null and equals throws; only a Boolean true
			// selects the red tint, so a String "true" shows grey.
			listItemView.zqlText.setBackgroundColor(Color.parseColor("#ff6347"));
		}else{
			listItemView.zqlText.setBackgroundColor(Color.LTGRAY);
		}
		if(listItems.get(position).get("ztsdtext").equals(true)){
			listItemView.ztsdText.setBackgroundColor(Color.parseColor("#ff6347"));
		}else{
			listItemView.ztsdText.setBackgroundColor(Color.LTGRAY);
		}
		if(listItems.get(position).get("kdltext").equals(true)){
			listItemView.kdlText.setBackgroundColor(Color.parseColor("#ff6347"));
		}else{
			listItemView.kdlText.setBackgroundColor(Color.LTGRAY);
		}
		if(listItems.get(position).get("kdsdtext").equals(true)){
			listItemView.kdsdText.setBackgroundColor(Color.parseColor("#ff6347"));
		}else{
			listItemView.kdsdText.setBackgroundColor(Color.LTGRAY);
		}
		listItemView.ItemTime.setText((String)listItems.get(position).get("ItemTime"));
		return convertView;
	}

}
