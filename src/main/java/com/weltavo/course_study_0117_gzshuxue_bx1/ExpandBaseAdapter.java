/*
 * Backs a two-level expandable list in which every group row and every child row carries a
 * checkbox. Group labels, child titles and their checked flags live in four parallel lists
 * supplied by the caller, indexed by group position and then by child position. The adapter reads
 * these lists when it draws rows and writes to them when a group checkbox is clicked. A group
 * click copies its state to all of that group's children. It then rebuilds the shared Sort.njaList
 * and Sort.zsdaList from every ticked child and asks the list to redraw.
 */
package com.weltavo.course_study_0117_gzshuxue_bx1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpandBaseAdapter extends BaseExpandableListAdapter{
	// 数据区域，刚开始是为空的
	List<Map<String, String>> groupData = new ArrayList<Map<String, String>>();
	/**
	 * For each group, one map per child keyed by C_TITLE; the inner list sizes are what
	 * getChildrenCount reports.
	 */
	List<List<Map<String, String>>> childData = new ArrayList<List<Map<String, String>>>();

	/**
	 * One G_Checked flag map per group; getGroupView pads it to 300 entries, so it can be longer
	 * than groupData.
	 */
	List<Map<String, Boolean>> groupCheckBox = new ArrayList<Map<String,Boolean>>();
	/**
	 * Must match childData's shape, with one C_CB flag per child, because getChildView and
	 * finishGckeck index both lists the same way.
	 */
	List<List<Map<String, Boolean>>> childCheckBox = new ArrayList<List<Map<String,Boolean>>>();
	// 提供常量
	private static final String G_TEXT = "G_TEXT";
	private static final String G_Checked = "G_Checked";
	private static final String C_TITLE = "C_TITLE";
	private static final String C_TEXT = "C_TEXT";
	private static final String C_CB = "C_CB";

	ViewHolder holder;
	private Context context;
	/**
	 * State read from the group checkbox that was last clicked; finishGckeck branches on it, so it
	 * must be set before that call.
	 */
	Boolean isChecked;

	Map<Integer, Boolean> isCheckMap = new HashMap<Integer, Boolean>();
	
	/**
	 * Keeps the caller's lists as given rather than copying them, so flag changes made by
	 * finishGckeck are visible to the caller too.
	 */
	public ExpandBaseAdapter(Context context,
			List<Map<String, String>> groupdata,
			List<List<Map<String, String>>> childdata,
			List<Map<String, Boolean>> groupCheckBox,
			List<List<Map<String, Boolean>>> childCheckBox) {
		this.groupData = groupdata;
		this.childData = childdata;
		this.groupCheckBox = groupCheckBox;
		this.childCheckBox = childCheckBox;
		this.context = context;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		// Inflates the group layout only when no recycled row is offered; a recycled row has its
		// title, box and arrow overwritten below.
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(R.layout.groupitem, null);

		}
		TextView title = (TextView) convertView.findViewById(R.id.groupText);
		final CheckBox gCheckBox = (CheckBox) convertView.findViewById(R.id.g_checkBox);
		// The label comes from Version.njList at the same position rather than from groupData, so
		// that list needs an entry for every group.
		title.setText(Version.njList.get(groupPosition));
		// 构建数据：补充分组勾选状态，只在第一次补足300个
		for(int j=groupCheckBox.size(); j<300; j++ ){
			Map<String, Boolean> curCB = new HashMap<String, Boolean>();
			groupCheckBox.add(curCB);
			curCB.put(G_Checked, false);
		}
		// Sets the box from the stored flag of this groupPosition, so a recycled row does not keep
		// the previous group's tick.
		for(Map<String, Boolean> b : groupCheckBox){
			gCheckBox.setChecked(groupCheckBox.get(groupPosition).get( G_Checked));
		}
		
		// A new listener capturing this groupPosition is attached on each draw, so a recycled view
		// acts on the group it currently shows.
		gCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isChecked = gCheckBox.isChecked();     // isChecked的值就改变了
                finishGckeck(groupPosition);
            }
        });

		title.setText(Version.njList.get(groupPosition));
		// 箭头
		ImageView image = (ImageView) convertView.findViewById(R.id.groupBox);
		if (isExpanded) { // ture is Expanded or false is not isExpanded
			image.setBackgroundResource(R.drawable.groupdown);

		} else {
			image.setBackgroundResource(R.drawable.groupleft);
		}

		return convertView;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Positions double as ids for groups, and getChildId does the same for children.
		return groupPosition;   
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupData.get(groupPosition).get(G_TEXT).toString();
	}

	@Override
	public int getGroupCount() {
		return groupData.size();
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(R.layout.childitem, null);

			// The holder caches the title and checkbox lookups in the row's tag, so recycled rows
			// skip findViewById.
			holder = new ViewHolder();

			holder.cTitle = (TextView) convertView.findViewById(R.id.child_title);
			holder.checkBox = (CheckBox) convertView
			// 这里是多选框哟！。。
					.findViewById(R.id.multiple_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
  		holder.cTitle.setText(childData.get(groupPosition).get(childPosition).get(C_TITLE).toString());

		// The tick comes only from childCheckBox, which finishGckeck rewrites; every child needs a
		// C_CB entry here.
		holder.checkBox.setChecked(childCheckBox.get(groupPosition).get(childPosition).get(C_CB));

		return convertView;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {

		return childPosition;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {

		return childData.get(groupPosition).get(childPosition).get(C_TITLE).toString();
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		return childData.get(groupPosition).size();
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		
		return true;
	}

	/**
	 * Applies isChecked to the group and each of its children, then rescans every group and child.
	 * Example: groups A (children x, y) and B (child z, already ticked); ticking A gives njaList
	 * [A, B] and zsdaList [x, y, z]. A group name is added once however many of its children are
	 * ticked.
	 */
	public void finishGckeck(int groupPosition) {
		if(isChecked){
			groupCheckBox.get(groupPosition).put(G_Checked, true);
			for(int k = 0; k < childCheckBox.get(groupPosition).size(); k++){
				childCheckBox.get(groupPosition).get(k).put(C_CB, true);
			}
		}else{
			groupCheckBox.get(groupPosition).put(G_Checked, false);
			for(int k = 0; k < childCheckBox.get(groupPosition).size(); k++){
				childCheckBox.get(groupPosition).get(k).put(C_CB, false);
			}
		}
		// Both lists are rebuilt from scratch, so after any group click they match the flags
		// exactly.
		Sort.zsdaList.clear();
		Sort.njaList.clear();
		for(int i=0; i < this.getGroupCount(); i++){
				for(int j=0; j < this.getChildrenCount(i); j++){
					if(childCheckBox.get(i).get(j).get(C_CB)){
						if(!Sort.njaList.contains(groupData.get(i).get(G_TEXT))){
							Sort.njaList.add(groupData.get(i).get(G_TEXT));
						}
						Sort.zsdaList.add(childData.get(i).get(j).get(C_TITLE));
						}
				}
		}
		// Redraws the visible rows so the child boxes show the flags just written.
		this.notifyDataSetChanged();
	}
	
	static class ViewHolder {
		TextView cTitle;
		TextView cText;
		CheckBox checkBox;

	}
}
