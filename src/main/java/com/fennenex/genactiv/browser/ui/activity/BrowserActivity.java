/*
 * Extends the shared browser screen with achievement rewards: a star animation and a sliding
 * banner when actions complete, analytics for the bonus pages, and pager navigation to the bonus
 * and rewards pages. It registers as an achievements observer on resume and removes itself on
 * pause, so onAchievementsChanged is handled only in between. Newly completed actions have their
 * awards summed. The star is then played against the bottom bar's achievement icon, with a
 * runnable that slides the banner in. Once the slide-in ends, the banner stays for
 * IN_CONTEXT_BANNER_VISIBILE_DURATION and slides back out.
 */
package com.fennenex.genactiv.browser.ui.activity;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants.Analytics;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.animation.AnimationFactory;
import com.fennenex.browser.bonus.achievements.AchievementQueryFlags;
import com.fennenex.browser.bonus.achievements.Achievement;
import com.fennenex.browser.bonus.achievements.AchievementsManager;
import com.fennenex.browser.bonus.achievements.Action;
import com.fennenex.browser.bonus.ui.view.AchievementRewardView;
import com.fennenex.browser.bonus.ui.view.AchievementSignInView;
import com.fennenex.browser.bonus.ui.view.StarAnimationView;
import com.fennenex.browser.bus.ReceivesEvent;
import com.fennenex.browser.bus.event.MSISDNChangedEvent;
import com.fennenex.browser.bus.event.RequestShowEarnedAchievementsEvent;
import com.fennenex.browser.bus.event.ShowAchievementsEvent;
import com.fennenex.browser.featureswitcher.Features;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.utils.AchievementUtils;
import com.fennenex.browser.utils.NtentThreadPool;

import java.util.List;

public class BrowserActivity extends com.fennenex.browser.ui.activity.BrowserActivity implements AchievementsManager.AchievementObserver {

    /**
     * Milliseconds the banner stays after its slide-in ends before hideInContextBanner runs; 4000
     * is four seconds.
     */
    private static final long IN_CONTEXT_BANNER_VISIBILE_DURATION = 4000;
    private AchievementRewardView achievementRewardsView;
    private StarAnimationView achievementStarAnimation;
    private TextView achievementRewardsText;

