/*
 * Hands the device's location to a web page through a JavaScript bridge, and declares as its
 * authorized pattern any string ending in ".vendor.example". When the bridge is ready,
 * onBridgeReady asks LocationUpdateUtil for a location and runs setLocation with latitude and
 * longitude. If there is no location or a SecurityException is thrown, it runs
 * setLocation(null,null) instead. Results coming back from the page are ignored.
 */
package com.fennenex.browser.features.geobridge;

import android.content.Context;
import android.location.Location;

import com.fennenex.browser.tab.javascript.AuthorizedJavascriptHandler;
import com.fennenex.browser.tab.javascript.OutgoingJavascriptBridge;
import com.fennenex.browser.utils.LocationUpdateUtil;

import java.util.regex.Pattern;

public class JavascriptGeobridge implements AuthorizedJavascriptHandler {

	private Context context;
	private Pattern pattern;
	
	public JavascriptGeobridge(Context context) {
		// The pattern needs a literal dot before "vendor". So "maps.vendor.example" matches as a
		// whole string, while a bare "vendor.example" does not.
		pattern = Pattern.compile(".*\\.vendor\\.example");
		this.context = context;
	}
	
	@Override
	public Pattern getAuthorizedPattern() {
		return pattern;
	}

	@Override
	public String getName() {
		return this.getClass().getName();
	}

	@Override
	public void onResult(String action, String result) {
		// We never do anything...
	}

	@Override
	public void onBridgeReady(OutgoingJavascriptBridge bridge) {
		// Stays null if the location lookup fails with anything but a SecurityException
		String url = null;
		try {
			
			Location location = LocationUpdateUtil.getInstance(context).getLocation();
			
			if (location != null) {
				double lat = location.getLatitude();
				double lng = location.getLongitude();
				// String.valueOf prints the full double. A fix at 47.6, -122.3 gives
				// "javascript:setLocation(47.6,-122.3)".
				url = String.format("javascript:setLocation(%s,%s)", String.valueOf(lat), String.valueOf(lng));
			} else {
				url = String.format("javascript:setLocation(%s,%s)", "null", "null");
			}
			
		} catch (SecurityException e) {
			url = String.format("javascript:setLocation(%s,%s)", "null", "null");
		} finally {
			bridge.executeJavascript(url);
		}
	}

}
