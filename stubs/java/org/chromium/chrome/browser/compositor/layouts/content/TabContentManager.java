/*
 * Stand-in for the browser engine (org.chromium), which is not available: the store of tab
 * thumbnails for the tab switcher. Nothing is rendered, so it keeps which tabs have a cached
 * thumbnail and for which URL.
 */
package org.chromium.chrome.browser.compositor.layouts.content;

import android.content.Context;
import android.util.SparseArray;

import org.chromium.chrome.browser.tab.Tab;

public class TabContentManager {

    private final boolean snapshotsEnabled;
    private final SparseArray<String> thumbnailUrls = new SparseArray<>();

    public TabContentManager(Context context, ContentOffsetProvider contentOffsetProvider,
            boolean snapshotsEnabled) {
        this.snapshotsEnabled = snapshotsEnabled;
    }

    public void cacheTabThumbnail(Tab tab) {
        if (snapshotsEnabled) thumbnailUrls.put(tab.getId(), tab.getUrl());
    }

    /** Drops the thumbnail of a tab whose URL has changed since it was taken. */
    public void invalidateIfChanged(int tabId, String url) {
        String cached = thumbnailUrls.get(tabId);
        if (cached != null && !cached.equals(url)) thumbnailUrls.remove(tabId);
    }

    public void invalidateTabThumbnail(int tabId, String url) {
        thumbnailUrls.remove(tabId);
    }

    public void removeTabThumbnail(int tabId) {
        thumbnailUrls.remove(tabId);
    }
}
