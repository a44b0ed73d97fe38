/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's browser
 * tab. It holds a page's web contents (a plain back/forward list, see WebContentsImpl), shows a
 * native page in place of a page when maybeShowNativePage says so, and tells its observers about
 * loads, crashes, showing, hiding, a change of its view and its end. No page is fetched or rendered.
 */
package org.chromium.chrome.browser.tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.View;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.NativePage;
import org.chromium.chrome.browser.TabState;
import org.chromium.chrome.browser.compositor.layouts.content.TabContentManager;
import org.chromium.chrome.browser.contextmenu.ContextMenuItem;
import org.chromium.chrome.browser.contextmenu.ContextMenuItemDelegate;
import org.chromium.chrome.browser.contextmenu.ContextMenuParams;
import org.chromium.chrome.browser.download.ChromeDownloadDelegate;
import org.chromium.chrome.browser.fullscreen.FullscreenManager;
import org.chromium.chrome.browser.infobar.InfoBarContainer;
import org.chromium.chrome.browser.tabmodel.TabModel;
import org.chromium.components.navigation_interception.NavigationParams;
import org.chromium.content.browser.ContentViewCore;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;
import org.chromium.ui.base.WindowAndroid;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Tab {

    public static final int INVALID_TAB_ID = -1;

    /** Schemes the renderer loads itself; a navigation to any other goes out as an external protocol. */
    private static final List<String> RENDERER_SCHEMES = Arrays.asList(
            "http", "https", "about", "data", "javascript", "file", "content", "blob", "chrome", "chrome-native");

    private final int mId;
    private final boolean mIncognito;
    private final Context mContext;
    private final TabModel.TabLaunchType mLaunchType;
    private final ObserverList<TabObserver> mObservers = new ObserverList<>();
    private TabState mFrozenState;
    private TabDelegateFactory mDelegateFactory;
    private TabWebContentsDelegateAndroid mWebContentsDelegate;
    private InterceptNavigationDelegateImpl mInterceptNavigationDelegate;
    private TabRedirectHandler mTabRedirectHandler;
    private InfoBarContainer mInfoBarContainer;
    private ContentViewCore mContentViewCore;
    private FullscreenManager mFullscreenManager;
    private NativePage mNativePage;
    private boolean mIsInitialized;
    private boolean mIsHidden = true;
    private boolean mIsClosing;
    private boolean mNeedsReload;
    private boolean mIsShowingSadTab;
    private boolean mUseDesktopUserAgent;

    /** Calls nothing a subclass overrides: a restored state is loaded later, by loadIfNecessary. */
    public Tab(int id, int parentId, boolean incognito, Context context, WindowAndroid window,
            TabModel.TabLaunchType type, TabUma.TabCreationState creationState, TabState frozenState) {
        mId = TabIdManager.getInstance().generateValidId(id);
        mIncognito = incognito;
        mContext = context;
        mLaunchType = type;
        mFrozenState = frozenState;
    }

    public void initialize(WebContents webContents, TabContentManager tabContentManager,
            TabDelegateFactory delegateFactory, boolean initiallyHidden, boolean unfreeze) {
        mDelegateFactory = delegateFactory;
        mIsHidden = initiallyHidden;
        mInfoBarContainer = new InfoBarContainer(mContext);
        mWebContentsDelegate = delegateFactory.createWebContentsDelegate(this, null);
        setContentViewCore(new ContentViewCore(mContext,
                webContents != null ? webContents : new WebContentsImpl(mContext)));
        mIsInitialized = true;
    }

    protected void setContentViewCore(ContentViewCore cvc) {
        mContentViewCore = cvc;
        cvc.getWebContents().addObserver(new TabWebContentsObserver());
    }

    /**
     * A native page for the URL shows at once (maybeShowNativePage); the navigation still goes on,
     * so the URL takes its place in the back/forward list, and when it commits the rendered page
     * replaces the native page unless maybeShowNativePage claims the URL again.
     */
    public int loadUrl(LoadUrlParams params) {
        String url = params.getUrl();
        mIsShowingSadTab = false;
        maybeShowNativePage(url, false);
        if (mInterceptNavigationDelegate != null) {
            String scheme = Uri.parse(url).getScheme();
            boolean external = scheme != null && !RENDERER_SCHEMES.contains(scheme);
            if (mInterceptNavigationDelegate.shouldIgnoreNavigation(new NavigationParams(url, null,
                    params.getTransitionType(), false, true, false, true, external))) {
                return 0;
            }
        }
        getWebContents().getNavigationController().loadUrl(params);
        return 0;
    }

    /** The stand-in has no native pages of its own. */
    protected boolean maybeShowNativePage(String url, boolean forceReload) {
        return false;
    }

    protected void showNativePage(NativePage nativePage) {
        if (mNativePage == nativePage) return;
        NativePage previous = mNativePage;
        mNativePage = nativePage;
        if (previous != null) previous.destroy();
        notifyContentChanged();
    }

    protected void showRenderedPage() {
        if (mNativePage == null) return;
        NativePage previous = mNativePage;
        mNativePage = null;
        previous.destroy();
        notifyContentChanged();
    }

    private void notifyContentChanged() {
        for (TabObserver observer : mObservers) observer.onContentChanged(this);
    }

    /** The native page's view while one shows; no page is rendered, so there is none otherwise. */
    public View getView() {
        return mNativePage != null ? mNativePage.getView() : null;
    }

    public boolean isNativePage() {
        return mNativePage != null;
    }

    public NativePage getNativePage() {
        return mNativePage;
    }

    /** A crashed page is only marked; nothing is drawn for it. */
    protected void showSadTab() {
        mIsShowingSadTab = true;
    }

    public boolean isShowingSadTab() {
        return mIsShowingSadTab;
    }

    public boolean canGoBack() {
        return getWebContents() != null && getWebContents().getNavigationController().canGoBack();
    }

    public boolean canGoForward() {
        return getWebContents() != null && getWebContents().getNavigationController().canGoForward();
    }

    public void goBack() {
        if (getWebContents() != null) getWebContents().getNavigationController().goBack();
    }

    public void goForward() {
        if (getWebContents() != null) getWebContents().getNavigationController().goForward();
    }

    public void reload() {
        mNeedsReload = false;
        if (getWebContents() != null) getWebContents().getNavigationController().reload(true);
    }

    public boolean isLoading() {
        return getWebContents() != null && getWebContents().isLoading();
    }

    public void stopLoading() {
        if (getWebContents() != null) getWebContents().stop();
    }

    public boolean needsReload() {
        return mNeedsReload;
    }

    /** Loads a restored tab's page, or reloads a page that crashed while hidden. */
    public boolean loadIfNeeded() {
        if (mFrozenState != null) {
            String url = mFrozenState.url;
            mFrozenState = null;
            loadUrl(new LoadUrlParams(url));
            return true;
        }
        if (mNeedsReload) {
            reload();
            return true;
        }
        return false;
    }

    public boolean loadIfNecessary() {
        return loadIfNeeded();
    }

    public void show(TabModel.TabSelectionType type) {
        mIsHidden = false;
        loadIfNeeded();
        for (TabObserver observer : mObservers) observer.onShown(this);
    }

    public void hide() {
        mIsHidden = true;
        for (TabObserver observer : mObservers) observer.onHidden(this);
    }

    public boolean isHidden() {
        return mIsHidden;
    }

    public boolean isInitialized() {
        return mIsInitialized;
    }

    public boolean isClosing() {
        return mIsClosing;
    }

    public void setClosing(boolean closing) {
        mIsClosing = closing;
    }

    public void destroy() {
        for (TabObserver observer : mObservers) observer.onDestroyed(this);
        if (mNativePage != null) {
            NativePage page = mNativePage;
            mNativePage = null;
            page.destroy();
        }
        mIsInitialized = false;
    }

    public int getId() {
        return mId;
    }

    public boolean isIncognito() {
        return mIncognito;
    }

    public TabModel.TabLaunchType getLaunchType() {
        return mLaunchType;
    }

    public Context getApplicationContext() {
        return mContext.getApplicationContext();
    }

    /** The native page's URL while one shows, else the page's; a restored tab not yet loaded has its saved URL. */
    public String getUrl() {
        if (mNativePage != null) return mNativePage.getUrl();
        if (mFrozenState != null) return mFrozenState.url;
        return getWebContents() != null ? getWebContents().getUrl() : "";
    }

    public String getTitle() {
        if (mNativePage != null) return mNativePage.getTitle();
        if (mFrozenState != null) return mFrozenState.title;
        return getWebContents() != null ? getWebContents().getTitle() : "";
    }

    /** No page is fetched, so there is no favicon. */
    public Bitmap getFavicon() {
        return null;
    }

    public int getThemeColor() {
        return mNativePage != null ? mNativePage.getThemeColor() : Color.WHITE;
    }

    public int getBackgroundColor() {
        return mNativePage != null ? mNativePage.getBackgroundColor() : Color.WHITE;
    }

    public boolean shouldStall() {
        return false;
    }

    public InfoBarContainer getInfoBarContainer() {
        return mInfoBarContainer;
    }

    public ContentViewCore getContentViewCore() {
        return mContentViewCore;
    }

    public WebContents getWebContents() {
        return mContentViewCore != null ? mContentViewCore.getWebContents() : null;
    }

    public FullscreenManager getFullscreenManager() {
        return mFullscreenManager;
    }

    public void setFullscreenManager(FullscreenManager manager) {
        mFullscreenManager = manager;
    }

    protected ChromeDownloadDelegate getDownloadDelegate() {
        return mContentViewCore != null ? mContentViewCore.getDownloadDelegate() : null;
    }

    protected TabDelegateFactory getDelegateFactory() {
        return mDelegateFactory;
    }

    protected void setInterceptNavigationDelegate(InterceptNavigationDelegateImpl delegate) {
        mInterceptNavigationDelegate = delegate;
    }

    public TabRedirectHandler getTabRedirectHandler() {
        if (mTabRedirectHandler == null) mTabRedirectHandler = new TabRedirectHandler(mContext);
        return mTabRedirectHandler;
    }

    protected void setUserAgent(String userAgent) {
    }

    /** A change reloads the page when asked to, so that it is fetched as the other kind of site. */
    public void setUseDesktopUserAgent(boolean useDesktop, boolean reloadOnChange) {
        boolean changed = mUseDesktopUserAgent != useDesktop;
        mUseDesktopUserAgent = useDesktop;
        if (changed && reloadOnChange) reload();
    }

    public boolean isShowingTopControlsEnabled() {
        return true;
    }

    protected boolean isHidingTopControlsEnabled() {
        return !isNativePage();
    }

    /** No top controls are laid out here. */
    protected void updateFullscreenEnabledState() {
    }

    protected int getThemeRes() {
        return 0;
    }

    /** There is no view to focus. */
    public void requestFocus() {
    }

    /** There is no pull-to-refresh here. */
    public void resetSwipeRefreshHandler() {
    }

    public void addObserver(TabObserver observer) {
        mObservers.addObserver(observer);
    }

    public void removeObserver(TabObserver observer) {
        mObservers.removeObserver(observer);
    }

    public ObserverList.RewindableIterator<TabObserver> getTabObservers() {
        return mObservers.rewindableIterator();
    }

    /** Builds a page's context menu from groups of items; a subclass supplies the groups. */
    protected static abstract class ContextMenuPopulator {

        protected ContextMenuPopulator(ContextMenuItemDelegate delegate) {
        }

        protected List<Pair<Integer, List<ContextMenuItem>>> buildContextMenu(ContextMenu menu,
                Context context, ContextMenuParams params) {
            return new ArrayList<>();
        }

        protected void addContextMenuItems(ContextMenu menu, Context context,
                List<Pair<Integer, List<ContextMenuItem>>> items) {
            for (Pair<Integer, List<ContextMenuItem>> group : items) {
                for (ContextMenuItem item : group.second) {
                    menu.add(group.first, item.getItemId(), ContextMenu.NONE, item.getTitle());
                }
            }
        }
    }

    /** Turns what the page's web contents report into what the tab's observers hear. */
    private class TabWebContentsObserver extends WebContentsObserver {

        @Override
        public void didStartProvisionalLoadForFrame(long frameId, long parentFrameId,
                boolean isMainFrame, String validatedUrl, boolean isErrorPage,
                boolean isIframeSrcdoc) {
            if (!isMainFrame) return;
            for (TabObserver observer : mObservers) observer.onPageLoadStarted(Tab.this, validatedUrl);
        }

        @Override
        public void didCommitProvisionalLoadForFrame(long frameId, boolean isMainFrame,
                String url, int transitionType) {
            if (!isMainFrame) return;
            if (!maybeShowNativePage(url, false)) showRenderedPage();
            for (TabObserver observer : mObservers) observer.onUrlUpdated(Tab.this);
        }

        @Override
        public void didFailLoad(boolean isProvisionalLoad, boolean isMainFrame, int errorCode,
                String description, String failingUrl, boolean wasIgnoredByHandler) {
            if (!isMainFrame) return;
            for (TabObserver observer : mObservers) observer.onPageLoadFailed(Tab.this, errorCode);
        }

        @Override
        public void didFinishLoad(long frameId, String validatedUrl, boolean isMainFrame) {
            if (!isMainFrame) return;
            for (TabObserver observer : mObservers) observer.onPageLoadFinished(Tab.this);
        }

        /** A visible tab shows the sad tab; a hidden one reloads when it is next shown. */
        @Override
        public void renderProcessGone(boolean wasOomProtected) {
            boolean sadTabShown = !isHidden();
            if (sadTabShown) {
                showSadTab();
            } else {
                mNeedsReload = true;
            }
            for (TabObserver observer : mObservers) observer.onCrash(Tab.this, sadTabShown);
        }
    }
}
