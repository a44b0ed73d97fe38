/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's own
 * browser activity. The app names the type only and always passes null for it.
 */
package org.chromium.chrome.browser;

import android.app.Activity;

public abstract class ChromeActivity extends Activity {
}
