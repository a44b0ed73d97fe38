/*
 * Checks, in one test, how NativePageUtils maps URLs to native tab states, which URLs it counts as
 * native pages, and which it lets onto the navigation stack.
 */
package com.fennenex.browser.tab.nativepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NativePageUtilsTest {

    @Test
    public void nativeUrlsMapToTheirPagesAndOnlyQuickStartEntersTheHistory() {
        assertEquals(NativeTabState.QUICK_START, NativePageUtils.getStateForUrl("ntent://quick-start"));
        assertEquals(NativeTabState.ERROR_PAGE, NativePageUtils.getStateForUrl("ntent://error-page"));
        assertEquals(NativeTabState.NO_CONNECTION, NativePageUtils.getStateForUrl("ntent://no-connection"));
        assertEquals(NativeTabState.SUGGESTIONS, NativePageUtils.getStateForUrl("ntent://search-suggestions"));
        // The native-search URL carries the scheme twice and its query after an ampersand, and
        // still maps to NATIVE_SEARCH.
        assertEquals(NativeTabState.NATIVE_SEARCH, NativePageUtils.getStateForUrl("ntent://ntent://native-search&query=shoes"));
        // An unknown ntent host falls back to WEB, like an ordinary web URL.
        assertEquals(NativeTabState.WEB, NativePageUtils.getStateForUrl("ntent://elsewhere"));
        assertEquals(NativeTabState.WEB, NativePageUtils.getStateForUrl("http://www.example.com/"));

        assertTrue(NativePageUtils.isNativePage("ntent://error-page"));
        // A web URL whose host merely contains ntent is not a native page.
        assertFalse(NativePageUtils.isNativePage("http://ntent.example.com/"));
        assertTrue(NativePageUtils.shouldCommitToStack("ntent://quick-start"));
        // The error page is native, yet stays off the stack.
        assertFalse(NativePageUtils.shouldCommitToStack("ntent://error-page"));
        assertFalse(NativePageUtils.shouldCommitToStack("mailto:someone@example.com"));
    }
}
