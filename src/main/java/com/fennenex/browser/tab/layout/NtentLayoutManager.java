/*
 * Drives the phone compositor layouts for this browser. It extends the Chromium phone layout
 * manager, installs NtentLayout as the overview layout through NtentTabLayoutFactory, and keeps
 * its own cache of LayoutTab objects keyed by tab id. Tab-model observers added in init close the
 * overview whenever a tab is added. Overview show and hide transitions are passed to registered
 * OverviewModeObservers and posted on the OttoBus as UpdateTabLayoutEvent. Touches are posted to
 * the bus as CompositorScrollEvent. When the swipe-to-navigate setting is on, edge swipes become
 * back and forward events. The instance registers on the bus in its constructor and only destroy
 * unregisters it.
 */
package com.fennenex.browser.tab.layout;

import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.ReceivesEvent;
import com.fennenex.browser.bus.event.CompositorScrollEvent;
import com.fennenex.browser.bus.event.GoBackEvent;
import com.fennenex.browser.bus.event.GoForwardEvent;
import com.fennenex.browser.bus.event.InfoBarEvent;
import com.fennenex.browser.bus.event.UpdateTabLayoutEvent;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.tab.nativepage.NativePageUtils;

import java.util.Iterator;
import java.util.List;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.compositor.layouts.Layout;
import org.chromium.chrome.browser.compositor.layouts.LayoutManagerChromePhone;
import org.chromium.chrome.browser.compositor.layouts.LayoutManagerHost;
import org.chromium.chrome.browser.compositor.layouts.OverviewModeBehavior;
import org.chromium.chrome.browser.compositor.layouts.StaticLayout;
import org.chromium.chrome.browser.compositor.layouts.components.LayoutTab;
import org.chromium.chrome.browser.compositor.layouts.components.VirtualView;
import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.chrome.browser.compositor.layouts.eventfilter.EdgeSwipeHandler;
import org.chromium.chrome.browser.contextualsearch.ContextualSearchManagementDelegate;
import org.chromium.chrome.browser.dom_distiller.ReaderModeManagerDelegate;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tabmodel.TabCreatorManager;
import org.chromium.chrome.browser.tabmodel.TabModelSelector;
import org.chromium.chrome.browser.util.ColorUtils;
import org.chromium.ui.resources.dynamics.DynamicResourceLoader;

public class NtentLayoutManager extends LayoutManagerChromePhone implements EventReceiver, OverviewModeBehavior {

    /**
     * Width in pixels of the strip along each side edge where a touch-down counts as the start of
     * an edge swipe.
     */
    private static final int MAXIMUM_EDGE_DISTANCE = 30;
    /**
     * Distance in pixels that the finger must end from the starting edge for the swipe to
     * navigate; it is measured from the edge, not from the touch-down point.
     */
    private static final int MINIMUM_DISTANCE = 200;

    /**
     * Holds one LayoutTab per tab id. createLayoutTab fills it and releaseTabLayout empties it,
     * and initLayoutTabFromHost only updates tabs that are present here.
     */
    private final SparseArray mTabCache = new SparseArray();
    /**
     * Set true only in doneShowing while NtentLayout is active and cleared in every doneHiding;
     * showOverview and hideOverview check it before acting.
     */
    private boolean isInOverview = false;
    private StaticLayout staticLayout;

    // Keeping track if we are in an infobar condition.
    private boolean shouldDispatchTouchEvents = true;

    // Handling swipe events ourselves
    private boolean isFromEdge = false;
    /**
     * isRight marks a touch-down at the left edge, a rightward swipe meaning back, and isLeft
     * marks one at the right edge, a leftward swipe meaning forward; every ACTION_UP resets both.
     */
    private boolean isRight = false;
    private boolean isLeft = false;

    /**
     * Listeners told about overview transitions, but only while NtentLayout is the active layout.
     */
    private final ObserverList mOverviewModeObservers;

    /**
     * One observer for the normal model and one for the incognito model, kept so that destroy can
     * remove them again.
     */
    private NtentTabModelObserver mNormalModelObserver;
    private NtentTabModelObserver mIncognitoModelObserver;

    /**
     * Passes NtentTabLayoutFactory so that the base class builds NtentLayout as its overview
     * layout; destroy undoes the bus registration made here.
     */
    public NtentLayoutManager(LayoutManagerHost host) {
        super(host, new NtentTabLayoutFactory());
        mOverviewModeObservers = new ObserverList();
        setNextLayout(getDefaultLayout());
        OttoBus.getInstance().register(this);
    }

    @Override
    public void init(TabModelSelector selector, TabCreatorManager creator, TabContentManager content,
                     ViewGroup androidContentContainer, ContextualSearchManagementDelegate contextualSearchDelegate,
                     ReaderModeManagerDelegate readerDelegate, DynamicResourceLoader dynamicResourceLoader) {
        // Both observers are attached before super.init runs, and each one hides the overview when
        // a tab is added to its model.
        mNormalModelObserver = new NtentTabModelObserver(this);
        mIncognitoModelObserver = new NtentTabModelObserver(this);
        selector.getModel(false).addObserver(mNormalModelObserver);
        selector.getModel(true).addObserver(mIncognitoModelObserver);
        super.init(selector, creator, content, androidContentContainer, contextualSearchDelegate, readerDelegate, dynamicResourceLoader);
        mHost.requestRender();
    }

