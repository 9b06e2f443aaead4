/*
 * Subclasses supply the grouping through the abstract counts and mappings, and getView uses them
 * to decide per row whether that row is the first of its group and shows the header. The row count
 * is the total of children, and item ids are the positions themselves. All row content other than
 * the header is left to bindView, which runs after the header is set.
 */
package com.milevo.toastcambiz.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * A list adapter over grouped rows: every position is an item, and the first row of each group
 * shows the group's header view (headerId inside the row layout) with its text.
 */
public abstract class ClipAdapterBase extends BaseAdapter {
	protected final LayoutInflater inflater;
	private final int rowLayout;
	private final int headerId;
	private final int itemId;

	public ClipAdapterBase(LayoutInflater inflater, int rowLayout, int headerId, int itemId, int unused) {
		this.inflater = inflater;
		this.rowLayout = rowLayout;
		this.headerId = headerId;
		this.itemId = itemId;
	}

	protected abstract void bindView(View view, int position);

	protected abstract int getChildCount(int group);

	protected abstract int getTotalChildCount();

	protected abstract String getHeaderText(int group);

	protected abstract int getGroupCount();

	protected abstract int getGroupForPosition(int position);

	@Override
	public int getCount() {
		return getTotalChildCount();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : inflater.inflate(rowLayout, parent, false);
		// The group's first position is the sum of the child counts of all earlier groups. With
		// groups of 3 and 2 rows, group 1 starts at 3, so position 3 shows its header and position
		// 4 does not.
		int group = getGroupForPosition(position);
		int first = 0;
		for (int i = 0; i < group; i++) {
			first += getChildCount(i);
		}
		// Layouts without a view of headerId skip the header step entirely.
		View header = view.findViewById(headerId);
		if (header != null) {
			// A negative group never shows a header. Visibility is set on every call, so a
			// recycled row that showed a header hides it again.
			boolean showHeader = group >= 0 && position == first;
			header.setVisibility(showHeader ? View.VISIBLE : View.GONE);
			if (showHeader && header instanceof TextView) {
				((TextView) header).setText(getHeaderText(group));
			}
		}
		bindView(view, position);
		return view;
	}
}
