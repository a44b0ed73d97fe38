/*
 * Carries a URL to open and whether to open it in a new tab. The URL passes through
 * UrlManager.sanitizeUrl at construction, so getUrl returns the sanitized form rather than the raw
 * input.
 */
package com.fennenex.browser.bus.event;

import android.content.Context;

import com.fennenex.browser.bus.AbstractEvent;
import com.fennenex.browser.search.url.UrlManager;

public final class LaunchURLEvent extends AbstractEvent {

    private final String url;
    private final boolean isNewTab;

    public LaunchURLEvent(Context context, String url, boolean isNewTab) {
        this.url = UrlManager.getInstance(context).sanitizeUrl(url);
        this.isNewTab = isNewTab;
    }

    /**
     * Chains to the main constructor with isNewTab set to false.
     */
    public LaunchURLEvent(Context context, String url) {
        this(context, url, false);
    }

    public final String getUrl() {
        return url;
    }

    public final boolean isNewTab() {
        return isNewTab;
    }

}
