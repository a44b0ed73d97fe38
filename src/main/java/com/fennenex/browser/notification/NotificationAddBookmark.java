/*
 * Carries a bookmark notification: the URL held by its parent class, plus a parent folder (which
 * may be null) and a title.
 */
package com.fennenex.browser.notification;

public class NotificationAddBookmark extends NotificationURL {

	private String parentFolder;
	private String bookmarkTitle;

	public NotificationAddBookmark(String url, String parentFolder, String bookmarkTitle) {
		super(url);
		this.parentFolder = parentFolder;
		this.bookmarkTitle = bookmarkTitle;
	}

	public String getParentFolder() {
		return parentFolder;
	}
	
	public String getBookmarkTitle() {
		return bookmarkTitle;
	}
}
