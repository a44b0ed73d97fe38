/*
 * Draws a date header for each String item, and for every other item, cast to History, a row with
 * favicon, title and URL. Rows carry their position as a tag so the two listeners given by the
 * caller can tell which item was clicked. Only history rows take onChoseClick.
 */
package com.fennenex.browser.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.favicon.Favicon;
import com.fennenex.browser.search.history.History;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows for a mixed list of date-header Strings and History entries. faviconList matches the list
 * index for index. The trash of a row and the entry row itself carry the row's index as their tag;
 * with no trash listener the trash is hidden.
 */
public class SearchHistoryAdapter extends ArrayListAdapter {

	private static final int VIEW_TYPE_DATE = 0;
	private static final int VIEW_TYPE_HISTORY = 1;

	private Context context;
	private List<Favicon> faviconList;
	private OnClickListener onTrashClick;
	private OnClickListener onChoseClick;

	public SearchHistoryAdapter(Context context, List<Favicon> faviconList, ArrayList searchHistoryList,
			OnClickListener onTrashClick, OnClickListener onChoseClick) {
		super(context);
		addAll(searchHistoryList);
		this.context = context;
		this.faviconList = faviconList;
		this.onTrashClick = onTrashClick;
		this.onChoseClick = onChoseClick;
	}

	@Override
	public int getViewTypeCount() {
		// Two view types, 0 for dates and 1 for history, let the ListView recycle a view only into
		// a row of the same kind. createView can then reuse the view without checking its layout.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return getItem(position) instanceof String ? VIEW_TYPE_DATE : VIEW_TYPE_HISTORY;
	}

	@Override
	protected View createView(int position, View view, ViewGroup parent) {
		Object item = getItem(position);
		LayoutInflater inflater = LayoutInflater.from(context);

		if (item instanceof String) {
			if (view == null) {
				view = inflater.inflate(R.layout.ntent_row_search_history_date, parent, false);
			}
			((TextView) view.findViewById(R.id.searchHistoryDate)).setText((String) item);
		} else {
			History history = (History) item;
			if (view == null) {
				view = inflater.inflate(R.layout.ntent_row_search_history, parent, false);
			}
			((TextView) view.findViewById(R.id.searchHistoryTitle)).setText(history.getTitle());
			((TextView) view.findViewById(R.id.searchHistoryUrl)).setText(history.getDisplayUrl());

			// faviconList is indexed by list position, date rows included, so it needs an entry
			// (null allowed) at every index. A null favicon, or one with no byte array, falls back
			// to the default icon.
			Favicon favicon = faviconList.get(position);
			Bitmap bitmap = null;
			if (favicon != null && favicon.getFaviconByteArray() != null) {
				bitmap = favicon.getFaviconBitmap();
			}
			ImageView faviconImage = (ImageView) view.findViewById(R.id.searchHistoryFaviconImage);
			// The image is set on both branches because a recycled row may still show the previous
			// entry's favicon.
			if (bitmap != null) {
				faviconImage.setImageBitmap(bitmap);
			} else {
				faviconImage.setImageResource(R.drawable.ntent_icon_favicon);
			}

			view.setTag(position);
			view.setOnClickListener(onChoseClick);
		}

		View trash = view.findViewById(R.id.searchHistoryDeleteRow);
		// onTrashClick is set only in the constructor, so every row, recycled or new, takes the
		// same branch here.
		if (onTrashClick == null) {
			trash.setVisibility(View.GONE);
		} else {
			trash.setTag(position);
			trash.setOnClickListener(onTrashClick);
		}
		return view;
	}
}
