/*
 * Carries a quick-start notification: the keyword held by its parent class, plus the title that
 * getQuickStartTitle returns.
 */
package com.fennenex.browser.notification;

public class NotificationAddQuickstart extends NotificationKeyword {

	private String quickStartTitle;
	
	
	public NotificationAddQuickstart(String keyword, String language, String quickStartTitle) {
		super(keyword);
		this.quickStartTitle = quickStartTitle;
	}
	
	public String getQuickStartTitle() {
		return quickStartTitle;
	}

}
