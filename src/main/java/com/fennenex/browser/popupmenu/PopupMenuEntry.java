package com.fennenex.browser.popupmenu;

/**
 * One row of the overflow menu as PopupManager builds it: its shown title, its name in the
 * menuentries resource and what a tap on it does.
 */
public class PopupMenuEntry {
	private final String mTitle;
	private final String mName;
	private final PopupBaseImpl mPopupBaseClick;

	public PopupMenuEntry(String title, String name, PopupBaseImpl popupBaseClick) {
		mTitle = title;
		mName = name;
		mPopupBaseClick = popupBaseClick;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getName() {
		return mName;
	}

	public PopupBaseImpl getPopupBaseClick() {
		return mPopupBaseClick;
	}
}
