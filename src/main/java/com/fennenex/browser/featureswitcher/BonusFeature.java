/*
 * Reads the boolean "supports_bonus" from the brand's features JSON. Any exception on the way,
 * such as a missing key, counts as disabled.
 */
package com.fennenex.browser.featureswitcher;

import com.fennenex.browser.utils.ApplicationHelper;

public class BonusFeature implements Feature {
	public boolean isEnabled() {
		boolean supportsBonus;
		try {
			supportsBonus = ApplicationHelper.getBrandHelper().getFeaturesJSON().getBoolean("supports_bonus");
		} catch(Exception e) {
			supportsBonus = false;
		}
		return supportsBonus;
	}
}
