/*
 * True when the string is null or has zero length.
 */
package com.fennenex.browser.utils;

public class StrUtil {
	public static boolean safeEmpty(final String s) {
		return s == null || s.equals("");
	}
}
