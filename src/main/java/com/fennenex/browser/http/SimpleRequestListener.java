/*
 * Base listener with empty start and raw-data callbacks, so subclasses implement only onResponse
 * and onError.
 */
package com.fennenex.browser.http;

public abstract class SimpleRequestListener implements HttpListener {

	@Override
	public void onResponseStarted(String url) {

	}

	@Override
	public void onReadCompleted(byte[] data) {

	}

}
