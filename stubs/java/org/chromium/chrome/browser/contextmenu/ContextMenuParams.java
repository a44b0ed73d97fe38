/*
 * Stand-in for the browser engine (org.chromium), which is not available: what was long-pressed
 * on a page (link, image or video and their URLs).
 */
package org.chromium.chrome.browser.contextmenu;

public class ContextMenuParams {

    private final boolean isImage;
    private final boolean isVideo;
    private final String pageUrl;
    private final String linkUrl;
    private final String unfilteredLinkUrl;
    private final String linkText;
    private final String srcUrl;
    private final String titleText;

    public ContextMenuParams(boolean isImage, boolean isVideo, String pageUrl, String linkUrl,
            String unfilteredLinkUrl, String linkText, String srcUrl, String titleText) {
        this.isImage = isImage;
        this.isVideo = isVideo;
        this.pageUrl = pageUrl;
        this.linkUrl = linkUrl;
        this.unfilteredLinkUrl = unfilteredLinkUrl;
        this.linkText = linkText;
        this.srcUrl = srcUrl;
        this.titleText = titleText;
    }

    public boolean isImage() {
        return isImage;
    }

    public boolean isVideo() {
        return isVideo;
    }

    /**
     * A link is any non-empty linkUrl; linkUrl must not be null here, because isEmpty is called on
     * it with no null check.
     */
    public boolean isLink() {
        return !linkUrl.isEmpty();
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getUnfilteredLinkUrl() {
        return unfilteredLinkUrl;
    }

    public String getLinkText() {
        return linkText;
    }

    public String getSrcUrl() {
        return srcUrl;
    }

    public String getTitleText() {
        return titleText;
    }
}
