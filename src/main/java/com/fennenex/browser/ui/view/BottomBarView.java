/*
 * A bottom toolbar view that turns bus events into button states and bar movement, and turns
 * button taps into bus events. It registers with the event bus once inflated and unregisters on
 * detach. Tab selection and navigation events enable or disable the forward, star and
 * achievements/share buttons for the current tab. Layout events swap between the normal button set
 * and the tab-overview set (new tab, incognito, hide tabs) through fades, which isAnimating and a
 * single queued animator keep to one at a time. Compositor scrolls slide the bar with the page and
 * snap it on release, and a drag listener turns the bar into a trash target for deletable
 * quick-start items.
 */
package com.fennenex.browser.ui.view;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants.Analytics;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.animation.AnimationFactory;
import com.fennenex.browser.animation.FlyToLocationAnimation;
import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.ReceivesEvent;
import com.fennenex.browser.bus.event.AddPageEvent;
import com.fennenex.browser.bus.event.CompositorScrollEvent;
import com.fennenex.browser.bus.event.CreateTabEvent;
import com.fennenex.browser.bus.event.GoForwardEvent;
import com.fennenex.browser.bus.event.LaunchURLEvent;
import com.fennenex.browser.bus.event.NavigationEvent;
import com.fennenex.browser.bus.event.ShareEvent;
import com.fennenex.browser.bus.event.ShowAchievementsEvent;
import com.fennenex.browser.bus.event.ShowAllTabsEvent;
import com.fennenex.browser.bus.event.TabCreatedEvent;
import com.fennenex.browser.bus.event.TabDestroyedEvent;
import com.fennenex.browser.bus.event.TabSelectedEvent;
import com.fennenex.browser.bus.event.UpdateTabLayoutEvent;
import com.fennenex.browser.featureswitcher.Features;
import com.fennenex.browser.quickstartentry.QuickStartEntry;
import com.fennenex.browser.quickstartentry.QuickStartManager;
import com.fennenex.browser.search.url.UrlManager;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.tab.nativepage.NativePageUtils;
import com.fennenex.browser.utils.SoftKeyboard;

import org.chromium.chrome.browser.fullscreen.ChromeFullscreenManager;
import org.chromium.chrome.browser.tab.Tab;

/**
 * Receives bus events through the annotated handlers below, and fullscreen callbacks, of which
 * only overlay video mode has an effect: it forces the bar away.
 */
