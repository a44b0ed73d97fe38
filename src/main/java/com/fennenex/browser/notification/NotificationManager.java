/*
 * Turns a JSON notification payload into a notification type and builds a model object that
 * callers read afterwards. getNotificationType parses the string and branches on its Action value.
 * For link, search, news and bookmark actions it replaces the shared notificationModel field
 * before returning the type. Callers therefore call getNotificationModel after it, and get
 * whatever the last successful parse stored. The instance is a lazily created singleton.
 */
package com.fennenex.browser.notification;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationManager {

	public enum NotificationTypes {
		LINK,
		NEWS,
		SEARCH,
		BOOKMARK,
		ACHIEVEMENTS,
		ERROR
	}

	private static NotificationManager sInstance;
	
	public static NotificationManager getInstance() {
		if (sInstance == null) {
			sInstance = new NotificationManager();			
		}
		
		return sInstance;
	}
	
	private static final String KEY_ACTION = "Action";
	public static final String ACTION_ACHIEVEMENTS = "AchievementCompleted";
	private static final String KEY_KEYWORD = "Keyword";
	private static final String KEY_URL = "URL";
	private static final String KEY_TITLE = "Title";
	private static final String KEY_FOLDER = "Folder";
	
	private static final String ACTION_SEARCH = "Search";
	private static final String ACTION_LINK = "Link";
	private static final String ACTION_NEWS = "News";
	private static final String ACTION_BOOKMARK = "AddBookmark";
	private static final String ACTION_BOOKMARK_FOLDER = "AddBookmarkToFolder";
	private static final String ACTION_QUICKSTART = "AddQuickStart";
	
	/**
	 * Stays null until a link, search, news or bookmark action is parsed. Each branch reads its
	 * fields before replacing it, so a missing field or an achievements or error result leaves the
	 * previous model in place.
	 */
	private NotificationModel notificationModel;
	
	/**
	 * Returns ERROR when the data is not JSON, lacks Action or a field its action needs, or has an
	 * Action matching none of the branches. For example, {"Action":"News","Keyword":"x"} stores a
	 * NotificationKeyword and returns NEWS.
	 */
	public NotificationTypes getNotificationType(String data) {
		try {
			JSONObject jsonObject = new JSONObject(data);
			String action = jsonObject.getString(KEY_ACTION);
			
			if (action.equals(ACTION_BOOKMARK)) {
				createBookmark(jsonObject.getString(KEY_URL), jsonObject.getString(KEY_TITLE));
				return NotificationTypes.BOOKMARK;
			} else if (action.equals(ACTION_BOOKMARK_FOLDER)) {				
				createBookmark(jsonObject.getString(KEY_URL), jsonObject.getString(KEY_TITLE), jsonObject.getString(KEY_FOLDER));
				return NotificationTypes.BOOKMARK;
			} else if (action.equals(ACTION_LINK)) {
				createModel(jsonObject.getString(KEY_URL));
				return NotificationTypes.LINK;
			} else if (action.equals(ACTION_SEARCH)) {
				createSearch(jsonObject.getString(KEY_KEYWORD));
				return NotificationTypes.SEARCH;
			} else if (action.equals(ACTION_NEWS)) {
				// News reuses the keyword model, so only the returned type tells it apart from a
				// search.
				createSearch(jsonObject.getString(KEY_KEYWORD));
				return NotificationTypes.NEWS;
			} else if (action.equals(ACTION_ACHIEVEMENTS)) {
				return NotificationTypes.ACHIEVEMENTS;
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return NotificationTypes.ERROR;
	}
	
	private void createModel(String url) {
		notificationModel = new NotificationURL(url);
	}
	
	private void createSearch(String keyword) {
		notificationModel = new NotificationKeyword(keyword);
	}
	
	private void createBookmark(String url, String bookmarkTitle) {
		notificationModel = new NotificationAddBookmark(url, null, bookmarkTitle);
	}
	
	private void createBookmark(String url , String bookmarkTitle, String bookmarkFolder) {
		notificationModel = new NotificationAddBookmark(url, bookmarkFolder, bookmarkTitle);
	}
	
	public NotificationModel getNotificationModel() {
		return notificationModel;
	}
}
