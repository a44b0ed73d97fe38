/*
 * Two Robolectric tests in this package. One registers an activity lifecycle callback through a
 * and then calls its no-argument a. The other checks which of q's messages reach the Android log.
 */
package io.fabric.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FabricTest {

    @Test
    public void lifecycleManagerRegistersCallbacksUntilReset() {
        Application application = RuntimeEnvironment.getApplication();
        List<Activity> created = new ArrayList<>();
        a manager = new a(application);

        // The registering call is expected to return true and to hook the callback into the
        // application.
        assertTrue(manager.a(new d() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                created.add(activity);
            }
        }));
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        // After this call, the callback is expected to hear no more events, so the second
        // activity's creation is not recorded.
        manager.a();
        Robolectric.buildActivity(Activity.class).create();

        assertEquals(1, created.size());
        assertEquals(first, created.get(0));
    }

    @Test
    public void loggerDropsMessagesBelowInfoUnlessForced() {
        q logger = new q();

        // The test expects the debug message to be dropped, the warning to be logged at WARN, and
        // the forced message to be logged despite its DEBUG level.
        logger.a("Fabric", "debug");
        logger.d("Fabric", "warning");
        logger.a(Log.DEBUG, "Fabric", "forced", true);

        // ShadowLog keeps the entries for this tag in the order they were logged, so index 0 is
        // the warning.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Fabric");
        assertEquals(2, logs.size());
        assertEquals("warning", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("forced", logs.get(1).msg);
    }
}
