/*
 * Feeds an expandable list with one row per group name and, under group g, the Beverage titles
 * held in children.get(g). The two lists are matched by index, so children needs an entry for each
 * group. Tapping a child row starts DetailMenuList with the tapped title as its "type" extra.
 */
package com.bravaro.wine.barapp;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The wine menu's groups and their items; tapping an item opens its drink list in DetailMenuList.
 */
public class MyAdapter extends BaseExpandableListAdapter {

	private Context context;
	private ArrayList<String> groups;
	/**
	 * Indexed like groups: children.get(2) holds the beverages shown under groups.get(2).
	 */
	private ArrayList<ArrayList<Beverage>> children;

	public MyAdapter(Context context, ArrayList<String> groups, ArrayList<ArrayList<Beverage>> children) {
		this.context = context;
		this.groups = groups;
		this.children = children;
	}

	public Object getChild(int groupPosition, int childPosition) {
		return children.get(groupPosition).get(childPosition);
	}

	/**
	 * Ids are positions within a group, so the second child of every group has id 1.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		View v = convertView;
		// A recycled row is reused as it is; only its text and its click listener are replaced
		// below.
		if (v == null) {
			v = LayoutInflater.from(context).inflate(R.layout.child_row, parent, false);
		}
		// Final so that the listener below captures the title this row shows when bound. A
		// recycled view gets a new listener on each bind, so a reused row never opens the old
		// title.
		final String type = ((Beverage) getChild(groupPosition, childPosition)).getTitle();
		((TextView) v.findViewById(R.id.childname)).setText(type);
		// The listener sits on the childrow view inside the layout, so the tap is handled here and
		// not through the list's child-click callback.
		v.findViewById(R.id.childrow).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				Intent detail = new Intent(context, DetailMenuList.class);
				detail.putExtra("type", type);
				context.startActivity(detail);
			}
		});
		return v;
	}

	public int getChildrenCount(int groupPosition) {
		return children.get(groupPosition).size();
	}

	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	public int getGroupCount() {
		return groups.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// The cast holds only if the root of group_row is a TextView.
		TextView v = (TextView) convertView;
		if (v == null) {
			v = (TextView) LayoutInflater.from(context).inflate(R.layout.group_row, parent, false);
		}
		v.setText(groups.get(groupPosition));
		return v;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
