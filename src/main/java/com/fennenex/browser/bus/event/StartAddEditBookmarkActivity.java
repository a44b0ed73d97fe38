package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

/**
 * Event for launching  Bookmark Add/Edit Activity
 */

public class StartAddEditBookmarkActivity extends AbstractEvent {
    /**
     * Carries no bookmark data; delivery waits for the main thread handler.
     */
    public StartAddEditBookmarkActivity() {
    }
}
