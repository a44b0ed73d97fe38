/*
 * Subclasses the shared launch activity in this package, adding nothing.
 */
package com.fennenex.genactiv.browser.ui.activity;

public class LaunchActivity extends com.fennenex.browser.ui.activity.LaunchActivity {
}
