/*
 * Hosts the achievement page as a FrameLayout: it shows a sign-in layout when the intro is not
 * accepted or no achievements exist, and overlays a popup when an AchievementClickedEvent arrives
 * on the bus. registeredToBus keeps registration single across inflate, attach and detach.
 * onPageSelected reruns onShown whenever pager position 1 is selected, which logs the analytics
 * events again each time. At most one popup exists: onAchievementClicked adds a dimmed layer
 * holding it, PopupLayoutListener animates it in, and PopupDismissListener or handleBackPressed
 * removes it and clears popupView.
 */
package com.fennenex.browser.bonus.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bonus.achievements.AchievementQueryFlags;
import com.fennenex.browser.bonus.achievements.Achievement;
import com.fennenex.browser.bonus.achievements.AchievementsManager;
import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.ReceivesEvent;
import com.fennenex.browser.bus.event.AchievementClickedEvent;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;

import java.util.List;

/**
 * Parent of other achievement views
 */
public class AchievementParentView extends FrameLayout implements ViewPager.OnPageChangeListener, EventReceiver {

    /**
     * True only while the pager's selected position is 1.
     */
    private boolean isCurrentPage = false;
    private boolean isShowingRewards = false;

    private View achievementRewardView;

    private View msisdnView;

    /**
     * Package-visible so PopupDismissListener can clear it; non-null blocks new popups from
     * opening.
     */
    View popupView;

    /**
     * Prevents registering twice or unregistering when not registered.
     */
    private boolean registeredToBus = false;

    public AchievementParentView(Context context) {
        super(context);
    }

    public AchievementParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AchievementParentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AchievementParentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Registers on the bus before onShown so AchievementClickedEvent posts reach this view from
     * here on until it is detached; it registers again when reattached.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        OttoBus.getInstance().register(this);
        registeredToBus = true;
        onShown();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped on the first attach, since onFinishInflate has already registered.
        if (!registeredToBus) {
            OttoBus.getInstance().register(this);
            registeredToBus = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered before super so no events arrive once detached.
        if (registeredToBus) {
            OttoBus.getInstance().unregister(this);
            registeredToBus = false;
        }
        super.onDetachedFromWindow();
    }

    public boolean handleBackPressed() {
        // Back is consumed only if the popup is still a direct child; otherwise false is returned
        // and popupView is left set.
        if (popupView != null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i).equals(popupView)) {
                    removeView(popupView);
                    popupView = null;
                    return true;
                }
            }
        }
        return false;
    }

    private void showMSISDNSetup() {
        // Inflated once, so later calls add no second sign-in layout and log no further inactive
        // event.
        if (msisdnView == null) {
            msisdnView = LayoutInflater.from(getContext()).inflate(R.layout.ntent_view_achievement_signin, null);
            AnalyticsManager.getInstance(getContext()).addEvent(AnalyticsConstants.Analytics.EVENT_BONUS_ACTIVE.addProperty(String.valueOf(false)));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(msisdnView, layoutParams);
        }
    }

    private void onShown() {
        List<Achievement> achievements = AchievementsManager.getInstance(getContext()).getAchievements(AchievementQueryFlags.ALL);

        // Either an unaccepted intro or an empty achievement list shows the sign-in layout.
        if (!SettingsManager.getInstance().readBoolean(SettingDefinition.ACHIEVEMENT_INTRO_ACCEPTED) || achievements.size() == 0) {
            showMSISDNSetup();
        } else {
            AnalyticsManager.getInstance(getContext()).addEvent(AnalyticsConstants.Analytics.EVENT_BONUS_ACTIVE.addProperty(String.valueOf(true)));
            AnalyticsManager.getInstance(getContext()).addEventStartRequest(AnalyticsConstants.Analytics.EVENT_BONUS_MY_REWARDS_PAGE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any other position clears the flag and does nothing more.
        isCurrentPage = position == 1;
        if (isCurrentPage) {
            onShown();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRegisteredToBus(int flags) {
    }

    @ReceivesEvent(AchievementClickedEvent.class)
    public void onAchievementClicked(AchievementClickedEvent achievementClickedEvent) {
        // Clicks are ignored while a popup is open.
        if (popupView == null) {
            final FrameLayout absorb = new FrameLayout(getContext());
            popupView = absorb;
            final View viewToDisplay = achievementClickedEvent.getViewToDisplay();
            // Starts transparent; PopupLayoutListener fades it in after the first layout.
            absorb.setAlpha(0);
            absorb.getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(this, absorb, viewToDisplay));

            // A 30dp margin on every side of the centred popup, e.g. 90 px at density 3.0.
            final int borderSize = (int) (30 * getResources().getDisplayMetrics().density);

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.setMargins(borderSize, borderSize, borderSize, borderSize);

            absorb.setBackgroundColor(getResources().getColor(R.color.black_30));

            // Tapping the dim area around the popup dismisses it.
            absorb.setOnClickListener(new PopupDismissListener(this, absorb, viewToDisplay, achievementClickedEvent));

            // A view can have only one parent, so addView would throw if it were still attached
            // elsewhere.
            if (viewToDisplay.getParent() != null) {
                ((ViewGroup) viewToDisplay.getParent()).removeView(viewToDisplay);
            }

            absorb.addView(viewToDisplay, layoutParams);
            addView(absorb, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
