/*
 * Contract for pages that report which NativeTabState they represent.
 */
package com.fennenex.browser.tab.nativepage;

public interface NativePageType {
    NativeTabState getNativePageState();
}