public class BottomBarView extends RelativeLayout implements EventReceiver,
        ChromeFullscreenManager.FullscreenListener {
    /**
     * Found by the id bottomBarBack in onFinishInflate; tapping it posts a GoForwardEvent, and it
     * is enabled only while the current tab can go forward.
     */
    ImageView forwardArrow;
    ImageView bottomBarTabs;
    ImageView starButton;
    ImageView bottomBarAchievements;
    ImageView hideOverviewButton;
    ImageView showQuickStartButton;
    ImageView incognitoButton;
    ImageView newTabButton;
    /**
     * The bottomBar view; its measured height is the distance used to hide the bar and the limit
     * for scroll-driven translation.
     */
    View container;
    /**
     * Faded out when entering the tab overview and faded back in when leaving it;
     * getContainerHeight reports its measured height.
     */
    private ViewGroup innerContainer;
    /**
     * The last tab from a TabSelectedEvent; NavigationEvents only touch the buttons when they
     * concern this same tab.
     */
    private Tab mCurrentTab;
    /**
     * Copied from each UpdateTabLayoutEvent; while true, scroll events are ignored and newly
     * created tabs bring back the hide-tabs button.
     */
    private boolean isOverviewMode = false;
    /**
     * True from the start to the end of an overview fade; most click handlers skip posting their
     * event while it is set, and new fades are queued instead of started.
     */
    boolean isAnimating = false;
    /**
     * Set only between showTrash and hideTrash, so a fade starting during a drag does not make the
     * incognito and hide-tabs buttons visible again.
     */
    boolean isShowingTrash = false;
    /**
     * Set while overlay video mode is on; it blocks scroll events from moving the bar back into
     * view.
     */
    private boolean isForceHidden = false;

    // For scrolling
    private float lastY = 0;

    /**
     * Looked up lazily from the root view by id on first use by any of the three popup methods,
     * then reused; the popup is not a child of this bar.
     */
    private AddPageView addPageView;

    /**
     * Holds at most one pending fade: a request made while one runs replaces whatever was queued,
     * so after show, hide, show during one fade only the last show runs next.
     */
    Animator queuedAnimator = null;

    public BottomBarView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BottomBarView(final Context context) {
        super(context);
    }

    public BottomBarView(final Context context, final AttributeSet attributeSet,
            final int defaultStyle) {
        super(context, attributeSet, defaultStyle);
    }

    @TargetApi (Build.VERSION_CODES.LOLLIPOP)
    public BottomBarView(final Context context, final AttributeSet attributeSet,
            final int defaultStyle, final int defaultStyleRes) {
        super(context, attributeSet, defaultStyle, defaultStyleRes);
    }

    /**
     * Every child is measured with this view's own specs and the tallest measured height wins, so
     * children of 48 and 56 pixels give a bar exactly 56 pixels tall whatever height the parent
     * offered.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i ++) {
            View v = getChildAt(i);
            v.measure(widthMeasureSpec, heightMeasureSpec);
            if (v.getMeasuredHeight() > maxHeight) {
                maxHeight = v.getMeasuredHeight();
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight,
                MeasureSpec.EXACTLY));
    }

    @Override
    protected void onFinishInflate() {
        // The listeners and initial states need every view found first, and setupButtons must
        // follow setupClickListeners because setting a click listener makes a view clickable
        // again, which would undo the disabled states.
        super.onFinishInflate();
        OttoBus.getInstance().register(this);
        forwardArrow = findViewById(R.id.bottomBarBack);
        bottomBarTabs = findViewById(R.id.bottomBarTabs);
        starButton = findViewById(R.id.bottomBarStar);
        bottomBarAchievements = findViewById(R.id.bottomBarAchievements);
        showQuickStartButton = findViewById(R.id.bottomBarQuickStart);
        container = findViewById(R.id.bottomBar);
        innerContainer = findViewById(R.id.bottomBarInnerContainer);
        incognitoButton = findViewById(R.id.bottomBarIncognitoButton);
        newTabButton = findViewById(R.id.bottomBarNewTabButton);
        hideOverviewButton = findViewById(R.id.bottomBarHideTabs);
        setupClickListeners();
        setupButtons();
    }

    /**
     * The screen closed: the bus lets go of the bar, so events no longer reach it.
     */
    @Override
    protected void onDetachedFromWindow() {
        OttoBus.getInstance().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Forward and star stay disabled until a tab is selected. With bonus support the achievements
     * button starts enabled; otherwise it shows the share icon and stays disabled until a tab with
     * a non-native page is selected.
     */
    private void setupButtons() {
        // Disable initially

        setButtonState(forwardArrow, false);
        setButtonState(starButton, false);
        if (Features.supportsBonus()) {
            setButtonState(bottomBarAchievements, true);
        } else {
            bottomBarAchievements.setImageDrawable(getResources().getDrawable(
                    R.drawable.ntent_btn_share));
            setButtonState(bottomBarAchievements, false);
        }
    }

    /**
     * Each guarded handler records its analytics event even when isAnimating suppresses the bus
     * post; the forward and tabs buttons post regardless of animation.
     */
    private void setupClickListeners() {
        forwardArrow.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                AnalyticsManager.getInstance(getContext()).addEvent(
                        Analytics.EVENT_BOTTOMBAR_BACK_PRESSED);
                OttoBus.getInstance().post(new GoForwardEvent());
            }
        });

        bottomBarTabs.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                // The keyboard is closed before the tab overview is requested.
                SoftKeyboard.hide(getContext(), v);
                AnalyticsManager.getInstance(getContext()).
                        addEvent(Analytics.EVENT_BOTTOMBAR_SHOW_TABS_PRESSED);
                OttoBus.getInstance().post(new ShowAllTabsEvent());
            }
        });

        if (Features.supportsBonus()) {
            bottomBarAchievements.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(final View view) {
                    if (!isAnimating) {
                        OttoBus.getInstance().post(new ShowAchievementsEvent());
                    }
                    // The rewards icon is set on every tap, whether or not the event was posted.
                    bottomBarAchievements.setImageDrawable(
                            getResources().getDrawable(R.drawable.ntent_btn_rewards));
                }
            });
        } else {
            bottomBarAchievements.setImageDrawable(getResources().getDrawable(
                    R.drawable.ntent_btn_share));
            bottomBarAchievements.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(final View view) {
                    OttoBus.getInstance().post(new ShareEvent());
                }
            });
        }

        showQuickStartButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                if (!isAnimating) {
                    OttoBus.getInstance().post(
                            new LaunchURLEvent(getContext(), UrlManager.getBalanceUrl()));
                }
                AnalyticsManager.getInstance(getContext()).
                        addEvent(Analytics.EVENT_BOTTOMBAR_QUICKSTART_PRESSED);
            }
        });

        starButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {

                if (!isAnimating) {
                    OttoBus.getInstance().post(new AddPageEvent());
                }
                AnalyticsManager.getInstance(getContext()).
                        addEvent(Analytics.EVENT_BOTTOMBAR_STAR_PRESSED);
            }
        });

        incognitoButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                if (!isAnimating) {
                    // The incognito and new-tab buttons post the same event with the same URL,
                    // differing only in the first argument: true here, false for the new-tab
                    // button.
                    OttoBus.getInstance().post(
                            new CreateTabEvent(true, "ntent://quick-start"));
                }
                AnalyticsManager.getInstance(getContext()).addEvent(Analytics.EVENT_ICOGNITO_PRESSED);
            }
        });

        hideOverviewButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                if (!isAnimating) {
                    OttoBus.getInstance().post(new ShowAllTabsEvent());
                }
                AnalyticsManager.getInstance(getContext()).
                        addEvent(Analytics.EVENT_BOTTOMBAR_HIDE_TABS_PRESSED);
            }
        });

        newTabButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                if (!isAnimating) {
                    OttoBus.getInstance().post(new CreateTabEvent(false, "ntent://quick-start"));
                }
                AnalyticsManager.getInstance(getContext()).addEvent(Analytics.EVENT_NEWTAB_PRESSED);
            }
        });

        // Only drags whose local state is a View are accepted; returning false for other drags at
        // ACTION_DRAG_STARTED means Android sends this listener nothing more for that drag.
        setOnDragListener(new OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                boolean result = false;
                if (!(event.getLocalState() instanceof View)) {
                    result = false;
                } else {
                    switch (event.getAction()) {
                        case DragEvent.ACTION_DRAG_STARTED: {
                            // Any accepted drag brings the bar into view; a deletable quick-start
                            // item additionally turns the new-tab slot into a trash icon.
                            show();
                            View draggedView = (View) event.getLocalState();
                            if (draggedView instanceof QuickStartItem
                                    && ((QuickStartItem) draggedView).getEntry().isDeleteable()) {
                                showTrash();
                            }
                            result = true;
                            break;
                        }
                        case DragEvent.ACTION_DRAG_ENTERED:
                            result = true;
                            break;
                        case DragEvent.ACTION_DRAG_EXITED:
                            result = true;
                            break;
                        case DragEvent.ACTION_DROP: {
                            // A drop anywhere on the bar removes a deletable quick-start entry;
                            // entries that are null or not deletable are left alone.
                            View draggedView = (View) event.getLocalState();
                            if (draggedView instanceof QuickStartItem) {
                                QuickStartEntry entry = ((QuickStartItem) draggedView).getEntry();
                                if (entry != null && entry.isDeleteable()) {
                                    QuickStartManager.getInstance(getContext()).removeEntry(entry);
                                }
                            }
                            result = true;
                            break;
                        }
                        case DragEvent.ACTION_DRAG_ENDED: {
                            // ACTION_DRAG_ENDED arrives whether or not a drop happened, so the
                            // trash state set at the start is undone here for the same kind of
                            // item.
                            View draggedView = (View) event.getLocalState();
                            if (draggedView instanceof QuickStartItem
                                    && ((QuickStartItem) draggedView).getEntry().isDeleteable()) {
                                hideTrash();
                            }
                            result = true;
                            break;
                        }
                        default:
                            result = true;
                            break;
                    }
                }
                return result;
            }
        });
    }

    /**
     * Returns 0 until the inner container has been measured.
     */
    public int getContainerHeight() {
        return innerContainer.getMeasuredHeight();

    }

    @Override
    public boolean dispatchDragEvent(DragEvent event) {
        // When the standard dispatch reports the event unhandled, it is offered again to this
        // view's onDragEvent, and that result is returned instead.
        boolean result = super.dispatchDragEvent(event);
        if (!result) {
            result = onDragEvent(event);
        }
        return result;
    }

    //
    // Events
    //

    @ReceivesEvent (UpdateTabLayoutEvent.class)
    public void onShowAllTabs(final UpdateTabLayoutEvent e) {
        // The mode flag is stored before the fade starts or is queued, so scroll handling stops at
        // once even while the animation waits.
        isOverviewMode = e.isOverviewMode();
        if (e.isOverviewMode()) {
            showOverview();
        } else {
            hideOverview();
        }
    }

    @ReceivesEvent (TabDestroyedEvent.class)
    public void onTabDestroyed(final TabDestroyedEvent e) {
        // With zero tabs left the hide-tabs button is removed; onTabCreated restores it if the
        // overview is still shown.
        if (e.getTabsRemaining() == 0) {
            hideOverviewButton.setVisibility(View.GONE);
        }
    }

    @ReceivesEvent (TabCreatedEvent.class)
    public void onTabCreated() {
        // Outside the overview the button stays hidden, because hideOverview removes it when its
        // fade ends.
        if (isOverviewMode) {
            hideOverviewButton.setVisibility(View.VISIBLE);
        }
    }

    @ReceivesEvent (TabSelectedEvent.class)
    public void onTabSelected(final TabSelectedEvent e) {

        // Update button states
        Tab currentTab = e.getTab();
        // Star is enabled only for a non-null URL that is not a native page and differs from the
        // homepage setting, so selecting a tab showing the homepage greys it out.
        mCurrentTab = currentTab;
        setButtonState(forwardArrow, currentTab.canGoForward());
        setButtonState(starButton, currentTab.getUrl() != null
                && !NativePageUtils.isNativePage(currentTab.getUrl())
                && !currentTab.getUrl().equals(SettingsManager.getInstance()
                .readString(SettingDefinition.END_POINT_HOMEPAGE)));
        // Without bonus support the slot is the share button, enabled for any non-null, non-native
        // URL; with bonus support it is not changed here.
        if (!Features.supportsBonus()) {
            setButtonState(bottomBarAchievements, currentTab.getUrl() != null
                    && !NativePageUtils.isNativePage(currentTab.getUrl()));
        }
    }

    @ReceivesEvent (CompositorScrollEvent.class)
    public void onCompositorScroll(final CompositorScrollEvent e) {
        // The overview and overlay video mode own the bar's position, so scrolls are ignored
        // during either.
        if (isOverviewMode) {
            return;
        }
        if (isForceHidden) {
            return;
        }
        MotionEvent motionEvent = e.getMotionEvent();
        float y = 0f;
        // ACTION_DOWN only records the start point. On ACTION_MOVE the bar moves opposite to the
        // finger and is clamped to between 0 and the container height: with a height of 56,
        // translation 10 and the finger moving up 30, delta is -30 and translation becomes 40;
        // another 30 up gives 70, clamped to 56.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = motionEvent.getY();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            y = motionEvent.getY();
            float delta = y - lastY;
            if (delta != 0) {
                float maxTransTop = container.getMeasuredHeight();
                float newTranslation = getTranslationY() - delta;
                newTranslation = newTranslation > maxTransTop ? maxTransTop
                        : (newTranslation < 0 ? 0 : newTranslation);
                setTranslationY(newTranslation);
                lastY = y;
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // On release the bar snaps to whichever end is nearer: with a height of 56,
            // translation 28 hides it and 27 shows it.
            int maxTrans = container.getMeasuredHeight();
            if (getTranslationY() >= maxTrans * .5) {
                hide(false);
            } else {
                show();
            }
        }
    }

    @ReceivesEvent (NavigationEvent.class)
    public void onNavigationEvent(final NavigationEvent e) {
        Tab tab = e.getCurrentTab();
        // Navigation in background tabs is ignored; for the current tab the same rules as
        // onTabSelected apply and the bar is brought back into view.
        if (mCurrentTab != null && mCurrentTab.equals(tab)) {
            setButtonState(forwardArrow, tab.canGoForward());
            setButtonState(starButton, tab.getUrl() != null
                    && !NativePageUtils.isNativePage(tab.getUrl())
                    && !e.getCurrentTab().getUrl().equals(
                    SettingsManager.getInstance().readString(SettingDefinition.END_POINT_HOMEPAGE)));
            if (!Features.supportsBonus()) {
                setButtonState(bottomBarAchievements, tab.getUrl() != null
                        && !NativePageUtils.isNativePage(tab.getUrl()));
            }
            show();
        }
    }

    //
    // Animations
    //

    public void showOverview() {
        // Fades out the inner container. When the fade starts, the overview buttons appear and the
        // quick-start button is moved using the container height where hideOverview uses 0.
        Animator anim = AnimationFactory.createFadeOutAnimator(innerContainer);
        anim.addListener(new AnimatorListener() {

            @Override
            public void onAnimationStart(final Animator animation) {
                if (!isShowingTrash) {
                    incognitoButton.setVisibility(View.VISIBLE);
                    hideOverviewButton.setVisibility(View.VISIBLE);
                    hideOverviewButton.getDrawable().clearColorFilter();
                }
                newTabButton.setVisibility(View.VISIBLE);

                new FlyToLocationAnimation(showQuickStartButton, container.getMeasuredHeight(), 0,
                        true).start();
                isAnimating = true;
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // The normal buttons are removed only after the fade finishes, so they fade out
                // visibly instead of vanishing.
                starButton.setVisibility(View.GONE);
                bottomBarTabs.setVisibility(View.GONE);
                forwardArrow.setVisibility(View.GONE);
                bottomBarAchievements.setVisibility(View.GONE);
                isAnimating = false;
                // The flag is cleared first so the queued fade's own start callback can set it
                // again.
                if (queuedAnimator != null) {
                    queuedAnimator.start();
                    queuedAnimator = null;
                }
            }

            @Override
            public void onAnimationCancel(final Animator animation) {

            }
        });
        // A fade already running defers this one, replacing any fade queued earlier.
        if (isAnimating) {
            queuedAnimator = anim;
        } else {
            anim.start();
        }
    }

    /**
     * Mirror of showOverview: the normal buttons become visible as the fade-in starts, and the
     * overview buttons are removed when it ends.
     */
    public void hideOverview() {
        Animator anim = AnimationFactory.createFadeInAnimator(innerContainer);
        anim.addListener(new AnimatorListener() {

            @Override
            public void onAnimationStart(final Animator animation) {
                starButton.setVisibility(View.VISIBLE);
                bottomBarTabs.setVisibility(View.VISIBLE);
                bottomBarAchievements.setVisibility(View.VISIBLE);
                // With bonus support the achievements button is re-enabled on every return from
                // the overview.
                if (Features.supportsBonus()) {
                    setButtonState(bottomBarAchievements, true);
                }
                forwardArrow.setVisibility(View.VISIBLE);
                new FlyToLocationAnimation(showQuickStartButton, 0, 0, true).start();
                isAnimating = true;
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {

            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                hideOverviewButton.setVisibility(View.GONE);
                newTabButton.setVisibility(View.GONE);
                incognitoButton.setVisibility(View.GONE);
                isAnimating = false;
                if (queuedAnimator != null) {
                    queuedAnimator.start();
                    queuedAnimator = null;
                }
            }

            @Override
            public void onAnimationCancel(final Animator animation) {

            }
        });
        if (isAnimating) {
            queuedAnimator = anim;
        } else {
            anim.start();
        }

    }

    // Animates the bar away, or shifts the container immediately (after layout if not yet measured)
    public void hide(final boolean wasAddedToBus) {
        // With false the whole bar is animated away; with true only the container is shifted, at
        // once, by its height on top of its current translation, so from 0 with a height of 56 it
        // moves to 56 and each further call adds another 56.
        if (!wasAddedToBus) {
            new FlyToLocationAnimation(this, container.getMeasuredHeight(), 0, true).start();
        } else {
            // An unmeasured container would shift by 0, so the shift waits for the first layout
            // that gives it a height.
            if (container.getMeasuredHeight() == 0) {
                container.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                container.setTranslationY(
                                        container.getMeasuredHeight() +
                                                container.getTranslationY());
                                // The listener removes itself so the shift is applied only once.
                                container.getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                            }
                        });
            } else {
                container.setTranslationY(
                        container.getMeasuredHeight() + container.getTranslationY());
            }
        }
    }

    /**
     * Moves this view back to zero offset; a container translation from hide(true) is not reset
     * here.
     */
    public void show() {
        new FlyToLocationAnimation(this, 0, 0, true).start();
    }

    @Override
    public void onRegisteredToBus(final int movieId) {

    }

    final void showTrash() {
        // The flag is set before showOverview so its start callback leaves the incognito and
        // hide-tabs buttons alone; they are then made INVISIBLE rather than GONE, so they keep
        // their space.
        isShowingTrash = true;
        showOverview();
        incognitoButton.setVisibility(View.INVISIBLE);
        hideOverviewButton.setVisibility(View.INVISIBLE);
        newTabButton.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.ntent_icon_trash));
    }

    final void hideTrash() {
        // Always fades back to the normal buttons and restores the new-page icon on the new-tab
        // button.
        isShowingTrash = false;
        hideOverview();
        newTabButton.setImageDrawable(
                getContext().getResources().getDrawable(R.drawable.ntent_icon_newpage));
    }

    final void setButtonState(ImageView imageView, boolean state) {
        // Both colors are read on every call; state true selects the value held in whiteFaded,
        // false the one in grayTransparent.
        int grayTransparent = getResources().getColor(R.color.ntent_view_bottom_bar_button_enabled_color);
        int whiteFaded = getResources().getColor(R.color.ntent_view_bottom_bar_button_disabled_color);
        int color = (state ? whiteFaded : grayTransparent);
        setButtonState(imageView, color, state);
    }

    private void setButtonState(ImageView imageView, int color, boolean state) {
        Drawable imageDrawable = imageView.getDrawable();
        // The previous filter is cleared first so tints never stack; with bonus support the
        // achievements icon is left untinted. Clickability is what actually blocks taps on a
        // disabled button.
        imageDrawable.clearColorFilter();
        if (imageView != bottomBarAchievements || !Features.supportsBonus()) {
            imageDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
        imageView.setClickable(state);
    }

    /**
     * ChromeFullscreenManager.FullscreenListener callbacks
     */
    @Override
    public void onContentOffsetChanged(float offset) {
        // No-op
    }

    @Override
    public void onVisibleContentOffsetChanged(float offset) {
        // No-op
    }

    @Override
    public void onToggleOverlayVideoMode(boolean enabled) {
        // The flag is set before moving the bar so scroll events cannot bring it back during
        // overlay video.
        isForceHidden = enabled;
        if (enabled) {
            hide(false);
        } else {
            show();
        }
    }

    public void showAddPagePopup(Tab tab, boolean isBookmarked) {
        // The popup lives elsewhere in the window, so it is found through the root view.
        if (addPageView == null) {
            addPageView = (AddPageView) getRootView().findViewById(R.id.addPageView);
        }
        addPageView.show(tab, isBookmarked);
    }

    public void hideAddPagePopup() {
        if (addPageView == null) {
            addPageView = (AddPageView) getRootView().findViewById(R.id.addPageView);
        }
        addPageView.hide();
        
    }
    
    public boolean isAddPageShowing() {
        if (addPageView == null) {
            addPageView = (AddPageView) getRootView().findViewById(R.id.addPageView);
        }
        return addPageView.isShowing();
    }

    /**
     * Returns the share button instead when bonus support is off, because the same view is reused.
     */
    public ImageView getAchievementIcon() {
        return bottomBarAchievements;
    }


}
