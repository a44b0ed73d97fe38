/*
 * Lists a user's achievements under a header that shows the total data earned, keeping one child
 * view per achievement id. After inflation it loads every achievement from AchievementsManager and
 * then registers as its observer. Each onAchievementsChanged call is moved to the UI thread,
 * merges the new list into achievementList, and lets createOrUpdateViews sort by order and create
 * or refresh views. When the reported MSISDN differs from the last one, all views and stored
 * achievements are dropped first.
 */
package com.fennenex.browser.bonus.ui.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.bonus.achievements.AchievementQueryFlags;
import com.fennenex.browser.bonus.achievements.Achievement;
import com.fennenex.browser.bonus.achievements.AchievementsManager;
import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.RequestShowEarnedAchievementsEvent;
import com.fennenex.browser.features.balancecheck.MSISDNHelper;
import com.fennenex.browser.utils.AchievementUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.chromium.base.ThreadUtils;

public class AchievementSummaryView extends RelativeLayout implements AchievementsManager.AchievementObserver, EventReceiver {

    private LinearLayout achievementListContainer;
    private TextView myRewardsTitle;
    private TextView myRewardsDataEarned;

    /**
     * All known achievements keyed by id; an entry is replaced by a newer one with the same id,
     * and the map is cleared only on an MSISDN change.
     */
    private final Map<String, Achievement> achievementList = new HashMap<>();
    /**
     * The view created for each achievement id, so an update reuses that view instead of adding
     * another.
     */
    private final Map<String, AchievementView> achievementViewMap = new HashMap<>();

    /**
     * MSISDN whose achievements are shown; null until the first non-null MSISDN arrives.
     */
    private String lastMSISDN = null;

    public AchievementSummaryView(Context context) {
        super(context);
    }

