package com.fennenex.browser.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.fennenex.browser.R;

import java.util.List;

/**
 * One check box row per kind of browsing data. The list view holds the check state (multiple
 * choice, positions counted after its header); each row shows it.
 */
public class ClearBrowsingAdapter extends ArrayListAdapter {

	private Context context;

	public ClearBrowsingAdapter(Context context, List<String> clearMenuItems) {
		super(context);
		addAll(clearMenuItems);
		this.context = context;
	}

	@Override
	protected View createView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.ntent_row_clear_browsing, parent, false);
		}
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.clearBrowsingHistoryCheckBox);
		checkBox.setText((String) getItem(position));

		ListView listView = (ListView) parent;
		checkBox.setChecked(listView.isItemChecked(position + listView.getHeaderViewsCount()));
		return view;
	}
}
