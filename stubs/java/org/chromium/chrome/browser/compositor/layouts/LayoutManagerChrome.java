/*
 * Stand-in for the browser engine (org.chromium), which is not available: the layout manager that
 * switches between the current tab alone (the static layout) and the tab switcher (the overview
 * layout). Showing and hiding the overview run start then done at once, with no animation.
 */
package org.chromium.chrome.browser.compositor.layouts;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.chromium.chrome.browser.compositor.LayerTitleCache;
import org.chromium.chrome.browser.compositor.layouts.components.LayoutTab;
import org.chromium.chrome.browser.compositor.layouts.components.VirtualView;
import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.chrome.browser.compositor.layouts.eventfilter.EdgeSwipeHandler;
import org.chromium.chrome.browser.compositor.layouts.eventfilter.EventFilter;
import org.chromium.chrome.browser.contextualsearch.ContextualSearchManagementDelegate;
import org.chromium.chrome.browser.dom_distiller.ReaderModeManagerDelegate;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tabmodel.TabCreatorManager;
import org.chromium.chrome.browser.tabmodel.TabModelSelector;
import org.chromium.ui.resources.dynamics.DynamicResourceLoader;

import java.util.List;

public class LayoutManagerChrome {

    public interface OverviewLayoutFactoryDelegate {
        Layout createOverviewLayout(Context context, LayoutUpdateHost updateHost,
                LayoutRenderHost renderHost, EventFilter eventFilter);
    }

    protected final LayoutManagerHost mHost;
    protected LayerTitleCache mTitleCache;
    protected float mLastContentWidthDp;
    protected float mLastContentHeightDp;

    private final Layout staticLayout;
    private final Layout overviewLayout;
    private Layout activeLayout;
    private Layout nextActiveLayout;
    private TabModelSelector tabModelSelector;

    public LayoutManagerChrome(LayoutManagerHost host, OverviewLayoutFactoryDelegate overviewLayoutFactory) {
        mHost = host;
        mTitleCache = host.getTitleCache();
        Context context = host.getContext();
        mLastContentWidthDp = context.getResources().getConfiguration().screenWidthDp;
        mLastContentHeightDp = context.getResources().getConfiguration().screenHeightDp;
        staticLayout = new StaticLayout(context, null, null, null);
        overviewLayout = overviewLayoutFactory.createOverviewLayout(context, null, null, null);
    }

    public void init(TabModelSelector selector, TabCreatorManager creator,
            TabContentManager content, ViewGroup androidContentContainer,
            ContextualSearchManagementDelegate contextualSearchDelegate,
            ReaderModeManagerDelegate readerModeManagerDelegate,
            DynamicResourceLoader dynamicResourceLoader) {
        tabModelSelector = selector;
    }

    public TabModelSelector getTabModelSelector() {
        return tabModelSelector;
    }

    public Layout getActiveLayout() {
        return activeLayout;
    }

    /** The next layout becomes active at once when none is, otherwise once the active one hides. */
    public void setNextLayout(Layout layout) {
        nextActiveLayout = layout != null ? layout : getDefaultLayout();
        if (activeLayout == null) activeLayout = nextActiveLayout;
    }

    protected Layout getDefaultLayout() {
        return staticLayout;
    }

    protected boolean useAccessibilityLayout() {
        return false;
    }

    public boolean overviewVisible() {
        return activeLayout == overviewLayout;
    }

    /**
     * This stub ignores animate and calls doneShowing straight away. Chromium's layout manager can
     * animate the switch and finish showing only later.
     */
    public void showOverview(boolean animate) {
        startShowing(overviewLayout, animate);
        doneShowing();
    }

    /**
     * This stub has no hide animation, so the static layout is active again when this returns.
     * Chromium waits for the overview layout to finish hiding.
     */
    public void hideOverview(boolean animate) {
        Tab tab = tabModelSelector != null ? tabModelSelector.getCurrentTab() : null;
        startHiding(tab != null ? tab.getId() : Tab.INVALID_TAB_ID, true);
        doneHiding();
        activeLayout = nextActiveLayout;
    }

    protected void startShowing(Layout layout, boolean animate) {
        activeLayout = layout;
    }

    public void doneShowing() {
    }

    public void startHiding(int nextTabId, boolean hidingOverview) {
        nextActiveLayout = getDefaultLayout();
    }

    public void doneHiding() {
    }

    public void initLayoutTabFromHost(int tabId) {
    }

    public LayoutTab createLayoutTab(int id, boolean incognito, boolean showCompositedView,
            boolean isNewlyCreated, float maxContentWidth, float maxContentHeight) {
        return new LayoutTab(id, incognito, maxContentWidth, maxContentHeight, showCompositedView, isNewlyCreated);
    }

    public void releaseTabLayout(int id) {
    }

    public void getVirtualViews(List<VirtualView> views) {
    }

    public EdgeSwipeHandler getTopSwipeHandler() {
        return null;
    }

    /**
     * Always false in this stub. Chromium's layout manager offers the back press to the active
     * layout.
     */
    public boolean onBackPressed() {
        return false;
    }

    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }

    public boolean propagateEvent(MotionEvent e) {
        return false;
    }

    public void destroy() {
    }
}
