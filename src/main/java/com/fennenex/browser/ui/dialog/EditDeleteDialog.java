/*
 * Lets the user edit or delete one bookmark or folder, picked by the id and bookmark/folder flag
 * in the fragment arguments. When the view is created, the item is looked up through
 * BookmarkManager or FolderManager and stored in the bookmark or folder field, and its name
 * becomes the title. Both buttons then act on that stored field and close the dialog. Editing
 * hands off to an intent from the brand helper. Deleting a bookmark posts UpdateBookmarksEvent
 * here.
 */
package com.fennenex.browser.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants.Analytics;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bookmarks.bookmark.Bookmark;
import com.fennenex.browser.bookmarks.bookmark.BookmarkManager;
import com.fennenex.browser.bookmarks.folder.Folder;
import com.fennenex.browser.bookmarks.folder.FolderManager;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.UpdateBookmarksEvent;
import com.fennenex.browser.inject.ContentView;
import com.fennenex.browser.inject.InjectView;
import com.fennenex.browser.ui.activity.BookmarksActivity;
import com.fennenex.browser.utils.ApplicationHelper;
import com.fennenex.browser.utils.ThreadUtils;

/**
 * Offers to edit or delete the bookmark or folder named by the arguments
 * BookmarksActivity.EXTRA_EDIT_DELETE_ID and EXTRA_IS_BOOKMARK. Edit opens the add/edit screen for
 * it; delete removes it (a folder with everything in it) and refreshes the bookmarks list.
 */
@ContentView("ntent_dialog_edit_delete")
public class EditDeleteDialog extends BaseDialogFragment {

	@InjectView("editDeleteTitle")
	TextView editDeleteTitle;

	@InjectView("editDeleteBody")
	TextView editDeleteBody;

	@InjectView("dialogEdit")
	TextView dialogEdit;

	@InjectView("dialogDelete")
	TextView dialogDelete;

	/**
	 * Filled by the lookup callback in onViewCreated, and only the one matching the isBookmark
	 * flag is ever set. The click handlers read whichever one that is.
	 */
	Bookmark bookmark;
	Folder folder;

	/**
	 * Sets no arguments. The id and the flag must be put into the arguments before the view is
	 * created, because onViewCreated reads both from getArguments(); a missing id reads as 0.
	 */
	public static EditDeleteDialog newInstance() {
		return new EditDeleteDialog();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Both values are final so the two click listeners below can capture them. The id is a
		// bookmark id or a folder id, depending on the flag.
		final int id = getArguments().getInt(BookmarksActivity.EXTRA_EDIT_DELETE_ID);
		final boolean isBookmark = getArguments().getBoolean(BookmarksActivity.EXTRA_IS_BOOKMARK);

		if (isBookmark) {
			BookmarkManager.getInstance(getActivity()).getBookmarkFromDb(id, new ThreadUtils.ReceiveListener<Bookmark>() {
				@Override
				public void onReceive(Bookmark received) {
					bookmark = received;
					editDeleteTitle.setText(bookmark.getName());
					editDeleteBody.setText(getString(R.string.ntent_dialog_edit_delete_bookmark_body));
				}
			});
		} else {
			FolderManager.getInstance(getActivity()).getFolderFromFolderId(id, new ThreadUtils.ReceiveListener<Folder>() {
				@Override
				public void onReceive(Folder received) {
					folder = received;
					editDeleteTitle.setText(folder.getName());
					editDeleteBody.setText(getString(R.string.ntent_dialog_edit_delete_folder_body));
				}
			});
		}

		dialogEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsManager.getInstance(getActivity()).addEvent(Analytics.EVENT_DIALOG_EDIT_PRESSED);
				if (isBookmark) {
					// A bookmark is handed over by its URL and name, with null as the third
					// argument. A folder is handed over by its id alone, below.
					startActivity(ApplicationHelper.getBrandHelper()
							.createAddEditBookmarkIntent(bookmark.getBookmarkUrl(), bookmark.getName(), null));
				} else {
					startActivity(ApplicationHelper.getBrandHelper().createAddEditFolderIntent(false, id));
				}
				dismiss();
			}
		});

		dialogDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AnalyticsManager.getInstance(getActivity()).addEvent(Analytics.EVENT_DIALOG_DELETE_PRESSED);
				if (isBookmark) {
					BookmarkManager.getInstance(getActivity()).removeBookmark(bookmark);
					// Posted right after removeBookmark, so the bookmarks list reloads without the
					// removed item.
					OttoBus.getInstance().post(new UpdateBookmarksEvent());
				} else {
					// Posts the UpdateBookmarksEvent itself once everything is removed.
					FolderManager.getInstance(getActivity()).removeFolder(folder);
				}
				dismiss();
			}
		});
	}
}
