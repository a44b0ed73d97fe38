/*
 * Carries a link notification's URL, exposed through getLink, and is the base of the bookmark
 * notification.
 */
package com.fennenex.browser.notification;

public class NotificationURL extends NotificationModel {

	private String url;
	
	public NotificationURL(String url) {
		this.url = url;
	}
	
	public String getLink() {
		return url;
	}
}
