/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's window wrapper for an activity.
 */
package org.chromium.ui.base;

import android.app.Activity;

public class ActivityWindowAndroid extends WindowAndroid {

    private final Activity activity;

    public ActivityWindowAndroid(Activity activity) {
        this.activity = activity;
    }
}
