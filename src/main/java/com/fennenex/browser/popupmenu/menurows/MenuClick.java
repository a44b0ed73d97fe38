package com.fennenex.browser.popupmenu.menurows;

import android.view.View;

/**
 * One row of the overflow menu. PopupManager makes each row named in the menuentries resource
 * through its no-arg constructor.
 */
public interface MenuClick {
	/**
	 * The row was tapped; view is the row's own view.
	 */
	void clicked(View view);

	/**
	 * The title to show, or null for the title the menuentries resource names.
	 */
	String getRuntimeTitle();

	boolean isClickable();
}
