/*
 * Fills a name, URL and folder form from the title and URL arguments, then looks the URL up in
 * BookmarkManager. On a hit, the stored bookmark goes into editedBookmark and its name and folder
 * replace the defaults. On a miss, the last saved folder is picked, or the root folder when that
 * lookup finds nothing. The folder tree fills a list that opens under the folder row, and a pick
 * there becomes selectedFolder. Each change to the two texts or to the folder runs updateButtons,
 * which tells the holding activity whether the save button may be used. save() then updates the
 * bookmark or adds a new one.
 */
package com.fennenex.browser.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants.Analytics;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bookmarks.bookmark.Bookmark;
import com.fennenex.browser.bookmarks.bookmark.BookmarkManager;
import com.fennenex.browser.bookmarks.bookmark.SavedListener;
import com.fennenex.browser.bookmarks.folder.Folder;
import com.fennenex.browser.bookmarks.folder.FolderManager;
import com.fennenex.browser.inject.InjectView;
import com.fennenex.browser.inject.Injector;
import com.fennenex.browser.ui.adapter.FolderAdapter;
import com.fennenex.browser.utils.ThreadUtils;

import java.util.ArrayList;

/**
 * Name, URL and folder of a bookmark. A URL that is already bookmarked is edited in place; any
 * other is added, by default to the folder saved into last. While the name or the URL is empty
 * the activity's save button is disabled.
 */
public class BookmarkFragment extends Fragment implements SavedListener {

	/**
	 * Implemented by the activity holding this fragment and its two-button bar.
	 */
	public interface TwoButtonFragmentState {
		/**
		 * This fragment always calls it with left false and right true; only enabled changes
		 * between calls.
		 */
		public void enableButtons(boolean left, boolean right, boolean enabled);
	}

	/**
	 * Keys for the starting title and URL that getFragment stores.
	 */
	private static final String KEY_TITLE = "title";
	private static final String KEY_URL = "url";

	@InjectView("bookmarkNameEditText")
	EditText bookmarkNameEditText;

	@InjectView("bookmarkUrlEditText")
	EditText bookmarkUrlEditText;

	@InjectView("bookmarkFolderShowFolders")
	View bookmarkFolderShowFolders;

	@InjectView("bookmarkParentFolderName")
	TextView bookmarkParentFolderName;

	@InjectView("bookmarksFolderHolder")
	ListView bookmarksFolderHolder;

	/**
	 * Stays null when the URL is not bookmarked, and is also null until the lookup answers. save()
	 * uses it to choose between update and add.
	 */
	Bookmark editedBookmark;
	/**
	 * Null until a folder is loaded or picked. updateButtons treats null as not ready, which keeps
	 * saving disabled.
	 */
	Folder selectedFolder;

	/**
	 * The title and URL are only starting values. Once loaded, an existing bookmark's name
	 * replaces the title.
	 */
	public static BookmarkFragment getFragment(String title, String url) {
		BookmarkFragment fragment = new BookmarkFragment();
		Bundle args = new Bundle();
		args.putString(KEY_TITLE, title);
		args.putString(KEY_URL, url);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ntent_fragment_bookmark, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Must run before any @InjectView field below is touched.
		Injector.inject(this);

		// The URL from the arguments, not the text field, is the key for the bookmark lookup
		// below. Changing the URL field later does not change which bookmark is being edited.
		String url = getArguments().getString(KEY_URL);
		bookmarkNameEditText.setText(getArguments().getString(KEY_TITLE));
		bookmarkUrlEditText.setText(url);

		TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateButtons();
			}
		};
		bookmarkNameEditText.addTextChangedListener(textWatcher);
		bookmarkUrlEditText.addTextChangedListener(textWatcher);
		// The setText calls above ran before the watcher was attached, so the state is set once
		// here. With selectedFolder still null, the button starts disabled.
		updateButtons();

		// The folder list opens and closes under the folder row; picking a folder closes it.
		bookmarkFolderShowFolders.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (bookmarksFolderHolder.getVisibility() == View.VISIBLE) {
					bookmarksFolderHolder.setVisibility(View.GONE);
				} else {
					bookmarksFolderHolder.setVisibility(View.VISIBLE);
					AnalyticsManager.getInstance(getActivity()).addEvent(Analytics.EVENT_DROPDOWN_FOLDER_PRESSED);
				}
			}
		});
		bookmarksFolderHolder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				// The items are Folder objects from the FolderAdapter set below; the cast depends
				// on that.
				setSelectedFolder((Folder) parent.getAdapter().getItem(position));
				bookmarksFolderHolder.setVisibility(View.GONE);
			}
		});
		// Asks for the tree with -1, the same value FolderFragment passes when adding a folder.
		FolderManager.getInstance(getActivity()).getFolderTree(-1, new ThreadUtils.ReceiveListener<ArrayList<Folder>>() {
			@Override
			public void onReceive(ArrayList<Folder> folders) {
				bookmarksFolderHolder.setAdapter(new FolderAdapter(getActivity(), folders, true));
			}
		});

		BookmarkManager.getInstance(getActivity()).getBookmarkFromDb(url, new ThreadUtils.ReceiveListener<Bookmark>() {
			@Override
			public void onReceive(Bookmark bookmark) {
				editedBookmark = bookmark;
				// A page bookmarked before keeps the name it was saved under.
				if (bookmark != null) {
					bookmarkNameEditText.setText(bookmark.getName());
				}
				// A known bookmark keeps its own folder id. Otherwise the last saved folder id, a
				// long, is narrowed to int; for example, 7L becomes 7.
				int folderId = bookmark != null ? bookmark.getFolderId()
						: (int) BookmarkManager.getInstance(getActivity()).getLastSavedFolderId();
				FolderManager.getInstance(getActivity()).getFolderFromFolderId(folderId, new ThreadUtils.ReceiveListener<Folder>() {
					@Override
					public void onReceive(Folder folder) {
						// The folder saved into last may have been deleted since.
						setSelectedFolder(folder != null ? folder : FolderManager.getInstance(getActivity()).getRootFolder());
					}
				});
			}
		});
	}

	/**
	 * The folder must not be null, because its name is read here. The lookup path swaps a null for
	 * the root folder before calling. It then re-runs updateButtons, since having a folder is one
	 * of the conditions.
	 */
	final void setSelectedFolder(Folder folder) {
		selectedFolder = folder;
		bookmarkParentFolderName.setText(folder.getName());
		updateButtons();
	}

	/**
	 * Example: name "News" with an empty URL gives false. The cast requires the holding activity
	 * to implement TwoButtonFragmentState, or a ClassCastException is thrown.
	 */
	final void updateButtons() {
		boolean enabled = bookmarkNameEditText.getText().length() > 0 && bookmarkUrlEditText.getText().length() > 0
				&& selectedFolder != null;
		((TwoButtonFragmentState) getActivity()).enableButtons(false, true, enabled);
	}

	/**
	 * Reads the texts as they are now, so edits typed after loading are what get stored.
	 * selectedFolder must be set, because its id is read. The texts are not checked here; the
	 * button state from updateButtons stands in for that.
	 */
	public void save() {
		String name = bookmarkNameEditText.getText().toString();
		String url = bookmarkUrlEditText.getText().toString();
		if (editedBookmark != null) {
			BookmarkManager.getInstance(getActivity()).updateBookmark(editedBookmark, url, name, selectedFolder.getFolderId());
		} else {
			// Only a new bookmark reports back through this fragment as SavedListener. The update
			// above passes no listener.
			BookmarkManager.getInstance(getActivity()).saveBookmark(url, name, selectedFolder.getFolderId(), this);
		}
	}
}
