/*
 * Shows one achievement as an icon with a coloured title bar and a row of star views, one per
 * action, and supplies the popup content shown when a star is tapped. onFinishInflate finds the
 * child views and calls setupInternal; setup stores the achievement and position, sets the icon
 * and calls setupInternal again. Star views are inflated only when needed and kept in starViewList
 * for reuse, and surplus ones are set to GONE. Title placement needs the image's measured size, so
 * positionTitle defers itself to a global layout listener until the image has a width. Title bar
 * and popup title share the colour TITLE_BAR_COLORS[position % TITLE_BAR_COLORS.length].
 */
package com.fennenex.browser.bonus.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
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
import com.fennenex.browser.bonus.achievements.Achievement;
import com.fennenex.browser.bonus.achievements.Action;
import com.fennenex.browser.utils.AchievementUtils;

import java.util.ArrayList;
import java.util.List;

public class AbsoluteCountAchievementView extends RelativeLayout implements AchievementView {

    private ImageView achievementImage;
    private LinearLayout achievementContainer;
    private TextView achievementTitleText;
    /**
     * Star views created so far, in action order; reused by later setup calls and never removed
     * from achievementContainer.
     */
    private List starViewList = new ArrayList();
    /**
     * Selects the colour by modulo, so any non-negative value works: with four colours, position 5
     * would use index 1.
     */
    private int position = 0;

    /**
     * Package-visible so InfoBoxClickListener can read it; null until setup is called, and
     * setupInternal skips star building while it is null.
     */
    Achievement achievement;

    public AbsoluteCountAchievementView(Context context) {
        super(context);
    }

    public AbsoluteCountAchievementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsoluteCountAchievementView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AbsoluteCountAchievementView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookups must come before setupInternal, because positionTitle dereferences
        // achievementImage even when no achievement is set yet.
        achievementTitleText = (TextView) findViewById(R.id.achievementTitleText);
        achievementTitleText.setOnClickListener(new TierTitleClickListener(this));
        achievementImage = (ImageView) findViewById(R.id.achievementImage);
        achievementContainer = (LinearLayout) findViewById(R.id.achievementContainer);
        setupInternal();
    }

    @Override
    public void setup(Achievement achievement, int position) {
        this.achievement = achievement;
        this.position = position;
        // Needs onFinishInflate to have run first, otherwise achievementImage is still null here.
        this.achievementImage.setImageDrawable(AchievementUtils.getIconForAchievement(getContext(), achievement));
        setupInternal();
    }

    private void setupInternal() {
        // Runs before the null check, so each call made while the image is unmeasured registers
        // another layout listener.
        positionTitle();
        if (achievement != null && achievementTitleText != null && achievementImage != null) {
            achievementTitleText.setText(achievement.getLocalizedAchievementName(getContext()));
            for (int i = 0; i < achievement.getActions().size(); i++) {
                AchievementStarView starView;
                Action action = (Action) achievement.getActions().get(i);
                // Reuse an existing star view for index i; otherwise inflate one and append it to
                // the container.
                if (this.starViewList.size() > i) {
                    starView = (AchievementStarView) this.starViewList.get(i);
                } else {
                    starView = (AchievementStarView) LayoutInflater.from(getContext()).inflate(R.layout.ntent_view_achievement_star, null);
                    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    linearLayoutParams.weight = 1;
                    // An 18dp right margin converted to pixels, e.g. 36 px at density 2.0.
                    linearLayoutParams.rightMargin = (int) (18 * getContext().getResources().getDisplayMetrics().density);
                    achievementContainer.addView(starView, linearLayoutParams);
                    starViewList.add(starView);
                }
                // Stars are numbered from 1, so the first action gets 1.
                starView.setup(action, i + 1, TITLE_BAR_COLORS[position % TITLE_BAR_COLORS.length]);

                // A new listener replaces the old one, binding the star to the action now at its
                // index.
                starView.setOnClickListener(new InfoBoxClickListener(this, action));
                starView.setVisibility(View.VISIBLE);
            }
            // Hides stars left over from a longer earlier action list: 5 stars and 3 actions
            // leaves indices 3 and 4 GONE.
            for (int i = achievement.getActions().size(); i < starViewList.size(); i++) {
                ((View) starViewList.get(i)).setVisibility(View.GONE);
            }
        }
    }

    final void positionTitle() {
        // Width is 0 before the first layout pass, when the margins below cannot be computed.
        if (achievementImage.getWidth() > 0) {
            int achievementImageCenterX = achievementImage.getWidth() / 2;
            int achievementImageCenterY = achievementImage.getHeight() / 2;


            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) achievementTitleText.getLayoutParams();
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // getMarginStart exists from API 17; older versions fall back to leftMargin.
                relativeLayoutParams.leftMargin = ((RelativeLayout.LayoutParams) achievementImage.getLayoutParams()).getMarginStart();
            } else {
                relativeLayoutParams.leftMargin = ((RelativeLayout.LayoutParams) achievementImage.getLayoutParams()).leftMargin;
            }
            // Title starts at the image's horizontal centre: image margin 10 and width 80 give
            // leftMargin 50.
            relativeLayoutParams.leftMargin +=  (achievementImageCenterX);
            // Centres the title vertically on the image: image height 80 and title height 20 give
            // topMargin 30.
            relativeLayoutParams.topMargin = achievementImageCenterY - (achievementTitleText.getHeight() / 2);
            achievementTitleText.setLayoutParams(relativeLayoutParams);
            achievementTitleText.setBackgroundColor(TITLE_BAR_COLORS[position % TITLE_BAR_COLORS.length]);

            relativeLayoutParams = (RelativeLayout.LayoutParams) achievementContainer.getLayoutParams();
            // The container's margin is only the half width and does not include the image's own
            // margin.
            relativeLayoutParams.leftMargin = achievementImageCenterX;
            achievementContainer.setLayoutParams(relativeLayoutParams);
        } else {
            // PositionTitleLayoutListener removes itself and calls this method again after the
            // next layout.
            getViewTreeObserver().addOnGlobalLayoutListener(new PositionTitleLayoutListener(this));
        }
    }

    final View createViewForClick(Action action) {
        // Builds popup content for InfoBoxClickListener; achievement must be set, as its name and
        // description are read.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ntent_view_absolute_achievement_popup, null);
        TextView achievementPopupTitle = (TextView) view.findViewById(R.id.achievementPopupTitle);
        TextView achievementPopupBody = (TextView) view.findViewById(R.id.achievementPopupBody);
        TextView achievementPopupActionBody = (TextView) view.findViewById(R.id.achievementPopupActionBody);

        achievementPopupTitle.setText(achievement.getLocalizedAchievementName(getContext()));
        achievementPopupBody.setText(achievement.getLocalizedAchievementDescription(getContext()));
        achievementPopupActionBody.setText(action.getLocalizedActionDescription(getContext()));


        achievementPopupTitle.setTextColor(TITLE_BAR_COLORS[position % TITLE_BAR_COLORS.length]);

        final int borderSize = (int) (30 * getResources().getDisplayMetrics().density);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(borderSize, borderSize, borderSize, borderSize);
        return view;

    }
}
