/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's tab model selector (only the members the app calls so far).
 */
package org.chromium.chrome.browser.tabmodel;

public interface TabModelSelector {
    int getTotalTabCount();
}
