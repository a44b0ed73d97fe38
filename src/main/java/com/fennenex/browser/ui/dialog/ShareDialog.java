/*
 * Shares a tab by copying its URL and title into the argument Bundle; no Tab is kept.
 * onViewCreated builds a text/plain ACTION_SEND intent from those strings and asks the
 * PackageManager which activities can take it. It then lists the results through AppAdapter. A tap
 * copies the intent and points it at the chosen app's activity. It also logs that app's package
 * name, starts the activity and closes the dialog.
 */
package com.fennenex.browser.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.inject.ContentView;
import com.fennenex.browser.inject.InjectView;
import com.fennenex.browser.ui.adapter.ArrayListAdapter;

import org.chromium.chrome.browser.tab.Tab;

/**
 * Shares a tab's page: lists the apps that take a shared text and sends the page's title (as the
 * subject) and URL (as the text) to the one chosen.
 */
@ContentView("ntent_dialog_share")
public class ShareDialog extends BaseDialogFragment {

	/**
	 * Keys under which newInstance stores the tab's URL and title. onViewCreated reads them back,
	 * so the dialog works from the Bundle rather than from a live Tab.
	 */
	private static final String KEY_URL = "shareUrl";
	private static final String KEY_TITLE = "shareTitle";

	@InjectView("shareListView") ListView shareListView;

	public static ShareDialog newInstance(Tab tab) {
		ShareDialog dialog = new ShareDialog();
		Bundle arguments = new Bundle();
		arguments.putString(KEY_URL, tab.getUrl());
		arguments.putString(KEY_TITLE, tab.getTitle());
		dialog.setArguments(arguments);
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STYLE_NO_TITLE drops the dialog's title bar. A theme of 0 keeps the default theme for
		// that style.
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		final Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, getArguments().getString(KEY_TITLE));
		shareIntent.putExtra(Intent.EXTRA_TEXT, getArguments().getString(KEY_URL));

		final PackageManager packageManager = getActivity().getPackageManager();
		final AppAdapter adapter = new AppAdapter(getActivity(), packageManager);
		// Flags 0 asks for the activities that resolve this intent with no extra filtering. An
		// empty result just leaves the list empty.
		adapter.addAll(packageManager.queryIntentActivities(shareIntent, 0));
		shareListView.setAdapter(adapter);
		shareListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView parent, View v, int position, long id) {
				ResolveInfo app = (ResolveInfo) adapter.getItem(position);
				// Copied on each tap so shareIntent itself never gets a component. It can then be
				// reused for another row.
				Intent intent = new Intent(shareIntent);
				// Naming the package and activity makes the intent explicit, so it goes straight
				// to the chosen app and the system chooser is not shown.
				intent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
				AnalyticsManager.getInstance(getActivity()).addEvent(
						AnalyticsConstants.Analytics.EVENT_SHARE_APP_PRESSED.addProperty(app.activityInfo.packageName));
				startActivity(intent);
				dismiss();
			}
		});
	}

	/**
	 * One row per app: its icon and its name.
	 */
	static class AppAdapter extends ArrayListAdapter {

		/**
		 * Used only to get the LayoutInflater for new rows.
		 */
		private final Context context;
		/**
		 * Each bind calls loadIcon and loadLabel on the row's ResolveInfo through this manager.
		 */
		private final PackageManager packageManager;

		AppAdapter(Context context, PackageManager packageManager) {
			super(context);
			this.context = context;
			this.packageManager = packageManager;
		}

		@Override
		protected View createView(int position, View view, ViewGroup parent) {
			// A recycled row is reused as it is, and only a null view is inflated. attachToRoot is
			// false because the list adds the row itself.
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.ntent_row_share, parent, false);
			}
			// The items are the ResolveInfo entries added in onViewCreated, which is why this cast
			// holds.
			ResolveInfo app = (ResolveInfo) getItem(position);
			((ImageView) view.findViewById(R.id.ntentShareImage)).setImageDrawable(app.loadIcon(packageManager));
			((TextView) view.findViewById(R.id.ntentShareTextView)).setText(app.loadLabel(packageManager));
			return view;
		}
	}
}
