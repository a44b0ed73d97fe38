package com.fennenex.browser.ui.adapter;

import android.content.Context;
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
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
