/*
 * Stand-in for the browser engine (org.chromium), which is not available: what to load in a tab,
 * with the extra request headers to send.
 */
package org.chromium.content_public.browser;

import org.chromium.ui.base.PageTransition;

public class LoadUrlParams {

    private final String url;
    private final int transitionType;
    private String verbatimHeaders;

    public LoadUrlParams(String url) {
        this(url, PageTransition.LINK);
    }

    public LoadUrlParams(String url, int transitionType) {
        this.url = url;
        this.transitionType = transitionType;
    }

    public String getUrl() {
        return url;
    }

    public int getTransitionType() {
        return transitionType;
    }

    /** Headers as they go on the request, one "name: value" per line. */
    public void setVerbatimHeaders(String headers) {
        verbatimHeaders = headers;
    }

    public String getVerbatimHeaders() {
        return verbatimHeaders;
    }
}
