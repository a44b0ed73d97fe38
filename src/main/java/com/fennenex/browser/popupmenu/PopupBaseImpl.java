package com.fennenex.browser.popupmenu;

import android.view.View;

import com.fennenex.browser.popupmenu.menurows.MenuClick;
import com.fennenex.browser.ui.view.PopupMenuHolder;

/**
 * Joins a menu row to the view that shows it and to the menu that holds it: a tap runs the row
 * and closes the menu.
 */
public class PopupBaseImpl {
	private final MenuClick mMenuClick;
	private PopupMenuHolder mPopupMenuHolder;
	private View mView;

	public PopupBaseImpl(MenuClick menuClick) {
		mMenuClick = menuClick;
	}

	public void setPopupMenuHolder(PopupMenuHolder popupMenuHolder) {
		mPopupMenuHolder = popupMenuHolder;
	}

	public void setView(View view) {
		mView = view;
	}

	public boolean isClickable() {
		return mMenuClick.isClickable();
	}

	public void menuClicked() {
		mMenuClick.clicked(mView);
		mPopupMenuHolder.dismiss();
	}
}
