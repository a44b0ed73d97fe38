/*
 * Process-wide singleton that asks the network and GPS providers for location fixes and keeps the
 * best one in mLocation. startUpdates is throttled by a timestamp stored in SharedPreferences. The
 * shared listener keeps a fix only if isBetterLocation prefers it, notifies mListener, and always
 * unregisters itself after the first callback. getLocation compares both providers' last known
 * fixes with the same rule.
 */
package com.fennenex.browser.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public class LocationUpdateUtil {

	public interface NtentLocationListener {
		public void locationReceived(Location location);
	}
	
	private final String TAG = "LocationUpdateUtil";
	
	private static LocationUpdateUtil sInstance;
	
	private SharedPreferences mPrefs;
	private LocationManager mManager;
	private boolean mConnected = false;
	
	private static final long MIN_UPDATE_MS = 60000;
	private static final long MIN_DISTANCE_METERS = 100;
	private static final int TWO_MINUTES = 1000 * 60 * 2;

	private final String PREFS_NAME = "LocationUpdateUtil";
	private final String KEY_PREFS_LAST_UPDATE = "KEY_LAST_UPDATE";
	
	NtentLocationListener mListener;
	Location mLocation;

	LocationListener locationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			// The first callback ends the request whether or not its fix was kept, so each
			// startUpdates yields at most one listener call.
			if (isBetterLocation(location, mLocation)) {
				mLocation = location;
				if(mListener != null){
					mListener.locationReceived(location);
				}
			}
			removeUpdates();
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};
	
	/**
	 * Seeds mLocation from the network provider's last known fix, which may be null.
	 */
	private LocationUpdateUtil(Context context) {
		mPrefs = context.getSharedPreferences(PREFS_NAME,  Context.MODE_PRIVATE);
		mManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		mLocation = mManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
	}
	
	/**
	 * The first caller's Context is kept for the life of the process, and later Context arguments
	 * are ignored.
	 */
	public static LocationUpdateUtil getInstance(Context context) {
		if(sInstance == null) {
			sInstance = new LocationUpdateUtil(context);
		}
		return sInstance;
	}

	public void removeUpdates() {
		mManager.removeUpdates(locationListener);
		mConnected = false;
	}
	
	public void startUpdates(NtentLocationListener listener) {
		mListener = listener;
		long lastUpdate = mPrefs.getLong(KEY_PREFS_LAST_UPDATE, 0);
		// A request still pending after MIN_UPDATE_MS without any fix is dropped so it can be made again.
		if(mConnected && (System.currentTimeMillis() - lastUpdate) > MIN_UPDATE_MS) {
			removeUpdates();
		}
			
		// Because && binds tighter than ||, a new request is made either when the throttle has
		// expired and nothing is pending, or whenever getLocation finds no usable fix, even inside
		// the 60-second window.
		if((System.currentTimeMillis() - lastUpdate) > MIN_UPDATE_MS  
				&& !mConnected
				|| getLocation() == null) { 
			boolean requested = false;
			if(mManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				mManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_UPDATE_MS, MIN_DISTANCE_METERS, locationListener);
				requested = true;
			}
			if(mManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				mManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_UPDATE_MS, MIN_DISTANCE_METERS, locationListener);
				requested = true;
			}
			// The timestamp is written even when neither provider is enabled, but mConnected then
			// stays false.
			mPrefs.edit().putLong(KEY_PREFS_LAST_UPDATE, System.currentTimeMillis()).commit();
			mConnected = requested;
		}
	}
	
	public void startUpdates() {
		startUpdates(null);
	}
	
	/**
	 * Also stores the chosen fix in mLocation. Returns null when neither provider has a fix, or
	 * when both have one and neither is better than the other.
	 */
	public Location getLocation() {
		Location lastKnowGPS = mManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		Location lastKnowNetwork = mManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		
		if (lastKnowGPS == null && lastKnowNetwork == null) {
			return null;
		} else if (lastKnowGPS != null && lastKnowNetwork == null) {
			mLocation = lastKnowGPS;
		} else if (lastKnowGPS == null && lastKnowNetwork != null) {
			mLocation = lastKnowNetwork;
		} else {
			if (isBetterLocation(lastKnowGPS, lastKnowNetwork)) {
				mLocation = lastKnowGPS;
			} else if (isBetterLocation(lastKnowNetwork, lastKnowGPS)) { 
				mLocation = lastKnowNetwork;
			} else {
				return null;
			}
		}
		return mLocation;
	}

	
	/**
	 * Example: the new fix is 30 s newer with 50 m accuracy against 30 m. The accuracy delta is
	 * 20, so the fix is less accurate but not by more than 200. It is accepted only if both fixes
	 * come from the same provider.
	 */
	protected boolean isBetterLocation(Location location, Location currentBestLocation) {
		if(currentBestLocation == null) {
			return true;
		}

		// A zero latitude or longitude is rejected outright, but only after the null check, so the
		// first fix is always accepted.
		if(location.getLatitude() == 0 || location.getLongitude() == 0) {
			return false;
		}

	    long timeDelta = location.getTime() - currentBestLocation.getTime();
	    boolean isSignificantlyNewer = timeDelta > TWO_MINUTES;
	    boolean isSignificantlyOlder = timeDelta < -TWO_MINUTES;
	    boolean isNewer = timeDelta > 0;

	    if(isSignificantlyNewer) {
	    	return true;
	    } else if(isSignificantlyOlder) {
	    	return false;
	    } 

	    // Accuracy values are in meters, and their difference is truncated to an int.
	    int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
	    boolean isLessAccurate = accuracyDelta > 0;
	    boolean isMoreAccurate = accuracyDelta < 0;
	    boolean isSignificantlyLessAccurate = accuracyDelta > 200;

	    boolean isFromSameProvider = isSameProvider(location.getProvider(), currentBestLocation.getProvider());
	    
	    if(isMoreAccurate) {
	    	return true;
	    } else if(isNewer && !isLessAccurate) {
	    	return true;
	    } else if(isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
	    	return true;
	    }
	    
		return false;
	}

	/** Checks whether two providers are the same */
	private boolean isSameProvider(String provider1, String provider2) {
	    if(provider1 == null) {
	    	return provider2 == null;
	    }
	    
	    return provider1.equals(provider2);
	}
}
