/*
 * Holds one row of the quick start entries table: its row id, URL, title, place in the display
 * order, whether the user may delete it and its static name. Only the display order can change
 * after construction, through setDisplayOrder.
 */
package com.fennenex.browser.quickstartentry;

/**
 * One row of the quick start entries table. Static entries carry their static name, user entries
 * carry null there.
 */
public class QuickStartEntry {
	private long entryId;
	private String entryUrl;
	private String entryTitle;
	private int displayOrder;
	private boolean deleteable;
	private String staticName;

	public QuickStartEntry(long entryId, String entryUrl, String entryTitle, int displayOrder, boolean deleteable,
			String staticName) {
		this.entryId = entryId;
		this.entryUrl = entryUrl;
		this.entryTitle = entryTitle;
		this.displayOrder = displayOrder;
		this.deleteable = deleteable;
		this.staticName = staticName;
	}

	public long getEntryId() {
		return this.entryId;
	}

	public String getEntryUrl() {
		return this.entryUrl;
	}

	public String getEntryTitle() {
		return this.entryTitle;
	}

	public int getDisplayOrder() {
		return this.displayOrder;
	}

	/**
	 * Changes only this object; nothing in this class writes the new order to the table.
	 */
	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}

	public boolean isDeleteable() {
		return this.deleteable;
	}

	public String getStaticName() {
		return this.staticName;
	}
}
