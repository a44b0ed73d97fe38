/*
 * Keeps folders and bookmarks in one item list, folders first, and hands folder rows to a
 * FolderAdapter built over the same folder list. Because of this, a folder's position here is also
 * its position in that adapter. Bookmark rows are drawn here and reuse the recycled view.
 */
package com.fennenex.browser.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.bookmarks.bookmark.Bookmark;

import java.util.ArrayList;

/**
 * The rows of one folder on the bookmarks screen: its sub folders first, as FolderAdapter draws
 * them, then its bookmarks (name and URL).
 */
public class BookmarkCompositeAdapter extends ArrayListAdapter {

	/**
	 * The view types BookmarksActivity tells rows apart by.
	 */
	public static final int VIEW_TYPE_BOOKMARK = 0;
	public static final int VIEW_TYPE_FOLDER = 2;

	private FolderAdapter folderAdapter;
	private Context context;

	public BookmarkCompositeAdapter(Context context, ArrayList folders, ArrayList bookmarks) {
		super(context);
		this.context = context;
		folderAdapter = new FolderAdapter(context, folders, false);
		addAll(folders);
		addAll(bookmarks);
	}

	@Override
	public int getViewTypeCount() {
		// The view types are 0 and 2, so the count must be 3 to cover the highest type, even
		// though type 1 is never returned.
		return VIEW_TYPE_FOLDER + 1;
	}

	@Override
	public int getItemViewType(int position) {
		return position < folderAdapter.getCount() ? VIEW_TYPE_FOLDER : VIEW_TYPE_BOOKMARK;
	}

	@Override
	protected View createView(int position, View view, ViewGroup parent) {
		if (getItemViewType(position) == VIEW_TYPE_FOLDER) {
			// The position goes to folderAdapter unchanged, which works only because folders come
			// first in the list.
			return folderAdapter.createView(position, view, parent);
		}
		Bookmark bookmark = (Bookmark) getItem(position);
		if (view == null) {
			view = ((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).
					inflate(R.layout.ntent_row_bookmark_layout, parent, false);
		}
		((TextView) view.findViewById(R.id.bookmarkRowName)).setText(bookmark.getName());
		((TextView) view.findViewById(R.id.bookmarkRowUrl)).setText(bookmark.getBookmarkUrl());
		return view;
	}
}
