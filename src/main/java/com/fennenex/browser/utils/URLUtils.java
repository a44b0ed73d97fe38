package com.fennenex.browser.utils;

import android.content.ContentResolver;
import android.net.Uri;

import com.fennenex.browser.NtentBaseApplication;

import java.io.File;
import java.net.URLConnection;

public class URLUtils {
	private static final String[] DOWNLOADABLE_MIME_TYPES = { "application/",
			"audio/", "image/", "video/" };

	public static final String APP_SCHEME = "app";
	public static final String FILE_SCHEME = "file";
	private static final String CONTENT_SCHEME = "content";

	/**
	 * content: URIs ask the ContentResolver. app: URIs are guessed from the path, and if that
	 * gives nothing, from the whole url string. Returns null when verifyUrl rejects the url or any
	 * step throws.
	 */
	public static final String getMimeType(String url) {
		String mimeType = null;
		Uri verifiedUri = verifyUrl(url);
		if (verifiedUri != null) {
			try {
				String path = verifiedUri.getPath();
				// A URI with no scheme makes getScheme() null. The equals call then throws, and
				// the catch yields null.
				if (verifiedUri.getScheme().equals(CONTENT_SCHEME)) {
					ContentResolver resolver = NtentBaseApplication
							.getAppContext().getContentResolver();
					return resolver.getType(verifiedUri);
				} else if (verifiedUri.getScheme().equals(APP_SCHEME)
						|| (verifiedUri.getScheme().equals(FILE_SCHEME) && path
								.startsWith(getAndroidAssetPath()))) {
					mimeType = URLConnection.guessContentTypeFromName(path);
					if (mimeType != null) {
						return mimeType;
					}
				}

				mimeType = URLConnection.guessContentTypeFromName(url);
			} catch (Exception ex) {
				// ignore
			}
		}
		return mimeType;
	}

	/**
	 * Matches a prefix anywhere in href, so a path segment such as "image/" also counts.
	 */
	public static boolean isDownloadable(String href) {
		for (String mime : DOWNLOADABLE_MIME_TYPES) {
			if (href.contains(mime))
				return true;
		}
		return false;
	}

	public static final Uri verifyUrl(String url) {
		if (url == null) {
			return null;
		}
		Uri uri = Uri.parse(url);
		if (uri == null) {
			return null;
		}
		String path = uri.getPath();
		if (path == null || path.length() == 0)
			return null;
		return uri;
	}

	public static boolean containsHttp(String url) {
		// Any occurrence counts, so "https" and "a.com/http-docs" both match.
		return (url != null && url.contains("http"));
	}

	private static String getAndroidAssetPath() {
		return "/android_asset" + File.separator + "raw";
	}

	/**
	 * Strips out http
	 * 
	 * @param url
	 *            Full URL to strip
	 * @return Stripped String
	 */
	public static String stripHttp(String url) {
		String result = url;
		result = result.replace("http://", "").replace("https://", "");
		if (result.endsWith("/")) {
			result = result.substring(0, result.length() - 1);
		}

		return result;
	}

	/**
	 * Strips out www
	 * 
	 * @param url
	 *            Full URL to strip
	 * @return Stripped String
	 */
	public static String stripWWW(String url) {
		return url.replace("www.", "");
	}

	/**
	 * Strips "m." at the beginning of a URL
	 * 
	 * @param url
	 *            Full URL to strip
	 * @return Stripped String
	 */
	public static String stripM(String url) {
		return url.startsWith("m.") ? url.substring(2) : url;
	}

	/**
	 * Strips out 'index.html'
	 * 
	 * @param url
	 *            Full URL to strip
	 * @return Stripped String
	 */
	public static String stripIndex(String url) {
		return url.replace("index.html", "");
	}

	/**
	 * Takes a URL and strips out common structures.
	 * 
	 * Strips out http, https, www, m. & trailing /
	 * 
	 * @param url
	 *            Full URL to strip
	 * @return Stripped String
	 */
	public static String stripUrl(String url) {
		return stripM(stripWWW(stripHttp(url)));
	}

	/**
	 * Strips out all query parameters from a url
	 * 
	 * @param url
	 *            Full URL to strip
	 * @return Stripped String
	 */
	public static String stripUrlParameters(String url) {
		int index = url.indexOf("?");
		// index > 0, so a string starting with "?" is returned unchanged.
		return index > 0 ? url.substring(0, index) : url;
	}

	/**
	 * Strips out everything from the first '&' on
	 * 
	 * @param url
	 *            Full URL to strip
	 * @return Stripped String
	 */
	public static String stripSearchParameters(String url) {
		int index = url.indexOf("&");
		return index > 0 ? url.substring(0, index) : url;
	}

	/**
	 * Returns the host name of a URL. Stripping out HTTP and all paths.
	 * 
	 * @param url
	 *            Full URL to strip
	 * @return Host String
	 */
	public static String getHostName(String url) {

		url = stripUrl(url);
		int firstSlash = url.indexOf("/");
		if (firstSlash > 0) {
			return url.substring(0, firstSlash);
		}
		return url;

	}

	/**
	 * Applies the URLUtils strips in call order. strip() returns the result.
	 */
	public static class Stripper {
		private String mUrl;

		public Stripper(String url) {
			mUrl = url;
		}

		public Stripper stripUrl() {
			mUrl = URLUtils.stripUrl(mUrl);
			return this;
		}

		public Stripper stripHttp() {
			mUrl = URLUtils.stripHttp(mUrl);
			return this;
		}

		public Stripper stripM() {
			mUrl = URLUtils.stripM(mUrl);
			return this;
		}

		public Stripper stripUrlParameters() {
			mUrl = URLUtils.stripUrlParameters(mUrl);
			return this;
		}

		public Stripper stripSearchParameters() {
			mUrl = URLUtils.stripSearchParameters(mUrl);
			return this;
		}

		public Stripper stripIndex() {
			mUrl = URLUtils.stripIndex(mUrl);
			return this;
		}

		public Stripper stripWWW() {
			mUrl = URLUtils.stripWWW(mUrl);
			return this;
		}

		public String strip() {
			return mUrl;
		}
	}
}