    @Override
    @TargetApi(21)
    protected void setContentView() {
        // The star view is added after the base layout is set, so browserContentTopContainer
        // exists to host it. It stays invisible until played.
        super.setContentView();

        achievementStarAnimation = new StarAnimationView(this);
        achievementStarAnimation.setVisibility(View.INVISIBLE);
        achievementStarAnimation.setImageDrawable(getResources().getDrawable(R.drawable.ntent_ic_starylwlg));

        ViewGroup parent = (ViewGroup) findViewById(R.id.browserContentTopContainer);
        parent.addView(achievementStarAnimation, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onResumeWithNative() {
        super.onResumeWithNative();

        // Only on a bonus page, it records which page the user returned to. It logs sign-in if any
        // direct child of the bonus screen is an AchievementSignInView, and my-rewards otherwise.
        if (!viewPager.isOnBrowserPage()) {
            boolean signInViewShown = false;

            ViewGroup bonusView = (ViewGroup) viewPager.findViewById(R.id.browserBonusScreen);
            for (int i = 0; i < bonusView.getChildCount(); i++) {
                if (bonusView.getChildAt(i) instanceof AchievementSignInView) {
                    signInViewShown = true;
                }
            }

            if (signInViewShown) {
                AnalyticsManager.getInstance(this).addEvent(Analytics.EVENT_BONUS_SIGN_IN_PAGE);
            } else {
                AnalyticsManager.getInstance(this).addEvent(Analytics.EVENT_BONUS_MY_REWARDS_PAGE);
            }

        }

        // Paired with removeObserver in onPauseWithNative, so change callbacks reach this activity
        // only while it is resumed.
        AchievementsManager.getInstance(this).registerObserver(this);

        //Check if something new was earned, then update Rewards icon to indicate sth new from rewards
        boolean acceptedIntro = SettingsManager.getInstance().readBoolean(SettingDefinition.ACHIEVEMENT_INTRO_ACCEPTED);
        // The rewards icon gets its alert drawable when the intro hasn't been accepted or earned
        // achievements should be shown. Nothing in this class switches it back.
        if (!acceptedIntro || AchievementUtils.shouldShowEarnedAchievements(AchievementsManager.getInstance(this).getAchievements(AchievementQueryFlags.ALL))) {
            if (Features.supportsBonus()) {
                bottomBar.getAchievementIcon().setImageDrawable(getResources().getDrawable(R.drawable.ntent_btn_rewardsalert));
            }
        }
    }

    @Override
    public void onPauseWithNative() {
        AchievementsManager.getInstance(this).removeObserver(this);
        super.onPauseWithNative();
    }

    @Override
    public void onAchievementsChanged(String id, List achievementList) {
        // On a bonus page or with the omnibar focused, nothing is flagged or marked shown. A later
        // change notification can therefore still pick these actions up.
        if (!viewPager.isOnBrowserPage() || omnibarView.isFocused()) {
            return;
        }

        int deltaAward = 0;
        boolean animateStar = false;
        boolean animateBanner = false;

        for (Object obj : achievementList) {
            List<Action> actions = ((Achievement) obj).getActions();
            for (int i = 0; i < actions.size(); i++) {
                Action action = actions.get(i);

                // An action qualifies only if it is completed, not yet marked shown, and passes
                // shouldAnimateForAction. It is then flagged as animated.
                if (action.isCompleted() && !action.isShown() && AchievementUtils.shouldAnimateForAction(action.getActionId())) {

                    AchievementUtils.flagActionAsAnimated(action.getActionId());
                    // Only actions at index 0 or 1 in an achievement's list are persisted as
                    // shown. Later ones are only flagged as animated.
                    if (i < 2) {
                        AchievementsManager.getInstance(this).updateIsShown(action.getActionId(), true);
                    }
                    // Example: two qualifying actions awarding 5 and 10 give a deltaAward of 15,
                    // which the banner later displays.
                    deltaAward += action.getAwardMb();
                    animateBanner = true;
                    animateStar = true;
                }
            }
        }

        if (animateStar) {
            // Copies the total into a final local so the anonymous Runnable can capture it.
            final int balance = deltaAward;

            achievementStarAnimation.play(bottomBar.getAchievementIcon(), animateBanner ? new Runnable() {
                @Override
                public void run() {
                    showInContextBanner(balance);
                }
            } : null);
        }
    }

    /**
     * Fills the banner text with the award and applies the achievement background. It builds an
     * animator whose last two values run from minus the banner's measured height to 0, and shows
     * the view when the animation starts. When it ends, hideInContextBanner is posted on mHandler
     * after the visible duration.
     */
    final void showInContextBanner(final int delta) {
        TextView achievementsInContextKBAdded = (TextView) findViewById(R.id.inContextBanner);
        achievementsInContextKBAdded.setText(getString(R.string.ntent_in_context_banner, delta));
        achievementsInContextKBAdded.setBackground(AchievementUtils.createAchievementBackground());

        Animator inContextInAnim = AnimationFactory.createAnimateToPointAnimator(achievementsInContextKBAdded, 0,0, - achievementsInContextKBAdded.getMeasuredHeight() , 0);
        inContextInAnim.addListener(new Animator.AnimatorListener() {
            final TextView view = achievementsInContextKBAdded;

            @Override
            public void onAnimationStart(Animator animator) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideInContextBanner();
                    }
                }, IN_CONTEXT_BANNER_VISIBILE_DURATION);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        inContextInAnim.start();
    }

    /**
     * Starts from the banner's current translationY, so the slide-out continues from where the
     * slide-in stopped. It moves to minus the measured height and makes the view invisible once
     * the animation ends.
     */
    final void hideInContextBanner() {
        TextView view = (TextView) findViewById(R.id.inContextBanner);
        Animator inContextOutAnim = AnimationFactory.createAnimateToPointAnimator(view, 0, 0, view.getTranslationY(), - view.getMeasuredHeight() );
        inContextOutAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        inContextOutAnim.start();
    }

    @ReceivesEvent(MSISDNChangedEvent.class)
    public void onMSISDNChanged() {
        // The achievements refresh after an MSISDN change is handed to NtentThreadPool instead of
        // running in this callback.
        NtentThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AchievementsManager.getInstance(BrowserActivity.this).updateAchievements();
            }
        });
    }

    @ReceivesEvent(ShowAchievementsEvent.class)
    @Override
    public void onShowAchievements() {
        // Page 1 is the bonus screen built by the application's pager delegate.
        viewPager.setCurrentItem(1);
    }

    @ReceivesEvent(RequestShowEarnedAchievementsEvent.class)
    public void onRequestShowEarnedAchievements() {
        // The lookup happens after switching pages, so page 2 has been created by then.
        viewPager.setCurrentItem(2);
        // If no view with this id is found, setup is skipped. Otherwise it receives the
        // achievements returned for the query value 130L.
        achievementRewardsView = (AchievementRewardView) viewPager.findViewById(R.id.achievementRewardsView);
        if (achievementRewardsView != null) {
            achievementRewardsView.setup(AchievementsManager.getInstance(this).getAchievements(130L));
        }
    }
}
