/*
 * Stand-in for the browser engine (org.chromium), which is not available: a context-menu entry
 * with a title and an icon (only its id and title are kept).
 */
package org.chromium.chrome.browser.contextmenu;

public class ContextMenuItemWithIcon implements ContextMenuItem {

    private final int id;
    private final String title;

    public ContextMenuItemWithIcon(int id, String title, boolean enabled, int iconResId) {
        this.id = id;
        this.title = title;
    }

    @Override
    public int getItemId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
