/*
 * Carries a file URL and its MIME type, both final and stored as given. It is dispatched later on
 * the main thread.
 */
package com.fennenex.browser.bus.event;

import com.fennenex.browser.bus.AbstractEvent;

public final class DownloadFileEvent extends AbstractEvent {

    private final String fileUrl;

    private final String mimeType;

    public DownloadFileEvent(String url, String mimeType) {
        this.fileUrl = url;
        this.mimeType = mimeType;
    }

    public final String getFileUrl() {
        return fileUrl;
    }

    public final String getMimeType() {
        return mimeType;
    }

}
