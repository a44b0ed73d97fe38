/*
 * Checks and requests the two location permissions through a lazily created singleton.
 * grantedPermissions and hasLocationPermissions query the current grant state. requestPermissions
 * throttles system prompts with a timestamp kept in the settings store: hasLocationTimerReset
 * compares that timestamp with the clock, and each request writes a new one. Results of a request
 * come back to the activity under request code REQUEST_PERMISSIONS.
 */
package com.fennenex.browser.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.format.DateUtils;

import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PermissionManager {
	
	public static final int REQUEST_PERMISSIONS = 100;
	private static PermissionManager sInstance;
	
	/**
	 * The permissions that grantedPermissions checks, in this order.
	 */
	public final static List permissions = Arrays.asList(new String[] {
		Manifest.permission.ACCESS_FINE_LOCATION,
		Manifest.permission.ACCESS_COARSE_LOCATION
	});
	
	private PermissionManager() {
		
	}
	
	public static PermissionManager getInstance() {
		if (sInstance == null) {
			sInstance = new PermissionManager();
		}
		
		return sInstance;
	}
	
	/**
	 * Returns the subset of permissions currently granted, in list order; the list is empty when
	 * none are granted.
	 */
	public List grantedPermissions(Context context) {
		List listPermissions = new ArrayList();
		
		Iterator iterator = permissions.iterator();
		while(iterator.hasNext()) {
			String permission = (String) iterator.next();
			
			if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
				listPermissions.add(permission);
			}
		}
		
		return listPermissions;
	} 
	

	/**
	 * Returns true exactly when fine location is granted.
	 */
	public boolean hasLocationPermissions(Context context) {		
		boolean fine = (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
		boolean coarse = (context.checkCallingPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
		
		return fine;
	}
	
	/**
	 * True once at least one day has passed since the stored request time. For example, a time
	 * stored 25 hours ago gives a diff above DAY_IN_MILLIS and returns true. If the clock is now
	 * earlier than the stored time, the diff is negative and this returns false.
	 */
	public boolean hasLocationTimerReset() {
		long currentTime = System.currentTimeMillis();
		long requestLocationTime = SettingsManager.getInstance().readLong(SettingDefinition.PERMISSION_LOCATION_REQUEST_TIME);
		long diff = currentTime - requestLocationTime;
		
		if (diff >= DateUtils.DAY_IN_MILLIS) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Prompts only when showMessage is set or the one-day wait has passed; otherwise nothing is
	 * requested and no result arrives. Asking stores the time the wait runs from. Results carry
	 * request code REQUEST_PERMISSIONS.
	 */
	public void requestPermissions(Activity activity, boolean showMessage, String... permissions) {
		if (showMessage || hasLocationTimerReset()) { 
			SettingsManager.getInstance().getSetting(SettingDefinition.PERMISSION_LOCATION_REQUEST_TIME).set(System.currentTimeMillis());
			ActivityCompat.requestPermissions(activity, permissions, PermissionManager.REQUEST_PERMISSIONS);
		}
	}
}
