package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

/**
 * This event forwards the notification that our Bookmarks have updated.
 */
public final class UpdateBookmarksEvent extends AbstractEvent {

    /**
     * Bare notification with no changed-bookmark data; queued to the main thread.
     */
    public UpdateBookmarksEvent() {
    }

}
