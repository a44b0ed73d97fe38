/*
 * Shows a folder editor fragment under a cancel/save bar. The intent chooses the mode: add mode
 * gets a parent folder ID, edit mode gets the ID of the folder to edit. BaseActivity injects the
 * bar in super.onCreate; this class then labels it, gives it listeners and shows its save side in
 * the disabled colour. The fragment later recolours the bar through enableButtons. Cancel and save
 * each record an analytics event; save then has the fragment save, and both close the activity.
 */
package com.fennenex.browser.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.EditText;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bookmarks.folder.Folder;
import com.fennenex.browser.inject.ContentView;
import com.fennenex.browser.inject.InjectFragment;
import com.fennenex.browser.ui.fragment.FolderFragment;
import com.fennenex.browser.ui.fragment.TwoButtonFragment;

/**
 * This activity takes the TwoButtonFragment and wraps it around
 * the FolderFragment, either for adding a new folder or editing an
 * existing one.
 */
@ContentView("ntent_activity_add_folder")
public class AddEditFolderActivity extends BaseActivity implements FolderFragment.TwoButtonFragmentState {

	public static final String EXTRA_IS_ADD_FOLDER = "isaddfolder";
	public static final String EXTRA_CURRENT_PARENT_FOLDER_ID = "extraparentfolder";
	public static final String EXTRA_CURRENT_EDIT_FOLDER = "extraeditfolder";
	public static final int ADD_FOLDER = -1;

	@InjectFragment("folderBottomBar")
	TwoButtonFragment twoButtonFragment;

	private EditText mChildText;
	private String mChildTextString;

	FolderFragment folderFragment;
	private Folder folder;
	private boolean isAddFolder;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without this extra the activity opens in add mode.
		isAddFolder = getIntent().getBooleanExtra(EXTRA_IS_ADD_FOLDER, true);

		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		// On recreation the restored fragment is found by its tag and kept. The mode and IDs below
		// therefore only matter on first creation, and a missing ID extra falls back to 0.
		folderFragment = (FolderFragment) getSupportFragmentManager().findFragmentByTag("folder");

		if (folderFragment == null) {
			if (isAddFolder) {
				folderFragment = FolderFragment.newAddFolderInstance(getIntent().getIntExtra(
						EXTRA_CURRENT_PARENT_FOLDER_ID, 0));
			} else {
				folderFragment = FolderFragment.newEditFolderInstance(getIntent().getIntExtra(EXTRA_CURRENT_EDIT_FOLDER,
						0));
			}
			fragmentTransaction.replace(R.id.fragmentHolder, folderFragment, "folder");
			fragmentTransaction.commit();
		}

		createFolderView();
		// The save side starts in the disabled colour until the fragment reports otherwise through
		// enableButtons.
		updateButtons(false);
	}

	/**
	 * With enabled=true both flags are passed to the enabled colour. With false, only the
	 * right-hand flag (the save side, second in createFolderView's order) is passed to the
	 * disabled colour.
	 */
	private void updateButtons(boolean enabled) {
		if (!enabled) {
			twoButtonFragment.setDisabledTextColor(false, true);
		} else {
			twoButtonFragment.setEnabledTextColor(true, true);
		}
	}

	private void createFolderView() {
		twoButtonFragment.setButtonNames(getString(R.string.ntent_cancel), getString(R.string.ntent_save));

		View.OnClickListener cancel = new View.OnClickListener() {
			public void onClick(View view) {
				final AnalyticsManager analyticsManager = AnalyticsManager.getInstance(AddEditFolderActivity.this);
				analyticsManager.addEvent(AnalyticsConstants.Analytics.EVENT_SAVE_FOLDER_CANCEL_PRESSED);
				finish();
			}
		};

		// The analytics event is recorded before the fragment saves, and finish comes last.
		View.OnClickListener save = new View.OnClickListener() {
			public void onClick(View view) {
				final AnalyticsManager analyticsManager = AnalyticsManager.getInstance(AddEditFolderActivity.this
						.getBaseContext());
				analyticsManager.addEvent(AnalyticsConstants.Analytics.EVENT_SAVE_FOLDER_PRESSED);
				folderFragment.save();
				finish();
			}
		};

		twoButtonFragment.setClickListeners(cancel, save);
	}


	/**
	 * Fragment callback that only changes the text colour of the chosen sides of the bar.
	 */
	@Override
	public void enableButtons(boolean left, boolean right, boolean enabled) {
		if (enabled) {
			twoButtonFragment.setEnabledTextColor(left, right);
		} else {
			twoButtonFragment.setDisabledTextColor(left, right);
		}
	}
}
