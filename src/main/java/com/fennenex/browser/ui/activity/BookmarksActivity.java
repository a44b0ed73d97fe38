/*
 * Lists the subfolders and bookmarks of one folder and lets the user open a bookmark, step into a
 * subfolder, climb to the parent, add a folder, or long-press a row to edit or delete it. Each
 * navigation handler changes selectedFolder and then calls updateViews. updateViews sets the
 * header on the calling thread and loads the children on a pool thread. updateUi then posts back
 * to the UI thread to install a new adapter. updateViews also runs on resume and is marked as the
 * UpdateBookmarksEvent handler, and selectedFolder survives recreation through the saved-state
 * bundle.
 */
package com.fennenex.browser.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennenex.browser.analytics.AnalyticsConstants.Analytics;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bookmarks.bookmark.Bookmark;
import com.fennenex.browser.bookmarks.bookmark.BookmarkManager;
import com.fennenex.browser.bookmarks.folder.Folder;
import com.fennenex.browser.bookmarks.folder.FolderManager;
import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.ReceivesEvent;
import com.fennenex.browser.bus.event.LaunchURLEvent;
import com.fennenex.browser.bus.event.UpdateBookmarksEvent;
import com.fennenex.browser.inject.ContentView;
import com.fennenex.browser.inject.InjectView;
import com.fennenex.browser.ui.adapter.BookmarkCompositeAdapter;
import com.fennenex.browser.ui.dialog.EditDeleteDialog;
import com.fennenex.browser.utils.ApplicationHelper;
import com.fennenex.browser.utils.NtentThreadPool;
import com.fennenex.browser.utils.ThreadUtils;

import java.util.ArrayList;

/**
 * Shows the bookmarks and sub folders of the selected folder.
 */
@ContentView("ntent_activity_bookmarks")
public class BookmarksActivity extends BaseActivity implements EventReceiver {

	@InjectView("bookmarksListView")
	ListView bookmarksListView;
	
	@InjectView("bookmarksTitle")
	TextView bookmarksTitle;

	@InjectView("bookmarksCaretIcon")
	ImageView bookmarksCaretIcon;

	@InjectView("bookmarksTitleIcon")
	ImageView bookmarksTitleIcon;

	@InjectView("bookmarksAddFolder")
	ImageView bookmarksAddFolder;

	@InjectView("bookmarksCaretTitleLayout")
	LinearLayout bookmarksCaretTitleLayout;

	/**
	 * Folder whose children are listed. It is restored from saved state or falls back to the root,
	 * and is also reassigned on the UI thread by the caret handler once its lookup returns.
	 */
	Folder selectedFolder;
	/**
	 * Written by the pool thread in updateViews and read on the UI thread in updateUi, which
	 * replaces a null or empty list with a new empty one.
	 */
	ArrayList folders;
	ArrayList mBookmarks;

	private final String KEY_SELECTED_FOLDER = "selected_folder";

    /**
     * Argument keys for the edit/delete dialog: the id of the pressed folder or bookmark, and a
     * flag telling which kind the id is.
     */
    public static final String EXTRA_EDIT_DELETE_ID = "extraeditdeleteid";

    public static final String EXTRA_IS_BOOKMARK = "extraisbookmark";

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Restores only when the key is present; onSaveInstanceState omits it when selectedFolder
        // is null, so both that case and a first launch fall through to the root below.
        if(savedInstanceState!=null && savedInstanceState.containsKey(KEY_SELECTED_FOLDER)){
            selectedFolder = (Folder) savedInstanceState.getSerializable(KEY_SELECTED_FOLDER);
        }

        if (selectedFolder == null) {
			selectedFolder = FolderManager.getInstance(this).getRootFolder();
		}