    @Override
    protected Layout getDefaultLayout() {
        return super.getDefaultLayout();
    }

    @Override
    protected boolean useAccessibilityLayout() {
        return false;
    }

    /**
     * Pushes a tab's current colors and rendering flags into its cached LayoutTab, then requests a
     * render. It returns without doing anything when there is no selector, no active layout, no
     * tab with that id, or no cached LayoutTab for the id.
     */
    @Override
    public void initLayoutTabFromHost(final int tab) {
        if (getTabModelSelector() == null) return;
        if (getActiveLayout() == null) return;

        Tab t = getTabModelSelector().getTabById(tab);
        if (t == null) return;

        final LayoutTab layoutTab = (LayoutTab) mTabCache.get(tab);
        if (layoutTab == null) return;

        final String url = t.getUrl();
        final boolean isNativePage = url != null && (url.startsWith("chrome-native://")
                || NativePageUtils.isNativePage(url));

        final int themeColor = t.getThemeColor();

        // A live content layer is used only when the tab has a content view, is not showing the
        // sad tab, and is not a native page.
        boolean canUseLiveLayer = t.getContentViewCore() != null
                && !t.isShowingSadTab()
                && !isNativePage;

        layoutTab.initFromHost(t.getBackgroundColor(), t.shouldStall(),
                canUseLiveLayer,
                themeColor,
                ColorUtils.getTextBoxColorForToolbarBackground(themeColor),
                ColorUtils.getTextBoxAlphaForToolbarBackground(t));

        // The cached title is refreshed only when the LayoutTab asks for one, with an empty string
        // passed as the default title.
        if (mTitleCache != null && layoutTab.isTitleNeeded()) {
            mTitleCache.getUpdatedTitle(t, "");
        }

        mHost.requestRender();
    }

    /**
     * Reuses the cached LayoutTab for the id and re-initialises it with the last known content
     * size, or else creates a new one and caches it. Maximum content sizes are applied only when
     * positive, so a value of 0 or below keeps the earlier limit. The toolbar is always turned
     * off.
     */
    @Override
    public LayoutTab createLayoutTab(int id, boolean incognito, boolean showCompositedView,
                                     boolean isNewlyCreated, float maxContentWidth, float maxContentHeight) {
        LayoutTab layoutTab = (LayoutTab) mTabCache.get(id);
        if (layoutTab == null) {
            layoutTab = new LayoutTab(id, incognito,
                    mLastContentWidthDp, mLastContentHeightDp,
                    showCompositedView, isNewlyCreated);
            mTabCache.put(id, layoutTab);
        } else {
            layoutTab.init(mLastContentWidthDp, mLastContentHeightDp, showCompositedView, isNewlyCreated);
        }
        if (maxContentWidth > 0) {
            layoutTab.setMaxContentWidth(maxContentWidth);
        }
        if (maxContentHeight > 0) {
            layoutTab.setMaxContentHeight(maxContentHeight);
        }

        layoutTab.setShowToolbar(false);
        return layoutTab;
    }

    /**
     * Removes the tab from both the layout cache and the host title cache, so a later
     * createLayoutTab call for the same id builds a fresh LayoutTab.
     */
    @Override
    public void releaseTabLayout(int id) {
        mTabCache.remove(id);
        mHost.getTitleCache().remove(id);
    }

    @Override
    public void getVirtualViews(List<VirtualView> views) {
        if (getActiveLayout() != null) getActiveLayout().getVirtualViews(views);
    }

    /**
     * Returning no handler means this manager does not handle swipes from the top edge.
     */
    @Override
    public EdgeSwipeHandler getTopSwipeHandler() {
        return null;
    }

    @Override
    public boolean onBackPressed() {
        return getActiveLayout() != null && getActiveLayout().onBackPressed();
    }

    @Override
    public boolean overviewVisible() {
        return isInOverview;
    }

    @Override
    public void addOverviewModeObserver(OverviewModeObserver listener) {
        mOverviewModeObservers.addObserver(listener);
    }

    @Override
    public void removeOverviewModeObserver(OverviewModeObserver listener) {
        mOverviewModeObservers.removeObserver(listener);
    }

    /**
     * Skipped once isInOverview is set. That flag is set only in doneShowing, so a call made while
     * the show animation is still running still reaches the base class.
     */
    @Override
    public void showOverview(boolean animate) {
        if (!isInOverview) super.showOverview(animate);
    }

    /**
     * Acts only after doneShowing has marked the overview as visible.
     */
    @Override
    public void hideOverview(boolean animate) {
        if (isInOverview) super.hideOverview(animate);
    }

    @Override
    public boolean propagateEvent(MotionEvent event) {
        return super.propagateEvent(event);
    }

