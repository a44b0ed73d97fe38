/*
 * Exposes the base search history activity in this package, unchanged.
 */
package com.fennenex.genactiv.browser.ui.activity;

public class SearchHistoryActivity extends com.fennenex.browser.ui.activity.SearchHistoryActivity {
}
