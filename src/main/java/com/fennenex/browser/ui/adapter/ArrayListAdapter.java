package com.fennenex.browser.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Adapter over a plain ArrayList of items. Subclasses build each row in createView.
 */
public abstract class ArrayListAdapter extends BaseAdapter {

	protected Context mContext;
	private final ArrayList mItems = new ArrayList();

	public ArrayListAdapter(Context context) {
		mContext = context;
	}

	public void addAll(Collection items) {
		mItems.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createView(position, convertView, parent);
	}

	protected abstract View createView(int position, View view, ViewGroup parent);
}
