package com.fennenex.browser.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.List;

import org.chromium.chrome.browser.tab.Tab;

/**
 * Lists the apps that take shared text and sends the tab's title and URL to the one chosen.
 */
public class ShareDialog extends BaseDialogFragment {

	private static final String EXTRA_SHARE_TITLE = "extrasharetitle";
	private static final String EXTRA_SHARE_URL = "extrashareurl";

	public static ShareDialog newInstance(Tab tab) {
		ShareDialog dialog = new ShareDialog();
		Bundle arguments = new Bundle();
		arguments.putString(EXTRA_SHARE_TITLE, tab.getTitle());
		arguments.putString(EXTRA_SHARE_URL, tab.getUrl());
		dialog.setArguments(arguments);
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_SUBJECT, getArguments().getString(EXTRA_SHARE_TITLE));
		share.putExtra(Intent.EXTRA_TEXT, getArguments().getString(EXTRA_SHARE_URL));

		final PackageManager packageManager = getActivity().getPackageManager();
		final List<ResolveInfo> apps = packageManager.queryIntentActivities(share, 0);
		CharSequence[] labels = new CharSequence[apps.size()];
		for (int i = 0; i < apps.size(); i++) {
			labels[i] = apps.get(i).loadLabel(packageManager);
		}
		return new AlertDialog.Builder(getActivity()).setItems(labels, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				ResolveInfo app = apps.get(which);
				share.setComponent(new ComponentName(app.activityInfo.packageName, app.activityInfo.name));
				startActivity(share);
			}
		}).create();
	}
}
