/*
 * Exposes the base quick-start add-page activity here, adding nothing.
 */
package com.fennenex.genactiv.browser.ui.activity;

public class QuickStartAddPageActivity extends com.fennenex.browser.ui.activity.QuickStartAddPageActivity {
}
