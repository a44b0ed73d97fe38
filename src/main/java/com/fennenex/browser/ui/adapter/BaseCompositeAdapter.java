package com.fennenex.browser.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter over a list made of one row for each custom view type, in the order given, followed by
 * the rows of each child adapter in turn. Every row of a child adapter takes that adapter's view
 * type. Subclasses build each row in createView and give each row's item in getItem.
 */
public abstract class BaseCompositeAdapter extends BaseAdapter {

	protected Context mContext;
	protected ArrayListAdapter[] mAdapters;
	private int[] customViewTypes;
	private int[] adapterViewTypes;

	public BaseCompositeAdapter(Context context, int[] customViewTypes, int[] adapterViewTypes,
			ArrayListAdapter[] adapters) {
		mContext = context;
		this.customViewTypes = customViewTypes;
		this.adapterViewTypes = adapterViewTypes;
		mAdapters = adapters;
	}

	@Override
	public int getCount() {
		int count = customViewTypes.length;
		for (ArrayListAdapter adapter : mAdapters) {
			count += adapter.getCount();
		}
		return count;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return customViewTypes.length + adapterViewTypes.length;
	}

	@Override
	public int getItemViewType(int position) {
		if (position < customViewTypes.length) {
			return customViewTypes[position];
		}
		return adapterViewTypes[getAdapterIndex(position)];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createView(position, convertView, parent);
	}

	/**
	 * The position of the first row of the child adapter that holds this row: position minus this
	 * value is the row's index in that adapter.
	 */
	protected int convertPositionForAdapter(int position) {
		int startIndex = customViewTypes.length;
		for (int i = 0; i < getAdapterIndex(position); i++) {
			startIndex += mAdapters[i].getCount();
		}
		return startIndex;
	}

	private int getAdapterIndex(int position) {
		int startIndex = customViewTypes.length;
		int index = 0;
		while (index < mAdapters.length - 1 && position >= startIndex + mAdapters[index].getCount()) {
			startIndex += mAdapters[index].getCount();
			index++;
		}
		return index;
	}

	protected abstract View createView(int position, View view, ViewGroup parent);
}
