package com.fennenex.genactiv.browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.ui.activity.BaseTabActivity;
import com.fennenex.genactiv.browser.ui.activity.LaunchActivity;

import java.time.Duration;

import org.chromium.chrome.browser.tab.Tab;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start, as a user starts it: the manifest's application, the launcher's intent to
 * LaunchActivity, then every screen the app opens in turn. On the terms screen it taps "accept",
 * on onboarding "next" until the browser opens. Each screen is printed with its activity and the
 * texts a user sees. Run it with the README's start command; the test run leaves it out (its name
 * is no test's name).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static final int MAX_SCREENS = 10;

    @Test
    public void start() {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LaunchActivity.class.getName());
        for (int screen = 0; intent != null && screen < MAX_SCREENS; screen++) {
            Activity activity = startScreen(intent);
            print(activity);
            if (activity instanceof BaseTabActivity) {
                Tab tab = ((BaseTabActivity) activity).getTabModelSelector().getCurrentTab();
                System.out.println("  current tab: " + (tab != null ? tab.getUrl() : "none"));
                return;
            }
            for (int tap = 0; tap < MAX_SCREENS && !activity.isFinishing() && act(activity); tap++) {
                idle();
                if (!activity.isFinishing()) print(activity);
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        throw new AssertionError("the browser screen was not reached");
    }

    private static Activity startScreen(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps what a user taps to go on: the terms' accept button, or onboarding's "next". */
    private static boolean act(Activity activity) {
        for (int id : new int[] {R.id.termsAcceptButton, R.id.next}) {
            View button = visible(activity.getWindow().getDecorView(), id);
            if (button != null) {
                System.out.println("  tap: " + ((TextView) button).getText());
                button.performClick();
                return true;
            }
        }
        return false;
    }

    private static View visible(View view, int id) {
        if (!onScreen(view)) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = visible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A screen that finishes as it starts shows nothing: it only hands on to the next. */
    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finished at once)" : ""));
        if (!activity.isFinishing()) printTexts(activity.getWindow().getDecorView());
    }

    /**
     * Shown, and for a pager's page the current one: the others lie beside the screen (the pager's
     * scroll is only drawn, so the page's place in the layout tells which one is current).
     */
    private static boolean onScreen(View view) {
        if (!view.isShown()) return false;
        if (view.getParent() instanceof ViewPager) {
            ViewPager pager = (ViewPager) view.getParent();
            return view.getLeft() == pager.getCurrentItem() * pager.getWidth();
        }
        return true;
    }

    private static void printTexts(View view) {
        if (!onScreen(view)) return;
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            System.out.println("  field: \"" + field.getText() + "\"" + (field.length() == 0 && field.getHint() != null ? " (" + field.getHint() + ")" : ""));
        } else if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText().toString().trim().replace("\n", " / "));
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("  button: " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Runs what the screen posted, and its animations (a pager's page change) to their end. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
