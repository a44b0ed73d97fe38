/*
 * Turns one JSON object into display data for a quick start entry. The constructor requires five
 * keys to be present, then parseQuickStartEntry resolves the title and url values as names of
 * string resources and the icon value as the name of a drawable resource, while the static name
 * and deletable flag are read as given.
 */
package com.fennenex.browser.quickstartentry;

import android.content.Context;
import android.content.res.Resources;

import com.fennenex.browser.inject.Injector;

import org.json.JSONException;
import org.json.JSONObject;

public class QuickStartJsonEntry {
	private static final String JSON_KEY_TITLE = "title";
	private static final String JSON_KEY_URL = "url";
	private static final String JSON_KEY_ICON_RES = "icon";
	private static final String JSON_KEY_STATIC_NAME = "static_name";
	private static final String JSON_KEY_DELETABLE = "deletable";
	private String title;
	private String url;
	private String staticName;
	private int iconDrawable;
	private boolean deletable;
	private JSONObject quickStartEntry;

	public QuickStartJsonEntry(Context context, final JSONObject quickStartEntry) {
		// A missing key throws IllegalArgumentException whose message is the key name, and
		// static_name is checked first.
		if (!quickStartEntry.has(JSON_KEY_STATIC_NAME)) {
			throw new IllegalArgumentException(JSON_KEY_STATIC_NAME);
		}
		if (!quickStartEntry.has(JSON_KEY_TITLE)) {
			throw new IllegalArgumentException(JSON_KEY_TITLE);
		}
		if (!quickStartEntry.has(JSON_KEY_ICON_RES)) {
			throw new IllegalArgumentException(JSON_KEY_ICON_RES);
		}
		if (!quickStartEntry.has(JSON_KEY_URL)) {
			throw new IllegalArgumentException(JSON_KEY_URL);
		}
		if (!quickStartEntry.has(JSON_KEY_DELETABLE)) {
			throw new IllegalArgumentException(JSON_KEY_DELETABLE);
		}
		this.quickStartEntry = quickStartEntry;
		try {
			parseQuickStartEntry(context);
		} catch (JSONException exception) {
			exception.printStackTrace();
		}
	}

	private void parseQuickStartEntry(Context context) throws JSONException {
		Resources resources = context.getResources();
		// The JSON holds resource names rather than text, and getString resolves them against the
		// current resources, so the title and url follow the device configuration.
		this.title = resources.getString(Injector.convertStringToStringResource(context, quickStartEntry
				.getString(JSON_KEY_TITLE)));
		this.url = resources.getString(Injector.convertStringToStringResource(context, quickStartEntry
				.getString(JSON_KEY_URL)));
		this.iconDrawable = Injector.convertStringToDrawableResource(context, quickStartEntry
				.getString(JSON_KEY_ICON_RES));
		this.staticName = quickStartEntry.getString(JSON_KEY_STATIC_NAME);
		this.deletable = quickStartEntry.getBoolean(JSON_KEY_DELETABLE);
	}

	public String getStaticName() {
		return this.staticName;
	}

	public String getTitle() {
		return this.title;
	}

	public String getUrl() {
		return this.url;
	}

	public int getIconDrawable() {
		return this.iconDrawable;
	}

	public boolean getDeleteable() {
		return this.deletable;
	}
}
