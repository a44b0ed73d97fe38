/*
 * Stand-in for the browser engine (org.chromium), which is not available: a page a tab shows in
 * place of a web page. So far only the type the app names.
 */
package org.chromium.chrome.browser;

public interface NativePage {
}