		// Rows are told apart by adapter view type: 0 is a bookmark and 2 is a folder. Any other
		// type does nothing on tap or long-press.
		bookmarksListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView parent, View view,
							int position, long id) {
						BookmarkCompositeAdapter adapter;
						Bookmark bookmark;
						Folder subFolder;
						adapter = (BookmarkCompositeAdapter) parent.getAdapter();
						switch (adapter.getItemViewType(position)) {
							case 0: // bookmark row

								bookmark = (Bookmark) adapter.getItem(position);
								OttoBus.getInstance().post(
										new LaunchURLEvent(BookmarksActivity.this,
												bookmark.getBookmarkUrl(), false));

								// Finishing after posting the launch event removes this screen, so
								// the user lands on whatever handles the URL.
								finish();
								break;
							case 2: // folder row
								subFolder = (Folder) adapter.getItem(position);

								// selectedFolder takes the synchronous lookup's result at once.
								// The callback below overwrites it with its own lookup and only
								// then logs the event and refreshes the views.
								selectedFolder = FolderManager.getInstance(BookmarksActivity.this)
										.getFolderFromFolderId(subFolder.getFolderId());

								FolderManager.getInstance(BookmarksActivity.this)
										.getFolderFromFolderId(subFolder.getFolderId(), new ThreadUtils.ReceiveListener<Folder>() {
									@Override
									public void onReceive(Folder folder) {
										selectedFolder = folder;
										AnalyticsManager.getInstance(getBaseContext()).addEvent(Analytics.EVENT_FOLDER_PRESSED);
										updateViews();

									}
								});
								break;
						}
					}
				});

		bookmarksListView
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView parent,
							View view, int position, long id) {
						BookmarkCompositeAdapter adapter = (BookmarkCompositeAdapter) parent
								.getAdapter();
						switch (adapter.getItemViewType(position)) {
							case 0: // bookmark row
								Bookmark selectedBookmark = (Bookmark) adapter
										.getItem(position);

								showEditDeleteSearchDialog(null, selectedBookmark);
								break;
							case 2: // folder row
								Folder selectedFolder = (Folder) adapter
										.getItem(position);
								showEditDeleteSearchDialog(selectedFolder, null);
								break;
						}
						return true;
					}
				});
		// Climbs one level. The current folder is captured so that the pool thread resolves the
		// parent of a fixed folder. At the root, target stays equal to current.
		bookmarksCaretTitleLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Folder current = selectedFolder;
				NtentThreadPool.getInstance().execute(new Runnable() {

					@Override
					public void run() {
						Folder target = current;
						if (FolderManager.getInstance(BookmarksActivity.this).getRootFolder()
								.getFolderId() != current.getFolderId()) {
							target = FolderManager.getInstance(BookmarksActivity.this)
									.getFolderFromFolderId(current.getParentId());
						}
						final Folder parentFolder = target;
						ThreadUtils.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// The parent is applied only if no other navigation changed
								// selectedFolder while the lookup ran. For example, a folder tap
								// made in the meantime is kept, and updateViews runs either way.
								if (selectedFolder == current) {
									selectedFolder = parentFolder;
								}
								updateViews();
							}
						});

					}
				});
			}
		});
		// Opens the brand's add-folder screen with the current folder's id. The list picks up the
		// new folder through onResume on return.
		bookmarksAddFolder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = ApplicationHelper.getBrandHelper()
						.createAddEditFolderIntent(true, selectedFolder.getFolderId());
				startActivity(i);
				AnalyticsManager.getInstance(getBaseContext()).addEvent(Analytics.EVENT_ADD_FOLDER_PRESSED);
			}
		});
		updateViews();

	}

    /**
     * onCreate already calls updateViews, so a first start loads the list twice, once from each
     * method.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateViews();
    }

    /**
     * Callers pass exactly one non-null argument, and a non-null folder takes precedence. The
     * folder parameter shadows the selectedFolder field.
     */
    final void showEditDeleteSearchDialog(final Folder selectedFolder, final Bookmark selectedBookmark) {
        AnalyticsManager.getInstance(getBaseContext()).addEvent(Analytics.EVENT_EDIT_DELETE_FOLDER_DIALOG_SHOWN);
        DialogFragment fragment = EditDeleteDialog.newInstance();
        Bundle args = new Bundle();
        if (selectedFolder != null) {
            args.putInt(EXTRA_EDIT_DELETE_ID, selectedFolder.getFolderId());
            args.putBoolean(EXTRA_IS_BOOKMARK, false);
        } else {
            args.putInt(EXTRA_EDIT_DELETE_ID, selectedBookmark.getBookmarkId());
            args.putBoolean(EXTRA_IS_BOOKMARK, true);
        }
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager(), "dialog");
    }

	@ReceivesEvent(UpdateBookmarksEvent.class)
	public void updateViews() {
		if (selectedFolder != null
				&& selectedFolder.getFolderId() != FolderManager.getInstance(this)
						.getRootFolder().getFolderId()) {
			bookmarksTitleIcon.setPadding(0, 0, 0, 0);
			bookmarksCaretIcon.setVisibility(View.VISIBLE);
		} else {
			bookmarksCaretIcon.setVisibility(View.GONE);
			// 16 dp is converted to pixels by screen density. For example, density 2.0 gives 32
			// px.
			int dps = 16;
			final float scale = getBaseContext().getResources()
					.getDisplayMetrics().density;
			int pixels = (int) (dps * scale);
			bookmarksTitleIcon.setPadding(pixels, 0, 0, 0);
		}
		// The null check above only picks the root layout; this line still needs a non-null
		// selectedFolder.
		bookmarksTitle.setText(selectedFolder.getName());

		// selectedFolder is read when the task runs, not when it is queued. A navigation that
		// happens in between therefore changes what gets loaded.
		NtentThreadPool.getInstance().execute(new Runnable() {

			@Override
			public void run() {
				folders = FolderManager.getInstance(BookmarksActivity.this)
						.getChildrenFolders(selectedFolder.getFolderId());
				mBookmarks = BookmarkManager.getInstance(BookmarksActivity.this)
						.getBookmarksFromFolderId(selectedFolder.getFolderId());
				updateUi();
			}
		});

	}

	/**
	 * A new adapter is built on every refresh. The empty-list substitution guarantees that it
	 * never receives null.
	 */
	final void updateUi() {
		ThreadUtils.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (folders == null || folders.size() == 0) {
					folders = new ArrayList();
				}
				if (mBookmarks == null || mBookmarks.size() == 0) {
					mBookmarks = new ArrayList();
				}

				final BookmarkCompositeAdapter adapter = new BookmarkCompositeAdapter(
						BookmarksActivity.this, folders, mBookmarks);

				bookmarksListView.setAdapter(adapter);
			}
		});

	}

	@Override
	public void onRegisteredToBus(int priority) {
	}

	/**
	 * From any subfolder depth, back jumps straight to the root rather than to the parent. Only at
	 * the root does it close the activity.
	 */
	@Override
	public void onBackPressed() {
		if (selectedFolder.getFolderId() != FolderManager
				.getInstance(BookmarksActivity.this).getRootFolder()
				.getFolderId()) {
			selectedFolder = FolderManager.getInstance(BookmarksActivity.this)
					.getRootFolder();
			updateViews();
		} else {
			super.onBackPressed();
		}
	}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(selectedFolder!=null){
            outState.putSerializable(KEY_SELECTED_FOLDER,selectedFolder);
        }
    }
}
