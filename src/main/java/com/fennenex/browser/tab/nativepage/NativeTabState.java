/*
 * Kinds of native page state, returned by NtentNativePage.getNativePageState.
 */
package com.fennenex.browser.tab.nativepage;

public enum NativeTabState {
    QUICK_START,
    SUGGESTIONS,
    ERROR_PAGE,
    NO_CONNECTION,
    NATIVE_SEARCH,
    WEB,
}
