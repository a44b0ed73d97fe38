/*
 * Shows one streak achievement as a titled card with one progress tile per action, and on a tap
 * posts a popup view that describes the achievement. Inflation fills the child view fields, and
 * setup supplies the achievement and its list position. Both paths end in setupInternal, which
 * only sets the background until all three are present. Action tiles are kept in actionViewList
 * across setups and reused by index, so binding the card to an achievement with fewer actions
 * hides the extra tiles instead of removing them. The popup is built fresh on every tap from the
 * achievement bound at that moment.
 */
package com.fennenex.browser.bonus.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bonus.achievements.Achievement;
import com.fennenex.browser.bonus.achievements.Action;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.AchievementClickedEvent;
import com.fennenex.browser.utils.AchievementUtils;

import java.util.ArrayList;
import java.util.List;

public class StreakAchievementView extends RelativeLayout implements AchievementView {

    /**
     * Bound achievement, null until setup is called. The click listener reads it at tap time, so a
     * later setup changes what a tap reports.
     */
    Achievement achievement;

    private TextView achievementTitleText;
    private ImageView achievementImage;
    private LinearLayout achievementContainer;
    /**
     * Tiles created so far, in action order. The list grows to the largest action count seen and
     * never shrinks.
     */
    private List actionViewList = new ArrayList();
    /**
     * List position from setup, -1 until then. It picks the popup title colour.
     */
    private int position = -1;

    public StreakAchievementView(Context context) {
        super(context);
    }

    public StreakAchievementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StreakAchievementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StreakAchievementView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        achievementTitleText = (TextView) findViewById(R.id.achievementTitleText);
        achievementImage = (ImageView) findViewById(R.id.achievementImage);
        achievementContainer = (LinearLayout) findViewById(R.id.achievementContainer);

        setupInternal();
    }

    @Override
    public void setup(Achievement achievement, int position) {
        this.achievement = achievement;
        this.position = position;
        setupInternal();
    }

    /**
     * Binds the title, the tiles and the click handler from the current achievement. The
     * background is set even when binding is skipped.
     */
    private void setupInternal() {

        setBackground(AchievementUtils.createAchievementBackground());

        // Inflation may finish before or after setup. Whichever call comes first returns here, and
        // the second call does the binding.
        if (achievement == null || achievementTitleText == null || achievementImage == null) {
            return;
        }

        achievementTitleText.setText(achievement.getLocalizedAchievementName(getContext()));

        for (int i = 0; i < achievement.getActions().size(); i++) {
            Action action = (Action) achievement.getActions().get(i);

            StreakActionView actionView;

            // Reuse action views created by an earlier setup
            if (i < actionViewList.size()) {
                actionView = (StreakActionView) actionViewList.get(i);
                actionView.setVisibility(View.VISIBLE);
            } else {
                // The tile's index doubles as its index into colors, so tile i always uses the
                // i-th tier colour.
                actionView = new StreakActionView(getContext(), i);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                // Converts 8 dp to pixels, e.g. 16 px at density 2.
                params.rightMargin = (int) (8 * getContext().getResources().getDisplayMetrics().density);
                achievementContainer.addView(actionView, params);

                actionViewList.add(actionView);
            }
            actionView.setup(action);
        }
        // Tiles past the current action count are set GONE so they take no space. For example,
        // going from three actions to two hides tile 2 but keeps it for a later bind.
        for (int i = achievement.getActions().size(); i < actionViewList.size(); i++) {
            ((View) actionViewList.get(i)).setVisibility(View.GONE);
        }

        // Each bind installs a new listener in place of the previous one.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the tap with the achievement id as the property key and its action count as
                // the value, e.g. "2" for two actions.
                AnalyticsManager.getInstance(getContext()).addEvent(AnalyticsConstants.Analytics.EVENT_BONUS_INFO_BOX_TAPPED
                        .addProperty(achievement.getAchievementId(), String.valueOf(achievement.getActions().size())));
                // The popup view is built at tap time and posted on the bus in an
                // AchievementClickedEvent; this view never shows it itself.
                OttoBus.getInstance().post(new AchievementClickedEvent(achievement, createViewForClick()));
            }
        });

        invalidate();
    }

    /**
     * Inflates the popup layout without a parent and fills in the title and description. It then
     * appends one text line per action: the current tier in its tier colour and bold, every other
     * tier gray and normal weight.
     */
    final View createViewForClick() {
        ViewGroup contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.ntent_view_streak_achievement_popup, null);

        TextView titleView = (TextView) contentView.findViewById(R.id.achievementPopupTitle);
        TextView descriptionView = (TextView) contentView.findViewById(R.id.achievementPopupBody);
        titleView.setText(achievement.getLocalizedAchievementName(getContext()));
        descriptionView.setText(achievement.getLocalizedAchievementDescription(getContext()));
        // Position picks a title colour cyclically, e.g. position 4 with a three-entry array gives
        // index 1. This needs setup to have set a non-negative position.
        titleView.setTextColor(TITLE_BAR_COLORS[position % TITLE_BAR_COLORS.length]);

        List actions = achievement.getActions();
        for (int i = 0; i < actions.size(); i++) {
            Action action = (Action) actions.get(i);
            TextView actionView = new TextView(getContext());
            actionView.setText(action.getLocalizedActionDescription(getContext()));

            if (AchievementUtils.isCurrentTier(action)) {
                // The action index picks the colour, so this relies on the achievement having at
                // most as many actions as colors has entries.
                actionView.setTextColor(colors[i]);
                actionView.setTypeface(Typeface.create("sans-serif-light", Typeface.BOLD));
            } else {
                actionView.setTextColor(getResources().getColor(R.color.gray_7333));
                actionView.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            }

            actionView.setTextSize(16);
            contentView.addView(actionView);
        }

        int dpToPadding = (int) (30 * getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.setMargins(dpToPadding, dpToPadding, dpToPadding, dpToPadding);
        return contentView;
    }


    /**
     * Tier colours shared with StreakActionView, indexed by action position 0 to 2.
     */
    static int[] colors = new int[] {
            Color.parseColor("#434191"),
            Color.parseColor("#ac3576"),
            Color.parseColor("#ec733c")
    };

}