    public AchievementSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AchievementSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public AchievementSummaryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.bonusBannerContainer).setBackground(AchievementUtils.createAchievementBackground());

        achievementListContainer = (LinearLayout)findViewById(R.id.achievementListContainer);
        myRewardsTitle = (TextView)findViewById(R.id.myRewardsTitle);
        myRewardsDataEarned = (TextView)findViewById(R.id.myRewardsDataEarned);
        // Filled once here and again on every achievements change.
        setDataEarnedText();

        myRewardsDataEarned.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OttoBus.getInstance().post(new RequestShowEarnedAchievementsEvent());
            }
        });

        // Requires the view's context to be an Activity; otherwise the cast fails.
        myRewardsTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)getContext()).onBackPressed();
            }
        });

        // The bus registration is undone in onSaveInstanceState, and with the observer's when the
        // view is detached.
        OttoBus.getInstance().register(this);

        // Loaded before observer registration: this draws the current state directly, and later
        // changes arrive through onAchievementsChanged.
        loadAchievements();

        AchievementsManager.getInstance(getContext()).registerObserver(this);
    }

    private void setDataEarnedText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        // E.g. 2500 gives 2.5 and the GB string; 1234 gives 1.234, formatted as "1.23"; 1000 gives
        // exactly 1.0, which is not above 1, so the plain string with 1000 is used.
        int dataEarned = AchievementsManager.getInstance(getContext()).getTotalDataEarned();

        double dataEarnedGb = (double)dataEarned / 1000d;
        // Formatted with a '.' separator whatever the locale, so Double.valueOf can read it back.
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
        String text;
        if(dataEarnedGb > 1) {
            text = getResources().getString(R.string.ntent_bonus_data_earned_gb, Double.valueOf(df.format(dataEarnedGb)));
        } else {
            text = getResources().getString(R.string.ntent_bonus_data_earned, dataEarned);
        }

        // Drops the first character of the formatted text.
        builder.append(text, 1, text.length());

        // Everything except the final two characters is enlarged and bold, the final two are
        // shrunk, and a space is then inserted before them; with fewer than two characters left,
        // the end index goes negative and setSpan throws.
        builder.setSpan(new RelativeSizeSpan(1.65f), 0, builder.length() - 2, 0);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length() - 2, 0);
        builder.setSpan(new RelativeSizeSpan(0.66f), builder.length() - 2, builder.length(), 0);
        builder.insert(builder.length() - 2, " ");

        myRewardsDataEarned.setText(builder);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        OttoBus.getInstance().unregister(this);

        removeCallbacks(null);

        return super.onSaveInstanceState();
    }

    /**
     * The screen closed: the bus and the achievements manager let go of this view.
     */
    @Override
    protected void onDetachedFromWindow() {
        OttoBus.getInstance().unregister(this);
        AchievementsManager.getInstance(getContext()).removeObserver(this);
        super.onDetachedFromWindow();
    }

    private void loadAchievements() {
        // Passes the current MSISDN from MSISDNHelper, so a number that changed since the last
        // load also clears the old list.
        List<Achievement> achievements = AchievementsManager.getInstance(getContext()).getAchievements(AchievementQueryFlags.ALL);

        onAchievementsChanged(MSISDNHelper.getMSISDN(getContext()), achievements);
    }

    @Override
    public void onAchievementsChanged(final String msisdn, final List<Achievement> achievements) {
        // Off the UI thread, the same call is posted to this view's queue and handled there, so
        // the maps and child views change only on the UI thread.
        if(ThreadUtils.runningOnUiThread()) {

            //set data earned text
            setDataEarnedText();

            synchronized (achievementList) {

                // A null MSISDN keeps the current list and only merges into it; the first non-null
                // MSISDN also takes this branch, because lastMSISDN starts as null.
                if(msisdn != null && !msisdn.equals(lastMSISDN)) {
                    //a different MSISDN: drop all views and achievements of the previous one

                    for(String achievementId : achievementViewMap.keySet()) {
                        AchievementView view = achievementViewMap.get(achievementId);
                        achievementListContainer.removeView((View) view);
                    }

                    achievementList.clear();

                    achievementViewMap.clear();

                    lastMSISDN = msisdn;
                }

                // Merges rather than replaces: achievements missing from this list keep their
                // stored entry and view.
                for(Achievement achievement : achievements) {
                    achievementList.put(achievement.getAchievementId(), achievement);
                }

                createOrUpdateViews();
            }
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    onAchievementsChanged(msisdn, achievements);
                }
            });
        }
    }

    private void createOrUpdateViews() {
        synchronized (this) {
            List<Achievement> achievements = new ArrayList<>();
            achievements.addAll(achievementList.values());

            // Sorts ascending by getOrder; Collections.sort is stable, so equal orders keep the
            // HashMap iteration order.
            Collections.sort(achievements, new Comparator<Achievement>() {
                @Override
                public int compare(Achievement lhs, Achievement rhs) {
                    return (lhs.getOrder() < rhs.getOrder() ? -1 : (lhs.getOrder() == rhs.getOrder() ? 0 : 1));
                }
            });

            int order = 0;

            for (Achievement achievement : achievements) {

                String achievementId = achievement.getAchievementId();

                AchievementView achievementView = null;

                if (achievementViewMap.containsKey(achievementId)) {
                    achievementView = achievementViewMap.get(achievementId);
                } else {

                    achievementView = inflateAchievementViewForType(achievement);

                    // New views are appended at the end of the container, so on-screen order is
                    // creation order, while the index passed to setup is the sorted position.
                    achievementListContainer.addView((View) achievementView);

                    achievementViewMap.put(achievementId, achievementView);

                }

                // Every view is set up again each time, with the stored achievement and a running
                // index that starts at 0.
                achievementView.setup(achievementList.get(achievementId), order++);
            }
        }
    }

    private AchievementView inflateAchievementViewForType(Achievement achievement) {
        AchievementView view;

        // DAY_STREAK uses the streak layout, while ABSOLUTE_COUNT and every other type use the
        // count layout. The inflated root must implement AchievementView or the cast fails. With a
        // null parent, the root's layout attributes aren't applied, so addView gives it the
        // container's default layout params.
        switch (achievement.getAchievementType()) {
            case ABSOLUTE_COUNT:

                view = (AchievementView)LayoutInflater.from(getContext()).inflate(R.layout.ntent_view_achievement_count, null);

                break;
            case DAY_STREAK:
                view = (AchievementView)LayoutInflater.from(getContext()).inflate(R.layout.ntent_view_achievement_streak, null);
                break;
            default:
                view = (AchievementView)LayoutInflater.from(getContext()).inflate(R.layout.ntent_view_achievement_count, null);
                break;
        }

        return view;
    }

    @Override
    public void onRegisteredToBus(int version) {
    }
}
