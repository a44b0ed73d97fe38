/*
 * Stand-in for the browser engine (org.chromium), which is not available: what builds and answers
 * the context menu of a page (long press on a link, image or video).
 */
package org.chromium.chrome.browser.contextmenu;

import android.content.Context;
import android.view.ContextMenu;

public interface ContextMenuPopulator {
    boolean shouldShowContextMenu(ContextMenuParams params);

    void buildContextMenu(ContextMenu menu, Context context, ContextMenuParams params);

    boolean onItemSelected(ContextMenuHelper helper, ContextMenuParams params, int itemId);
}
