/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's window wrapper for an activity.
 */
package org.chromium.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class ActivityWindowAndroid extends WindowAndroid {

    public ActivityWindowAndroid(Activity activity) {
    }

    /** The stand-in's window keeps no state across instances; a null bundle is accepted. */
    public void restoreInstanceState(Bundle bundle) {
    }

    public void saveInstanceState(Bundle bundle) {
    }

    /** No animation is drawn over the compositor here. */
    public void setAnimationPlaceholderView(View view) {
    }

    /** No permission request of the engine's own is ever pending, so there is none to answer. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }
}
