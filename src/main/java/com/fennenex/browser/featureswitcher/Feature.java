package com.fennenex.browser.featureswitcher;

/**
 * Feature Interface
 *
 */
public interface Feature {
	
	/**
	 * @return
	 * 		true if that feature is enabled
	 * 		false if that feature is not enabled 
	 */
	public boolean isEnabled();

}
