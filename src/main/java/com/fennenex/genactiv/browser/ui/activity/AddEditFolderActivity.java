/*
 * Subclasses the shared add/edit folder activity in this package, adding nothing.
 */
package com.fennenex.genactiv.browser.ui.activity;

public class AddEditFolderActivity  extends com.fennenex.browser.ui.activity.AddEditFolderActivity {
}
