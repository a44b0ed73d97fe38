/*
 * Prepares this app variant at startup by supplying a BrandHelper that maps each screen role to
 * this package's activity subclasses and adds achievement behavior. A view pager delegate adds two
 * pages to the base count and builds positions 1 and 2, a bonus screen and a rewards screen,
 * lazily by inflating them into the pager. The helper refreshes achievements after each analytics
 * send. It also starts an achievement sync service when a push carries an AchievementCompleted
 * action. Both objects are built in onCreate before the base class's onCreate runs.
 */
package com.fennenex.genactiv.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennenex.browser.NtentBaseApplication;
import com.fennenex.browser.R;
import com.fennenex.browser.bonus.achievements.AchievementSyncService;
import com.fennenex.browser.bonus.achievements.AchievementsManager;
import com.fennenex.browser.bonus.ui.view.AchievementParentView;
import com.fennenex.browser.branding.BrandHelper;
import com.fennenex.browser.branding.BrandedViewPagerDelegate;
import com.fennenex.browser.receiver.PushNotificationReceiver;
import com.fennenex.browser.utils.AchievementUtils;
import com.fennenex.genactiv.browser.ui.activity.AddEditBookmarkActivity;
import com.fennenex.genactiv.browser.ui.activity.AddEditFolderActivity;
import com.fennenex.genactiv.browser.ui.activity.BookmarksActivity;
import com.fennenex.genactiv.browser.ui.activity.BrowserActivity;
import com.fennenex.genactiv.browser.ui.activity.LaunchActivity;
import com.fennenex.genactiv.browser.ui.activity.OnboardingActivity;
import com.fennenex.genactiv.browser.ui.activity.PrivacySettingsActivity;
import com.fennenex.genactiv.browser.ui.activity.QaSettings;
import com.fennenex.genactiv.browser.ui.activity.QuickStartAddPageActivity;
import com.fennenex.genactiv.browser.ui.activity.SearchHistoryActivity;
import com.fennenex.genactiv.browser.ui.activity.SettingsActivity;
import com.fennenex.genactiv.browser.ui.activity.TermsActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowserApplication extends NtentBaseApplication{

    private BrandHelper brandHelper;

    /**
     * Created in onCreate, before the brand helper whose getViewPagerDelegate reads this field on
     * every call.
     */
    BrandedViewPagerDelegate viewPagerDelegate;

    private class ActivViewPagerDelegate implements BrandedViewPagerDelegate {

        final BrowserApplication application;

        ActivViewPagerDelegate(BrowserApplication app) {
            application = app;
        }

        @Override
        public int getCount(final int initialCount) {
            // Example: a base count of 1 gives 3 pages, positions 0 to 2, with the two achievement
            // pages at 1 and 2.
            return 2 + initialCount;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            ViewPager pager = (ViewPager) container;

            View view = null;

            // Any position other than 1 or 2 returns null.
            switch (position) {
                case 1:
                    // Reuses the bonus screen if the pager already holds it. Otherwise it inflates
                    // the layout with the pager as root, which attaches it, and looks the view up
                    // again. It then tells the adapter its data changed and registers the view as
                    // a page-change listener if it implements that interface.
                    view = container.findViewById(R.id.browserBonusScreen);
                    if (view == null) {
                        LayoutInflater.from(container.getContext())
                                .inflate(R.layout.ntent_view_achievement_parent,
                                        pager);

                        view = pager.findViewById(R.id.browserBonusScreen);
                        pager.getAdapter().notifyDataSetChanged();

                        if (view instanceof ViewPager.OnPageChangeListener) {
                            pager.addOnPageChangeListener((ViewPager.OnPageChangeListener) view);
                        }
                    }
                    break;
                case 2:
                    // Same lazy pattern for the rewards page. The achievement background is
                    // applied only when the page is first inflated, not on reuse.
                    view = pager.findViewById(R.id.achievementRewardsContainer);
                    if (view == null) {
                        LayoutInflater.from(container.getContext())
                                .inflate(R.layout.ntent_view_achievement_rewards, pager);

                        view = pager.findViewById(R.id.achievementRewardsContainer);
                        pager.getAdapter().notifyDataSetChanged();

                        view.setBackground(AchievementUtils.createAchievementBackground());
                    }
                    break;
            }
            return view;
        }

        @Override
        public boolean handleBackPressed(final ViewPager pager) {
            // The cast requires the view with id browserBonusScreen to be an
            // AchievementParentView, and its answer becomes the pager's back-press result.
            return ((AchievementParentView) pager.findViewById(R.id.browserBonusScreen)).handleBackPressed();
        }
    }

    public void onCreate() {
        viewPagerDelegate = new ActivViewPagerDelegate(this);

        brandHelper = new BrandHelper(this) {

            @Override
            public void onAnalyticsSent() {
                // Every analytics send triggers an achievements refresh.
                AchievementsManager.getInstance(BrowserApplication.this).updateAchievements();
            }

            @Override
            public BrandedViewPagerDelegate getViewPagerDelegate() {
                return viewPagerDelegate;
            }

            @Override
            public Class getAddEditBookmarkClass() {
                return AddEditBookmarkActivity.class;
            }

            @Override
            public Class getAddEditFolderClass() {
                return AddEditFolderActivity.class;
            }

            @Override
            public Class getBookmarksClass() {
                return BookmarksActivity.class;
            }

            @Override
            public Class getSettingsClass() {
                return SettingsActivity.class;
            }

            @Override
            public Class getPrivacySettingsClass() {
                return PrivacySettingsActivity.class;
            }

            @Override
            public Class getQuickStartAddPageClass() {
                return QuickStartAddPageActivity.class;
            }

            @Override
            public Class getSearchHistoryClass() {
                return SearchHistoryActivity.class;
            }

            @Override
            public Class getBrowserClass() {
                return BrowserActivity.class;
            }

            @Override
            public Class getQaSettingsClass() {
                return QaSettings.class;
            }

            @Override
            public Class getTOSClass() {
                return TermsActivity.class;
            }

            public Class getLauncherClass() {
                return LaunchActivity.class;
            }

            public Class getOnboardingClass() {
                return OnboardingActivity.class;
            }

            @Override
            public void handlePushNotification(PushNotificationReceiver pushNotificationReceiver, Context context, Intent serviceIntent) {
                // Base push handling always runs first, and the achievement check below only adds
                // to it.
                super.handlePushNotification(pushNotificationReceiver, context, serviceIntent);

                // Expects a "data" bundle whose "custom" string holds JSON, and a missing bundle
                // or string ends handling quietly. Example: custom
                // {"a":{"Action":"AchievementCompleted"}} starts AchievementSyncService through
                // startWakefulService. Any other Action value does nothing.
                Bundle bundle = serviceIntent.getBundleExtra("data");
                if (bundle == null) {
                    return;
                }
                String json = bundle.getString("custom");
                if (json == null) {
                    return;
                }

                try {
                    JSONObject jo = new JSONObject(json);
                    // getJSONObject and getString throw JSONException when "a" or "Action" is
                    // absent. The catch below logs it, so no sync starts.
                    JSONObject a = jo.getJSONObject("a");
                    String Action = a.getString("Action");

                    if ((Action != null) && Action.equals("AchievementCompleted")) {
                        Intent i = new Intent(context, AchievementSyncService.class);
                        PushNotificationReceiver.startWakefulService(context, i);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        // Runs after brandHelper and viewPagerDelegate are assigned, so getBrandHelper() already
        // returns this helper during base startup.
        super.onCreate();

    }

    /**
     * Returns null until onCreate has run.
     */
    public BrandHelper getBrandHelper() {
        return brandHelper;
    }
}
