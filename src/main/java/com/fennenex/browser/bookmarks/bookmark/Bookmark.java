package com.fennenex.browser.bookmarks.bookmark;

import java.io.Serializable;

/**
 * One row of the bookmark table: its id, URL, name and the folder it is in.
 */
@SuppressWarnings("serial")
public class Bookmark implements Serializable {

	private int bookmarkId;
	private String bookmarkUrl;
	private String name;
	private int folderId;

	public Bookmark(int bookmarkId, String bookmarkUrl, String name, int folderId) {
		this.bookmarkId = bookmarkId;
		this.bookmarkUrl = bookmarkUrl;
		this.name = name;
		this.folderId = folderId;
	}

	public int getBookmarkId() {
		return bookmarkId;
	}

	public String getBookmarkUrl() {
		return bookmarkUrl;
	}

	public String getName() {
		return name;
	}

	public int getFolderId() {
		return folderId;
	}
}