    @Override
    public void onRegisteredToBus(int bus) {
    }

    @Override
    public void destroy() {
        OttoBus.getInstance().unregister(this);
        TabModelSelector selector = getTabModelSelector();
        if (selector != null && mNormalModelObserver != null) {
            selector.getModel(false).removeObserver(mNormalModelObserver);
            selector.getModel(true).removeObserver(mIncognitoModelObserver);
        }
        super.destroy();
    }

    /**
     * Observers and the bus hear of the transition only when the active layout is NtentLayout
     * after the base call. Both flags passed to the observers are false.
     */
    @Override
    public void startHiding(int nextTabId, boolean isHidingOverview) {
        super.startHiding(nextTabId, isHidingOverview);
        if (getActiveLayout() instanceof NtentLayout) {
            final Iterator<OverviewModeObserver> iterator = mOverviewModeObservers.iterator();
            while (iterator.hasNext()) {
                final OverviewModeObserver handler = iterator.next();
                handler.onOverviewModeStartedHiding(false, false);
            }
            OttoBus.getInstance().post(new UpdateTabLayoutEvent(false));
        }
    }

    /**
     * Follows the same rule as startHiding but posts UpdateTabLayoutEvent(true).
     */
    @Override
    protected void startShowing(Layout layout, boolean animate) {
        super.startShowing(layout, animate);
        if (getActiveLayout() instanceof NtentLayout) {
            final Iterator<OverviewModeObserver> iterator = mOverviewModeObservers.iterator();
            while (iterator.hasNext()) {
                final OverviewModeObserver handler = iterator.next();
                handler.onOverviewModeStartedShowing(false);
            }
            OttoBus.getInstance().post(new UpdateTabLayoutEvent(true));
        }
    }

    /**
     * isInOverview is cleared whatever layout was active, but observers are told only when
     * NtentLayout is active.
     */
    @Override
    public void doneHiding() {
        super.doneHiding();
        isInOverview = false;
        if (getActiveLayout() instanceof NtentLayout) {
            final Iterator<OverviewModeObserver> iterator = mOverviewModeObservers.iterator();
            while (iterator.hasNext()) {
                final OverviewModeObserver handler = iterator.next();
                handler.onOverviewModeFinishedHiding();
            }
        }
    }

    /**
     * The visible flag is set, and observers are told, only when NtentLayout is the active layout.
     */
    @Override
    public void doneShowing() {
        super.doneShowing();
        if (getActiveLayout() instanceof NtentLayout) {
            isInOverview = true;
            final Iterator<OverviewModeObserver> iterator = mOverviewModeObservers.iterator();
            while (iterator.hasNext()) {
                final OverviewModeObserver handler = iterator.next();
                handler.onOverviewModeFinishedShowing();
            }
        }
    }

    /**
     * Touches are posted to the bus only while the latest InfoBarEvent reports empty.
     */
    @ReceivesEvent(InfoBarEvent.class)
    public void onInfoBarEvent(InfoBarEvent infoBarEvent) {
        shouldDispatchTouchEvents = infoBarEvent.isEmpty();
    }

    /**
     * Each event is offered to the bus when allowed and always reaches the base class afterwards,
     * so swipe detection never consumes the touch. On a 1080 px wide screen, a touch-down at x=10
     * sets isRight (10 < 30), and lifting at x=250 passes 250 >= 200 and posts GoBackEvent. A
     * touch-down at x=1060 sets isLeft (1080-1060 = 20 < 30), and lifting at x=800 gives 280 >=
     * 200 and posts GoForwardEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (shouldDispatchTouchEvents) OttoBus.getInstance().post(new CompositorScrollEvent(e));
        if (SettingsManager.getInstance().readBoolean(SettingDefinition.SWIPE_TO_NAVIGATE)) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A system edge flag counts as an edge start just as a position within
                    // MAXIMUM_EDGE_DISTANCE does.
                    isRight = e.getEdgeFlags() == MotionEvent.EDGE_LEFT || e.getX() < MAXIMUM_EDGE_DISTANCE;
                    isLeft = e.getEdgeFlags() == MotionEvent.EDGE_RIGHT
                            || mHost.getContext().getResources().getDisplayMetrics().widthPixels - e.getX() < MAXIMUM_EDGE_DISTANCE;
                    isFromEdge = isLeft || isRight;
                    break;
                case MotionEvent.ACTION_UP:
                    if (isFromEdge) {
                        // Back is checked before forward, so forward is tried only when the back
                        // condition fails.
                        if (isRight && e.getX() >= MINIMUM_DISTANCE) {
                            final GoBackEvent event = new GoBackEvent();
                            OttoBus.getInstance().post(event);
                        } else if (isLeft && mHost.getContext().getResources().getDisplayMetrics().widthPixels - e.getX() >= MINIMUM_DISTANCE) {
                            final GoForwardEvent event = new GoForwardEvent();
                            OttoBus.getInstance().post(event);
                        }
                    }
                    isFromEdge = isLeft = isRight = false;
                    break;
            }
        }
        return super.onTouchEvent(e);
    }
}
