/*
 * Edits a folder's name and its parent. It starts either from a parent id, to add a new folder, or
 * from the id of an existing folder, to change it. The folder tree for the parent picker loads
 * alongside. The parent is resolved through loadParentFolder: from the given id when adding, or
 * from the edited folder's parentId once that folder has loaded. Picks from the list and the
 * loaded parent both go through setParentFolder. save() updates editedFolder when one was loaded
 * and adds a new folder otherwise.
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
import com.fennenex.browser.bookmarks.folder.Folder;
import com.fennenex.browser.bookmarks.folder.FolderManager;
import com.fennenex.browser.inject.InjectView;
import com.fennenex.browser.inject.Injector;
import com.fennenex.browser.ui.adapter.FolderAdapter;
import com.fennenex.browser.utils.ThreadUtils;

import java.util.ArrayList;

/**
 * Name and parent folder of a new folder, or of an existing one being edited. While the name is
 * empty the activity's save button is disabled.
 */
public class FolderFragment extends Fragment {

	/**
	 * Implemented by the activity holding this fragment and its two-button bar.
	 */
	public interface TwoButtonFragmentState {
		/**
		 * This fragment always calls it with left false and right true; only whether the name is
		 * empty sets enabled.
		 */
		public void enableButtons(boolean left, boolean right, boolean enabled);
	}

	/**
	 * KEY_FOLDER_ID holds the parent's id when adding and the folder's own id when editing.
	 * KEY_IS_ADD_FOLDER tells which of the two it is.
	 */
	private static final String KEY_IS_ADD_FOLDER = "isaddfolder";
	private static final String KEY_FOLDER_ID = "folderid";

	@InjectView("folderNameEditText")
	EditText folderNameEditText;

	@InjectView("folderShowFolders")
	View folderShowFolders;

	@InjectView("folderParentFolderName")
	TextView folderParentFolderName;

	@InjectView("parentFolderHolder")
	ListView parentFolderHolder;

	Folder editedFolder;
	Folder parentFolder;

	/**
	 * parentFolderId is where the new folder goes. An id with no folder behind it falls back to
	 * the root in loadParentFolder.
	 */
	public static FolderFragment newAddFolderInstance(int parentFolderId) {
		return newInstance(true, parentFolderId);
	}

	/**
	 * folderId is the folder to edit. Its parent is read from the folder itself once it has
	 * loaded.
	 */
	public static FolderFragment newEditFolderInstance(int folderId) {
		return newInstance(false, folderId);
	}

	private static FolderFragment newInstance(boolean isAddFolder, int folderId) {
		FolderFragment fragment = new FolderFragment();
		Bundle args = new Bundle();
		args.putBoolean(KEY_IS_ADD_FOLDER, isAddFolder);
		args.putInt(KEY_FOLDER_ID, folderId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ntent_fragment_folder, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Injector.inject(this);

		// Attached before the edited folder's name is set below, so loading that name already
		// enables saving. A new folder makes no enable call until something is typed.
		folderNameEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				((TwoButtonFragmentState) getActivity()).enableButtons(false, true, s.length() > 0);
			}
		});

		// The folder list opens and closes under the parent row; picking a folder closes it.
		folderShowFolders.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				parentFolderHolder.setVisibility(parentFolderHolder.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
		parentFolderHolder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View view, int position, long id) {
				// The items are Folder objects from the FolderAdapter set below; the cast depends
				// on that.
				setParentFolder((Folder) parent.getAdapter().getItem(position));
				parentFolderHolder.setVisibility(View.GONE);
			}
		});

		boolean isAddFolder = getArguments().getBoolean(KEY_IS_ADD_FOLDER);
		int folderId = getArguments().getInt(KEY_FOLDER_ID);
		// A folder can't be put inside itself, so an edited folder and its sub folders are not
		// offered as its parent.
		FolderManager.getInstance(getActivity()).getFolderTree(isAddFolder ? -1 : folderId,
				new ThreadUtils.ReceiveListener<ArrayList<Folder>>() {
			@Override
			public void onReceive(ArrayList<Folder> folders) {
				parentFolderHolder.setAdapter(new FolderAdapter(getActivity(), folders, true));
			}
		});
		if (isAddFolder) {
			loadParentFolder(folderId);
		} else {
			FolderManager.getInstance(getActivity()).getFolderFromFolderId(folderId, new ThreadUtils.ReceiveListener<Folder>() {
				@Override
				public void onReceive(Folder folder) {
					// Only set here, so save() adds rather than updates until this answer arrives.
					editedFolder = folder;
					folderNameEditText.setText(folder.getName());
					// The parent is looked up only after the folder itself, because its parentId
					// is needed first.
					loadParentFolder(folder.getParentId());
				}
			});
		}
	}

	/**
	 * Used for both the given parent id when adding and the edited folder's parentId when editing.
	 * For example, a parent id whose folder no longer exists gets the root folder.
	 */
	final void loadParentFolder(int folderId) {
		FolderManager.getInstance(getActivity()).getFolderFromFolderId(folderId, new ThreadUtils.ReceiveListener<Folder>() {
			@Override
			public void onReceive(Folder folder) {
				// Without a known parent the folder goes to the root.
				setParentFolder(folder != null ? folder : FolderManager.getInstance(getActivity()).getRootFolder());
			}
		});
	}

	/**
	 * The folder must not be null, because its name is read. Unlike the bookmark form, no button
	 * update happens here; only the name controls the save button.
	 */
	final void setParentFolder(Folder folder) {
		parentFolder = folder;
		folderParentFolderName.setText(folder.getName());
	}

	/**
	 * Chooses between update and add by whether the edited folder has loaded. The parent is passed
	 * on as a Folder object, not as an id.
	 */
	public void save() {
		String name = folderNameEditText.getText().toString();
		if (editedFolder != null) {
			FolderManager.getInstance(getActivity()).updateFolder(editedFolder, name, parentFolder);
		} else {
			FolderManager.getInstance(getActivity()).addFolder(name, parentFolder);
		}
	}
}
