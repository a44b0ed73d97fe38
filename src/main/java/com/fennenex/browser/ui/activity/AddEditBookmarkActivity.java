/*
 * Shows a bookmark editor fragment above a cancel/save bar. The URL, title and favicon come from
 * the intent extras named by the three keys. BaseActivity injects the bottom bar during
 * super.onCreate, so the bar is ready before this class labels it and wires its listeners. On
 * save, the favicon is stored before the fragment persists the bookmark. The fragment calls back
 * through enableButtons to recolour the bar.
 */
package com.fennenex.browser.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.favicon.IconManager;
import com.fennenex.browser.inject.ContentView;
import com.fennenex.browser.inject.InjectFragment;
import com.fennenex.browser.ui.fragment.BookmarkFragment;
import com.fennenex.browser.ui.fragment.TwoButtonFragment;

/**
 * Hosts the BookmarkFragment above a cancel/save button bar.
 */
@ContentView("ntent_activity_add_bookmark")
public class AddEditBookmarkActivity extends BaseActivity implements BookmarkFragment.TwoButtonFragmentState {

	public static final String EXTRA_BOOKMARK_URL = "extrabookmarkurl";
	public static final String EXTRA_BOOKMARK_FAVICON = "extrabookmarkfavicon";
	public static final String EXTRA_BOOKMARK_TITLE = "extrabookmarktitle";

	@InjectFragment("bookmarkBottomBar")
	TwoButtonFragment twoButtonFragment;

	BookmarkFragment bookmarkFragment;
	private String bookmarkTitle;
	String bookmarkUrl;
	Bitmap favicon;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// super.onCreate has already run by now, so the injected bar field is set. A missing extra
		// yields null, which is passed on to the fragment as is.
		bookmarkUrl = (String) getIntent().getSerializableExtra(EXTRA_BOOKMARK_URL);
		bookmarkTitle = (String) getIntent().getSerializableExtra(EXTRA_BOOKMARK_TITLE);
		favicon = (Bitmap) getIntent().getParcelableExtra(EXTRA_BOOKMARK_FAVICON);

		// On recreation the fragment manager restores the fragment under the "bookmark" tag. That
		// restored fragment, with whatever the user typed, is kept rather than replaced by a fresh
		// one, so a new instance is built only on first creation.
		bookmarkFragment = (BookmarkFragment) getSupportFragmentManager().findFragmentByTag("bookmark");

		if (bookmarkFragment == null) {
			FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
			bookmarkFragment = BookmarkFragment.getFragment(bookmarkTitle, bookmarkUrl);
			fragmentTransaction.replace(R.id.fragmentHolder, bookmarkFragment, "bookmark");
			fragmentTransaction.commit();
		}

		twoButtonFragment.setButtonNames(getString(R.string.ntent_cancel), getString(R.string.ntent_save));
		createBookmarkButtons();
	}

	private void createBookmarkButtons() {
		View.OnClickListener cancel = new View.OnClickListener() {
			public void onClick(View view) {
				final AnalyticsManager analyticsManager = AnalyticsManager.getInstance(AddEditBookmarkActivity.this);
				analyticsManager.addEvent(AnalyticsConstants.Analytics.EVENT_ADDTO_BOOKMARKS_CANCEL_PRESSED);
				finish();
			}
		};

		View.OnClickListener save = new View.OnClickListener() {
			public void onClick(View view) {
				// Only runs when the intent carried a favicon. The icon is stored under the
				// bookmark URL before the fragment saves.
				if (favicon != null) {
					IconManager.getInstance(AddEditBookmarkActivity.this).saveFavicon(bookmarkUrl, favicon);
				}
				bookmarkFragment.save();
				finish();
			}
		};

		twoButtonFragment.setClickListeners(cancel, save);
	}

	/**
	 * Called by the fragment. It only switches the text colour of the chosen sides. Left and right
	 * follow the order the names and listeners were set: cancel first, save second.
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
