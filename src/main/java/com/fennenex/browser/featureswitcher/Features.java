/*
 * Static entry point answering whether bonus support is enabled, through one shared BonusFeature.
 */
package com.fennenex.browser.featureswitcher;

public final class Features {

	private final static BonusFeature bonusFeature = new BonusFeature();
	
	public static boolean supportsBonus() {
		return bonusFeature.isEnabled();
	}
}
