/*
 * Builds the popup menu rows from a bundled JSON resource. getMenuEntries reads its menu_entries
 * array. For each entry it loads a MenuClick class by name from the menurows package, instantiates
 * it, picks a title, and wraps it in a PopupMenuEntry. Any caught parsing, lookup or instantiation
 * failure is printed and ends the loop. The returned list then holds only the entries built before
 * the failure and may be empty.
 */
package com.fennenex.browser.popupmenu;

import android.content.Context;

import com.fennenex.browser.R;
import com.fennenex.browser.config.ConfigManager;
import com.fennenex.browser.inject.Injector;
import com.fennenex.browser.popupmenu.menurows.MenuClick;
import com.fennenex.browser.popupmenu.menurows.MenuQaSettings;
import com.fennenex.browser.utils.FileUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopupManager {

	public static final String MENU_VERSION = "menuversion";
	public static final String MENU_REQUEST_DESKTOP = "request";
	public static final String MENU_BOOKMARK = "bookmarks";
	public static final String MENU_HISTORY = "searchhistory";
	public static final String MENU_SHARE = "share";
	public static final String MENU_HELP = "help";
	public static final String MENU_SETTINGS = "settings";
	public static final String MENU_QA_SETTINGS = "qasettings";

	private final String KEY_MENU_ENTRIES = "menu_entries";
	private final String KEY_NAME = "name";
	private final String KEY_TITLE = "title";
	private final String KEY_CLASS = "class";
	/**
	 * Package prefix for entry class names, taken from MenuClick's package, so entries give bare
	 * class names.
	 */
	private final String KEY_CLASS_PACKAGE = MenuClick.class.getPackage().getName();

	private Context mContext;

	public PopupManager(Context context) {
		mContext = context;
	}

	private JSONObject parseMenuEntries() throws IOException, JSONException {
		return FileUtils.parseJsonFile(mContext, R.raw.menuentries);
	}

	public List getMenuEntries() {
		List<PopupMenuEntry> listMenuEntries = new ArrayList();
		try {
			JSONObject jsonObject = parseMenuEntries();
			JSONArray array = jsonObject.getJSONArray(KEY_MENU_ENTRIES);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				String titleString = object.getString(KEY_TITLE);
				String nameString = object.getString(KEY_NAME);

				String classString = object.getString(KEY_CLASS);
				// A class value of "MenuShare" resolves to
				// com.fennenex.browser.popupmenu.menurows.MenuShare. The class needs an accessible
				// no-argument constructor for newInstance below.
				Class<?> clazz = Class.forName(KEY_CLASS_PACKAGE + "." + classString);
				// QA settings are only listed in debuggable builds
				if (clazz.equals(MenuQaSettings.class)) {
					if (!ConfigManager.getInstance(mContext).getIsDebuggable()) {
						continue;
					}
				}
				// A class that does not implement MenuClick throws ClassCastException here, which
				// propagates to the caller because none of the catch blocks names it.
				MenuClick menuClick = (MenuClick) clazz.newInstance();
				String runtimeTitle;
				// A non-null runtime title wins; otherwise the entry's title string is resolved to
				// a string resource id and read from resources.
				if (menuClick.getRuntimeTitle() != null) {
					runtimeTitle = menuClick.getRuntimeTitle();
				} else {
					int iResource = Injector.convertStringToStringResource(mContext, titleString);
					runtimeTitle = mContext.getResources().getString(iResource);
				}
				PopupBaseImpl popupBase = new PopupBaseImpl(menuClick);
				listMenuEntries.add(new PopupMenuEntry(runtimeTitle, nameString, popupBase));
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}

		return listMenuEntries;
	}

}
