/*
 * Robolectric test of the share dialog. Two fake apps are registered for a plain-text ACTION_SEND,
 * a Tab subclass supplies a fixed title and URL, and the dialog is shown in a bare
 * FragmentActivity. The test lays out the list, taps the second app, and reads the started intent
 * back through the activity's shadow.
 */
package com.fennenex.browser.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.Singletons;
import com.fennenex.browser.bus.OttoBus;

import java.lang.reflect.Field;

import org.chromium.chrome.browser.tab.Tab;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @After
    public void reset() throws Exception {
        Singletons.reset();
        // Besides resetting the singletons, the bus's static instance field is set to null by
        // reflection, so the next test gets a new bus.
        Field instance = OttoBus.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Builds a ResolveInfo in the form the package manager returns. nonLocalizedLabel is the label
     * text the test expects in the row.
     */
    private static ResolveInfo app(String packageName, String activityName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = activityName;
        info.nonLocalizedLabel = label;
        return info;
    }

    /**
     * The dialog lists the apps that take a shared text; choosing one sends it the tab's title and
     * URL and closes the dialog.
     */
    @Test
    public void theChosenAppIsSentTheTabsTitleAndUrl() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, app("org.example.mail", "org.example.mail.Compose", "Mail"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, app("org.example.chat", "org.example.chat.Send", "Chat"));
        // Only getUrl and getTitle are overridden, and they are the values the sent intent is
        // checked against.
        Tab tab = new Tab(0, -1, false, activity, null, null, null, null) {
            @Override
            public String getUrl() {
                return "http://www.example.com/page";
            }

            @Override
            public String getTitle() {
                return "Example page";
            }
        };

        ShareDialog dialog = ShareDialog.newInstance(tab);
        dialog.show(activity.getSupportFragmentManager(), null);
        // Idling runs the pending fragment transaction, so getView() below has a view to return.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = dialog.getView().findViewById(R.id.shareListView);
        // A ListView creates its child views only during layout, so it is measured and laid out at
        // 480×800 before getChildAt is used.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getCount());
        // The children keep registration order: Mail at 0 and Chat at 1.
        assertEquals("Chat", ((TextView) list.getChildAt(1).findViewById(R.id.ntentShareTextView)).getText().toString());

        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("org.example.chat.Send", sent.getComponent().getClassName());
        assertEquals("Example page", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://www.example.com/page", sent.getStringExtra(Intent.EXTRA_TEXT));
        // After the choice the dialog is no longer added to its activity.
        assertFalse(dialog.isAdded());
    }
}
