/*
 * Holds one achievement as parsed from the server response, with read-only accessors; the type and
 * image strings are kept raw and turned into enums on each read, and the stored name and
 * description strings are handed to AchievementUtils when a localized text is wanted.
 */
package com.fennenex.browser.bonus.achievements;

import android.content.Context;

import com.fennenex.browser.utils.AchievementUtils;

import java.util.List;

public class Achievement {
	
	private String achievementId;
	private int order;
	private boolean visible;
	private long lastUpdateTime;
	private long startTime;
	private long endTime;
	private String jsonAchievementName;
	private String achievementType;
	private String imageType;
	/**
	 * Raw list; the parser fills it with Action objects and casts its elements back to Action when
	 * it reads them.
	 */
	private List actions;
	private String jsonAcheivementDescription;
	
	/**
	 * Takes the description before the image type, the reverse of the field order, so callers must
	 * pass them in this order.
	 */
	public Achievement(String achievementId, int order, boolean visible,
			long lastUpdateTime, long startTime, long endTime, String achievementName,
			String achievementType, String achievementDescription, String imageType, List actions) {
		super();
		this.achievementId = achievementId;
		this.order = order;
		this.visible = visible;
		this.lastUpdateTime = lastUpdateTime;
		this.startTime = startTime;
		this.endTime = endTime;
		this.jsonAchievementName = achievementName;
		this.achievementType = achievementType;
		this.jsonAcheivementDescription = achievementDescription;
		this.imageType = imageType;
		this.actions = actions;
	}
	
	public String getAchievementId() {
		return achievementId;
	}
	public int getOrder() {
		return order;
	}
	public boolean isVisible() {
		return visible;
	}
	public long getLastUpdateTime() {
		return lastUpdateTime;
	}
	public long getStartTime() {
		return startTime;
	}
	public long getEndTime() {
		return endTime;
	}
	public String getJsonAchievementName() {
		return jsonAchievementName;
	}
	/**
	 * Converted on every call; a null or unrecognized stored string yields ABSOLUTE_COUNT.
	 */
	public AchievementType getAchievementType() {
		return AchievementType.fromString(achievementType);
	}
	
	public ImageType getImageType() {
		return ImageType.fromString(imageType);
	}
	
	public String getJsonAcheivementDescription() {
		return jsonAcheivementDescription;
	}
	public List getActions() {
		return actions;
	}
	
	public String getLocalizedAchievementName(Context context) {
		return AchievementUtils.getLocalizedString(context, jsonAchievementName);
	}
	
	public String getLocalizedAchievementDescription(Context context) {
		return AchievementUtils.getLocalizedString(context, jsonAcheivementDescription);
	}
}
