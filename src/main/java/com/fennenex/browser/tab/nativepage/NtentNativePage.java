/*
 * Base for pages drawn from an Android layout instead of web content and hosted in a tab. The
 * constructor stores context, optional extra data and state, then activate inflates the subclass
 * layout and registers the page as observer of its tab, the tab model selector and each of its
 * models. Selection callbacks keep currentTab updated and call onShow when the selected tab's
 * native page is this instance; destroy undoes the registrations and drops the view. Thumbnails
 * are recaptured when invalidateThumbnbail sets the flag or the view's measured size changes.
 */
package com.fennenex.browser.tab.nativepage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fennenex.browser.R;
import com.fennenex.browser.tab.NtentTab;

import java.util.List;
import java.util.Map;

import org.chromium.chrome.browser.NativePage;
import org.chromium.chrome.browser.compositor.layouts.content.InvalidationAwareThumbnailProvider;
import org.chromium.chrome.browser.tab.EmptyTabObserver;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tabmodel.TabModel;
import org.chromium.chrome.browser.tabmodel.TabModel.TabLaunchType;
import org.chromium.chrome.browser.tabmodel.TabModel.TabSelectionType;
import org.chromium.chrome.browser.tabmodel.TabModelObserver;
import org.chromium.chrome.browser.tabmodel.TabModelSelectorObserver;
import org.chromium.chrome.browser.util.ViewUtils;

