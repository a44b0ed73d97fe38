package com.fennenex.browser;

import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bonus.achievements.AchievementsManager;
import com.fennenex.browser.config.ConfigManager;
import com.fennenex.browser.quickstartentry.QuickStartManager;
import com.fennenex.browser.search.history.HistoryManager;
import com.fennenex.browser.utils.LocationUpdateUtil;

import java.lang.reflect.Field;

/**
 * Robolectric gives each test a new application but keeps static fields between tests: this drops
 * the singletons that keep the context they were first made with, so each test gets its own.
 */
public final class Singletons {

    public static void reset() throws ReflectiveOperationException {
        for (Class<?> c : new Class<?>[] {AnalyticsManager.class, AchievementsManager.class, ConfigManager.class,
                HistoryManager.class, QuickStartManager.class}) {
            Field field = c.getDeclaredField("manager");
            field.setAccessible(true);
            field.set(null, null);
        }
        Field location = LocationUpdateUtil.class.getDeclaredField("sInstance");
        location.setAccessible(true);
        location.set(null, null);
    }
}
