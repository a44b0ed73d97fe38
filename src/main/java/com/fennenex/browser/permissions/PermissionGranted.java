/*
 * Callback interface for reporting whether a named permission was granted.
 */
package com.fennenex.browser.permissions;

public interface PermissionGranted {
	public void permissionGranted(String permission, boolean granted);
}
