package com.fennenex.browser.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list adapter over an ArrayList of items. Subclasses build each row in createView; the item
 * id of a row is its position. The context is not kept: subclasses that need one keep their own.
 */
public abstract class ArrayListAdapter extends BaseAdapter {

	private ArrayList items = new ArrayList();

	public ArrayListAdapter(Context context) {
	}

	public void addAll(Collection collection) {
		items.addAll(collection);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createView(position, convertView, parent);
	}

	protected abstract View createView(int position, View recycledView, ViewGroup parent);
}
