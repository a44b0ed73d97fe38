package com.fennenex.browser.bookmarks.folder;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("serial")
/**
 * A class to hold bookmarks associated with a folder, and information on the parent of the folder (for folder hierarchy)
 */
public class Folder implements Serializable {

	/**
	 * Not referenced by this class; nothing here checks folderTreeLevel against it.
	 */
	public static final int MAX_FOLDER_DEPTH = 7;
	
	private String name;
	private ArrayList bookmarks;
	private int folderId;
	private int parentId;
	private int folderTreeLevel;  // 0 represents root
	
	public Folder(String name, ArrayList bookmarks, int folderId, int parentId, int folderTreeLevel) {
		this.name = name;
		this.bookmarks = bookmarks;
		this.folderId = folderId;
		this.parentId = parentId;
		this.folderTreeLevel = folderTreeLevel;
	}
	
	public int getFolderId() {
		return folderId;
	}
	
	/**
	 * Returns the list passed to the constructor, so changes made by callers are seen by this
	 * folder.
	 */
	public ArrayList getBookmarks() {
		return bookmarks;
	}

	public String getName() {
		return name;
	}
	
	public int getParentId() {
		return parentId;
	}
	
	public int getFolderTreeLevel() {
		return folderTreeLevel;
	}
}
