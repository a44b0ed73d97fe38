/*
 * Displays bookmark folders in a list, one row per folder showing its name. When hierarchy mode is
 * on, each row is also indented by its depth in the folder tree and given the folder background
 * color. The indent sizes come from a density factor that is computed once, when the class loads.
 */
package com.fennenex.browser.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennenex.browser.NtentBaseApplication;
import com.fennenex.browser.R;
import com.fennenex.browser.bookmarks.folder.Folder;

import java.util.ArrayList;

public class FolderAdapter extends ArrayListAdapter {

	/**
	 * Integer division by 120 makes this a whole-number scale. For example, 240 or 320 dpi gives 2
	 * and 480 gives 4, while anything under 120 gives 0, which removes all padding.
	 */
	private static final int DPI = NtentBaseApplication.getAppContext().getResources().getDisplayMetrics().densityDpi / 120;
	private static final double FOLDER_PADDING = (16 * DPI);
	private static final double FOLDER_CHILD_PADDING = (8 * DPI);
	
	private boolean viewFolderHierarchy;
	protected Context context;

	public FolderAdapter(Context context, ArrayList<Folder> bookmarks, boolean folderHierarchy) {
		super(context);
		addAll(bookmarks);
		this.context = context;
		this.viewFolderHierarchy = folderHierarchy;
	}

	@Override
	public View createView(int position, View view, ViewGroup parent) {
		Folder folder = (Folder) getItem(position);
		// A recycled row is reused as it is; a new row is inflated only when none is passed in.
		if (view == null) {
			view = ((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).
					inflate(R.layout.ntent_row_folder_layout, parent, false);
		}

		Resources res = context.getResources();
		TextView folderNameTextView = (TextView) view
				.findViewById(R.id.ntentFolderRowNameTextView);
		if (viewFolderHierarchy) {
			LinearLayout row = (LinearLayout) view.findViewById(R.id.ntentFolderRowLayout);
			int rowPadding;
			// Depth is capped at 7. With a scale of 2 the padding is 32 + 16 per level, so level 3
			// gives 80 px, and level 7 or any deeper level gives 144 px.
			if (folder.getFolderTreeLevel() <= 7) {
				rowPadding = (int) ((folder.getFolderTreeLevel()) * FOLDER_CHILD_PADDING + FOLDER_PADDING);
			} else {
				rowPadding = (int) (7 * FOLDER_CHILD_PADDING + FOLDER_PADDING);
			}
			row.setPadding(rowPadding, 0, 0, 0);
			row.setBackgroundColor(res.getColor(R.color.ntent_row_folder_background_color));
		}
		
		folderNameTextView.setText(folder.getName());
		return view;
	}
}
