package com.fennenex.browser.http;

import com.fennenex.browser.utils.NtentThreadPool;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.concurrent.Executor;

/**
 * Simple singleton service class that moves network traffic off the main
 * thread onto a background executor and reports the request events to an
 * HttpListener.
 */
public final class HttpManager {
	/**
	 * The instance is created on the first getInstance call.
	 */
	private static HttpManager instance;
	private Executor httpExecutor;

	private HttpManager() {
		httpExecutor = NtentThreadPool.getInstance();
	}

	public static HttpManager getInstance() {
		if (instance == null) {
			instance = new HttpManager();
		}

		return instance;
	}

	/**
	 * To make a post request to a url pass in the url to the server that
	 * should receive the post, the body of your post and the HttpListener to
	 * receive the events for the post.
	 * 
	 * @param url
	 *            The full url to which we'd like to post the data.
	 * @param body
	 *            The data to post.
	 * @param listener
	 *            The HttpListener that will handle our http events.
	 */
	public final void performPostRequest(final String url, final String body,
			final HttpListener listener) {
		// All listener callbacks run on the NtentThreadPool thread, not the caller's thread.
		Runnable request = new Runnable() {

			@Override
			public void run() {
				InputStream inputStream = null;
				try {
					URL postUrl = new URL(url);
					URLConnection conn = postUrl.openConnection();
					conn.setDoOutput(true);
					// This fires before the body is written or any response has been read.
					listener.onResponseStarted(url);
					OutputStream out = new BufferedOutputStream(conn.getOutputStream());
					try {
						// The body is encoded with the platform default charset.
						out.write(body.getBytes());
						out.flush();
					} finally {
						out.close();
					}
					inputStream = conn.getInputStream();
					byte[] data = convertStreamToBuffer(inputStream);
					listener.onReadCompleted(data);
					// The same bytes are delivered twice, raw and then decoded with the default
					// charset.
					listener.onResponse(new String(data));
				} catch (MalformedURLException e) {
					e.printStackTrace();
					listener.onError(e.getLocalizedMessage());
				} catch (IOException e) {
					e.printStackTrace();
					listener.onError(e.getLocalizedMessage());
				} finally {
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
							// A failure while closing can call onError even after onResponse has
							// already fired.
							listener.onError(e.getLocalizedMessage());
						}
					}
				}
			}
		};

		httpExecutor.execute(request);
	}

	/**
	 * Submits a get request against an http server on the background
	 * executor; the result is delivered to the listener.
	 * 
	 * @param url
	 *            The target url to which you'd like to send a get request.
	 * @param listener
	 *            The HttpListener responsible for handling events received
	 *            from the connection.
	 */
	public final void performGetRequest(final String url,
			final HttpListener listener) {
		Runnable request = new Runnable() {

			@Override
			public void run() {
				InputStream inputStream = null;
				try {
					URL getUrl = new URL(url);
					URLConnection connection = getUrl.openConnection();
					listener.onResponseStarted(url);
					inputStream = connection.getInputStream();
					byte[] data = convertStreamToBuffer(inputStream);
					listener.onReadCompleted(data);
					listener.onResponse(new String(data));
				} catch (Exception e) {
					listener.onError(e.getLocalizedMessage());
				} finally {
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}

			}
		};

		httpExecutor.execute(request);
	}

	/**
	 * Reads until read returns -1. writeCount matches the buffered size, so nothing is trimmed.
	 */
	final byte[] convertStreamToBuffer(InputStream inputStream)
			throws IOException {

		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		byte[] byteBuffer = new byte[1024];

		int writeCount = 0;
		int len = 0;
		do {
			len = inputStream.read(byteBuffer, 0, byteBuffer.length);
			if (len >= 0) {
				writeCount += len;
				byteStream.write(byteBuffer, 0, len);
			}
		} while (len != -1);

		byteStream.flush();
		return Arrays.copyOfRange(byteStream.toByteArray(), 0, writeCount);
	}

}