public abstract class NtentNativePage extends EmptyTabObserver implements NativePageType, NativePage, InvalidationAwareThumbnailProvider,
        TabModelObserver, TabModelSelectorObserver {

    /**
     * Starts true so the first capture happens once the view has a size.
     */
    private boolean shouldCaptureThumbnail = true;
    private Tab currentTab;
    /**
     * Tab whose observers activate registered; unlike currentTab it is not changed by selection,
     * so destroy unregisters from that same tab.
     */
    private Tab observedTab;
    private TabModel currentTabModel;
    private View nativeView;
    private Context context;
    protected abstract void onShow();
    private boolean isAlive = false;
    @Nullable
    private Map extraData;
    private NativeTabState nativeTabState;


    /**
     * @param hostActivity The activity used to create views.
     * @param tab The tab associated with this page.
     */
    public NtentNativePage(Context hostActivity, Tab tab, @Nullable Map extraData, NativeTabState nativeTabState) {
        context = hostActivity;
        this.extraData = extraData;
        this.nativeTabState = nativeTabState;
        // Calls getViewResourceId and onInflate before any subclass constructor body or field
        // initializer runs, so overrides must not depend on subclass fields.
        activate(tab);
    }

    public NtentNativePage(Context hostActivity, Tab tab, NativeTabState nativeTabState) {
        this(hostActivity, tab, null, nativeTabState);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public View getView() {
        return nativeView;
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public void updateForUrl(String url) {
        // NOOP
    }

    protected abstract int getViewResourceId();

    protected void onInflate() {

    }

    public final void activate(Tab tab) {
        // Inflates only while not alive, so a page re-activated after destroy gets a new view.
        if(!isAlive()) {
            nativeView = getInflater().inflate(getViewResourceId(), null);
            onInflate();
        }

        // Registration happens only for a tab different from currentTab, so activating twice with
        // the same tab adds no duplicate observers; the tab must be an NtentTab or the casts throw
        // ClassCastException.
        if (currentTab == null || !currentTab.equals(tab)) {
            currentTab = tab;
            currentTabModel = ((NtentTab) currentTab).getTabModelSelector().getCurrentModel();
            ((NtentTab) currentTab).getTabModelSelector().addObserver(this);
            tab.addObserver(this);
            observedTab = tab;
            for (TabModel tabModel : ((NtentTab) currentTab).getTabModelSelector().getModels()) {
                tabModel.addObserver(this);
            }
            isAlive = true;
        }
    }

    @Nullable
    protected Object getExtraData(String key) {
        Object data = null;
        // Null when there is no map, the key is absent, or it maps to null.
        if(extraData != null && extraData.containsKey(key)) {
            data = extraData.get(key);
        }
        return data;
    }

    public boolean isAlive() {
        return isAlive;
    }

    @Override
    public void destroy() {
        // Runs only once per activation; afterwards getView returns null and isAlive is false. The
        // root of the layout must be a ViewGroup for the cast below.
        if (currentTab != null && isAlive()) {
            observedTab.removeObserver(this);
            ((NtentTab) observedTab).getTabModelSelector().removeObserver(this);
            for (TabModel tabModel : ((NtentTab) observedTab).getTabModelSelector().getModels()) {
                tabModel.removeObserver(this);
            }
            ((ViewGroup) nativeView).removeAllViews();
            nativeView = null;
            isAlive = false;
        }
    }

    protected LayoutInflater getInflater() {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getThemeColor() {
        return getContext().getResources().getColor(R.color.white);
    }

    public Tab getCurrentTab() {
        return currentTab;
    }

    @Override
    public boolean shouldCaptureThumbnail() {
        // False while either dimension is zero; otherwise true when flagged or the measured size
        // differs from the last capture, e.g. captured at 1080x1920 and now measured 1920x1080.
        return nativeView.getWidth() != 0 && nativeView.getHeight() != 0 && (shouldCaptureThumbnail || oldWidth != nativeView.getMeasuredWidth() || oldHeight != nativeView.getMeasuredHeight());
    }

    private int oldWidth;
    private int oldHeight;

    @Override
    public void captureThumbnail(Canvas canvas) {
        oldWidth = nativeView.getMeasuredWidth();
        oldHeight = nativeView.getMeasuredHeight();
        ViewUtils.captureBitmap(nativeView, canvas);
        // Cleared after capture, so later calls rely on size changes or invalidateThumbnbail.
        shouldCaptureThumbnail = false;
    }

    @Override
    public void onShown(Tab tab) {
        super.onShown(tab);
    }

    @Override
    public void onHidden(Tab tab) {
        super.onHidden(tab);
    }

    @Override
    public void onDestroyed(Tab tab) {
        super.onDestroyed(tab);

    }

    @Override
    public void didSelectTab(Tab tab, TabSelectionType type, int lastId) {
        if(isAlive()) {
            currentTab = tab;
            // After destroy selection is ignored; onShow runs only when the selected tab currently
            // shows this very page.
            if (tab != null && tab.isNativePage() && tab.getNativePage().equals(this)) {
                onShow();
            }
        }
    }

    @Override
    public void willCloseTab(Tab tab, boolean animate) {

    }

    @Override
    public void didCloseTab(Tab tab) {

    }

    @Override
    public void willAddTab(Tab tab, TabLaunchType type) {

    }

    @Override
    public void didAddTab(Tab tab, TabLaunchType type) {

    }

    @Override
    public void didMoveTab(Tab tab, int newIndex, int curIndex) {

    }

    @Override
    public void tabPendingClosure(Tab tab) {

    }

    @Override
    public void tabClosureUndone(Tab tab) {

    }

    @Override
    public void tabClosureCommitted(Tab tab) {

    }

    @Override
    public void allTabsPendingClosure(List<Tab> tabs) {

    }

    @Override
    public void allTabsClosureCommitted() {

    }

    @Override
    public void onChange() {

    }

    @Override
    public void onNewTabCreated(Tab tab) {

    }

    @Override
    public void onTabModelSelected(TabModel newModel, TabModel oldModel) {
        // Moves the model observer from the old to the new model unless the new model is already
        // the one tracked.
        if (!currentTabModel.equals(newModel)) {
            oldModel.removeObserver(this);
            newModel.addObserver(this);
            currentTabModel = newModel;
        }
    }

    @Override
    public void onTabStateInitialized() {

    }

    protected void invalidateThumbnbail() {
        shouldCaptureThumbnail = true;
    }

    @Override
    public NativeTabState getNativePageState() {
        return nativeTabState;
    }
}
