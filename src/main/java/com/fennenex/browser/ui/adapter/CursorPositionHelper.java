package com.fennenex.browser.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keyboard helper for the edit text rows of the composite adapters.
 */
public class CursorPositionHelper {

	/**
	 * Brings up the soft keyboard for the view that has just taken the focus.
	 */
	public static void showKeyboard(Context context) {
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		View focused = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
		if (focused != null) {
			inputMethodManager.showSoftInput(focused, InputMethodManager.SHOW_FORCED);
		} else {
			inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		}
	}
}
