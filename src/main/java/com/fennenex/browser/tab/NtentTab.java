/*
 * Extends the browser tab so URLs that NativePageUtils recognizes are drawn as in-app native
 * pages, while all other URLs take the normal web load path. NativePageCoordinator holds the tab's
 * NativeTabState, which loadUrl and the web-contents callbacks update and which
 * maybeShowNativePage and page creation read. setContentViewCore wires each new content view:
 * navigation callbacks, error pages in place of failed main-frame loads, per-host JavaScript
 * handlers, infobar tracking, fullscreen video handling and a tab-model observer. showNativePage
 * keeps one displaced native page so goBack can restore it. setTabModelSelector must run before
 * setContentViewCore, which reads the selector's model without a null check.
 */
package com.fennenex.browser.tab;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewTreeObserver;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.InfoBarEvent;
import com.fennenex.browser.bus.event.NavigationEvent;
import com.fennenex.browser.config.ConfigManager;
import com.fennenex.browser.search.history.HistoryManager;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.tab.javascript.AuthorizedJavascriptHandler;
import com.fennenex.browser.tab.javascript.JavascriptRegistry;
import com.fennenex.browser.tab.javascript.OutgoingJavascriptBridge;
import com.fennenex.browser.tab.nativepage.ErrorNativePage;
import com.fennenex.browser.tab.nativepage.NativePageCoordinator;
import com.fennenex.browser.tab.nativepage.NativePageUtils;
import com.fennenex.browser.tab.nativepage.NativeTabState;
import com.fennenex.browser.tab.nativepage.NoConnectionErrorPage;
import com.fennenex.browser.tab.nativepage.NtentNativePage;
import com.fennenex.browser.tab.nativepage.QuickStartNativePage;
import com.fennenex.browser.utils.CommandLineHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.chromium.base.TraceEvent;
import org.chromium.base.annotations.JNINamespace;
import org.chromium.chrome.browser.FrozenNativePage;
import org.chromium.chrome.browser.NativePage;
import org.chromium.chrome.browser.TabState;
import org.chromium.chrome.browser.contextmenu.ContextMenuItem;
import org.chromium.chrome.browser.contextmenu.ContextMenuItemDelegate;
import org.chromium.chrome.browser.contextmenu.ContextMenuItemId;
import org.chromium.chrome.browser.contextmenu.ContextMenuItemWithIcon;
import org.chromium.chrome.browser.contextmenu.ContextMenuParams;
import org.chromium.chrome.browser.contextmenu.ContextMenuPopulator;
import org.chromium.chrome.browser.download.ChromeDownloadDelegate;
import org.chromium.chrome.browser.fullscreen.FullscreenManager;
import org.chromium.chrome.browser.infobar.InfoBar;
import org.chromium.chrome.browser.infobar.InfoBarContainer;
import org.chromium.chrome.browser.infobar.InfoBarListeners;
import org.chromium.chrome.browser.tab.Tab;
import org.chromium.chrome.browser.tab.TabRedirectHandler;
import org.chromium.chrome.browser.tab.TabUma;
import org.chromium.chrome.browser.tabmodel.EmptyTabModelObserver;
import org.chromium.chrome.browser.tabmodel.TabModel;
import org.chromium.chrome.browser.tabmodel.TabModelSelector;
import org.chromium.content.browser.ContentVideoViewClient;
import org.chromium.content.browser.ContentViewClient;
import org.chromium.content.browser.ContentViewCore;
import org.chromium.content_public.browser.GestureStateListener;
import org.chromium.content_public.browser.JavaScriptCallback;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.WebContentsObserver;
import org.chromium.ui.base.WindowAndroid;

/**
 * Tab subclass that adds native pages, a redirect handler of its own, a custom context menu and
 * fullscreen video handling on top of the base tab.
 */
@JNINamespace("ntent")
public class NtentTab extends Tab {

    /**
     * Supplied through the setter, not the constructor; the tab-model observer and the download
     * delegate both depend on it.
     */
    private TabModelSelector tabModelSelector;
    /**
     * One-slot memory of the NtentNativePage that showNativePage replaced. It is filled only while
     * empty and is cleared when goBack restores it, so it holds the earliest displaced page since
     * the last restore.
     */
    private NtentNativePage previousNativePage = null;
    Context context;
    private TabRedirectHandler mTabRedirectHandler;
    /**
     * Created once per tab. Its state decides whether maybeShowNativePage defers to the base tab
     * and which page NativePageUtils.createPage builds.
     */
    NativePageCoordinator nativePageCoordinator;
    /**
     * Kept so the observer can be removed from the model on destroy, or replaced when
     * setContentViewCore runs again for a new content view.
     */
    private EmptyTabModelObserver tabModelObserver;

    /**
     * Full constructor that the other two chain into. It also creates the coordinator and the
     * redirect handler that getTabRedirectHandler returns.
     */
    public NtentTab(int id, int parentId, boolean incognito, Context context, WindowAndroid window, TabModel.TabLaunchType type, TabUma.TabCreationState creationState, TabState
            state) {
        super(id, parentId, incognito, context, window, type, creationState, state);
        this.context = context;
        nativePageCoordinator = new NativePageCoordinator(context);
        mTabRedirectHandler = new TabRedirectHandler(context);
    }

    public NtentTab(int id, boolean incognito, Context context, WindowAndroid window) {
        // Creates a tab with no parent (INVALID_TAB_ID) and the FROM_INSTANT launch type.
        this(id, INVALID_TAB_ID, incognito, context, window, TabModel.TabLaunchType.FROM_INSTANT);
    }

    public NtentTab(int id, int parentId, boolean incognito, Context context, WindowAndroid window, TabModel.TabLaunchType type) {
        // Passes null creation state and null saved tab state through to the full constructor.
        this(id, parentId, incognito, context, window, type, null, null);
    }

    public void setTabModelSelector(TabModelSelector tabModelSelector) {
        this.tabModelSelector = tabModelSelector;
    }

    @Override
    public void destroy() {
        // Removes the observer from the same incognito or regular model it was added to; otherwise
        // that model keeps calling back into a destroyed tab.
        if (tabModelObserver != null) {
            getTabModelSelector().getModel(isIncognito()).removeObserver(tabModelObserver);
            tabModelObserver = null;
        }
        super.destroy();
    }

    @Override
    public int loadUrl(LoadUrlParams params) {
        int res = 0;
        // Native URLs other than quick-start skip the web load entirely and return 0. Quick-start
        // takes the else branch and goes through super.loadUrl like an ordinary URL.
        if (NativePageUtils.isNativePage(params.getUrl()) && !"ntent://quick-start".equals(params.getUrl())) {
            // The coordinator must hold the new URL's state before createPage reads it on the next
            // line; forceReload is false here.
            nativePageCoordinator.updateState(params.getUrl(), false);
            showNativePage(NativePageUtils.createPage(context, this, nativePageCoordinator.getState(), params.getUrl(), new HashMap<String, Object>()));
        } else {
            // The regex is read from settings and compiled on every load. find() matches anywhere
            // in the URL, so a partial match is enough to attach the extra header.
            if (Pattern.compile(SettingsManager.getInstance().readString(SettingDefinition.GUID_HEADER_REGEX)).matcher(params.getUrl()).find()) {
                params.setVerbatimHeaders(ConfigManager.GUID_HEADER_BID + " : " + AnalyticsManager.getInstance(getApplicationContext()).getUid());
            }
            res = super.loadUrl(params);
        }
        return res;
    }

    @Override
    protected boolean maybeShowNativePage(String url, boolean forceReload) {
        // Starts as true, so quick-start and any coordinator state other than WEB report the page
        // as handled without consulting the base tab.
        boolean res = true;

        if ("ntent://quick-start".equals(url)) {
            // Builds a quick-start page only when one is not already showing, so repeated calls
            // keep the existing page instead of rebuilding it.
            if (!isNativePage() || (!(getNativePage() instanceof QuickStartNativePage))) {
                nativePageCoordinator.updateState(url, forceReload);
                showNativePage(NativePageUtils.createPage(context, this, nativePageCoordinator.getState(), url, new HashMap<String, Object>()));
            }
        } else {
            // Only in the WEB state may the base tab decide whether to show one of its own native
            // pages.
            if (nativePageCoordinator.getState() == NativeTabState.WEB) {
                res = super.maybeShowNativePage(url, forceReload);
            }
        }

        return res;

    }

    @Override
    public boolean canGoBack() {
        // Any native page except quick-start reports that back is possible, even with empty
        // history, so goBack's native branch stays reachable.
        return (isNativePage() && !"ntent://quick-start".equals(getUrl())) ? true : super.canGoBack();
    }

    @Override
    public void goBack() {
        // Order of preference: restore the remembered native page; for quick-start use normal
        // history; for error pages show the rendered page and then also step back in history; for
        // any other native page only reveal the rendered page underneath.
        if (isNativePage()) {
            if (previousNativePage != null) {
                // The page is re-activated for this tab before it is shown again. The slot is
                // cleared only after showNativePage, so the call at 427 sees a full slot and does
                // not save the page being left.
                previousNativePage.activate(this);
                showNativePage(previousNativePage);
                previousNativePage = null;
                return;
            }
            else
            {
                if(!(getNativePage() instanceof  QuickStartNativePage)){
                    // For error pages there is no return, so after showRenderedPage control
                    // reaches super.goBack at the end as well.
                    if((getNativePage() instanceof ErrorNativePage) || (getNativePage() instanceof NoConnectionErrorPage))
                    {
                        showRenderedPage();
                    }
                    else
                    {
                        showRenderedPage();
                        return;
                    }
                }
                else
                {
                    super.goBack();
                    return;
                }
            }
        }
        super.goBack();
    }


    @Override
    public boolean isShowingTopControlsEnabled() {
        return super.isShowingTopControlsEnabled();
    }

    /**
     * Pins the infobar container to the top edge of the bottom bar. Target = -height + bar
     * translation; for example, a 120 px bar moved 40 px down gives -80. It returns true only when
     * the translation changed, and it assumes context is an Activity.
     */
    public boolean fixInfoBar() {
        View innerContainer = ((Activity) context).findViewById(R.id.bottomBarInnerContainer);
        if (innerContainer != null && getInfoBarContainer() != null) {
            float ib = getInfoBarContainer().getTranslationY();
            float tr = -innerContainer.getMeasuredHeight() + innerContainer.getTranslationY();
            if (ib != tr) {
                getInfoBarContainer().setTranslationY(tr);
                return true;
            }
        }
        return false;
    }

    protected ContextMenuPopulator createContextMenuPopulator() {
        // Save-image items are on and there is no referrer; the anonymous subclass adds no
        // behavior.
        return new NtentContextMenuPopulator(getDownloadDelegate(),
                true /* includeSaveImage */, null) {
        };
    }

    @Override
    public TabRedirectHandler getTabRedirectHandler() {
        // Returns the handler built in the constructor, not one kept by the base tab.
        return mTabRedirectHandler;
    }


    /**
     * Every fling and scroll edge tells the fullscreen manager whether a scroll is still in
     * progress; scroll start also refreshes whether fullscreen is allowed first.
     */
    private GestureStateListener createGestureStateListener() {
        return new GestureStateListener() {
            @Override
            public void onFlingStartGesture(int vx, int vy, int scaledHorizontalScrollOffset, int scaledVerticalScrollOffset) {
                onScrollingStateChanged();
            }

            @Override
            public void onFlingEndGesture(int scaledHorizontalScrollOffset, int scaledVerticalScrollOffset) {
                onScrollingStateChanged();
            }

            @Override
            public void onScrollStarted(int scaledHorizontalScrollOffset, int scaledVerticalScrollOffset) {
                updateFullscreenEnabledState();
                onScrollingStateChanged();
            }

            @Override
            public void onScrollEnded(int scaledHorizontalScrollOffset, int scaledVerticalScrollOffset) {
                onScrollingStateChanged();
            }

            private void onScrollingStateChanged() {
                FullscreenManager fullscreenManager = getFullscreenManager();
                if (fullscreenManager != null) {
                    // Reports not scrolling when there is no content view core.
                    fullscreenManager.onContentViewScrollingStateChanged(
                            (getContentViewCore() != null) && getContentViewCore().isScrollInProgress());
                }
            }
        };
    }

    @Override
    protected void showSadTab() {
        // The crash page is replaced by loading this URL through loadUrl, so it takes the
        // native-page branch if NativePageUtils recognizes it.
        loadUrl(new LoadUrlParams("ntent://error-page"));
    }

    public void setUserAgentString(String userAgent, boolean toDesktopSite) {
        // Sets the agent string first, then the desktop flag, passing true as the second argument
        // to setUseDesktopUserAgent.
        super.setUserAgent(userAgent);
        this.setUseDesktopUserAgent(toDesktopSite, true);
    }

    @Override
    protected boolean isHidingTopControlsEnabled() {
        // Top controls never hide on native page URLs; web URLs use the base rule.
        return NativePageUtils.isNativePage(getUrl()) ? false : super.isHidingTopControlsEnabled();
    }

    public TabModelSelector getTabModelSelector() {
        return tabModelSelector;
    }

    @Override
    protected void setContentViewCore(ContentViewCore cvc) {
        super.setContentViewCore(cvc);
        // Re-applies the top controls height and shrink setting from the newly attached core right
        // after the base class stores it.
        getContentViewCore().setTopControlsHeight(getContentViewCore().getTopControlsHeightPix(),
                getContentViewCore().doTopControlsShrinkBlinkSize());

        // Final alias so the observer below can read the core's context for strings and the
        // history manager.
        final ContentViewCore core = cvc;
        cvc.getWebContents().addObserver(new WebContentsObserver() {
            @Override
            public void didAttachInterstitialPage() {
                super.didAttachInterstitialPage();
            }

            @Override
            public void navigationEntryCommitted() {
                super.navigationEntryCommitted();
                Tab tab = NtentTab.this;
                // Visit counts are updated only for non-incognito tabs on web URLs whose title
                // differs from the quick-start add-page string.
                if (!tab.isIncognito() && !NativePageUtils.isNativePage(tab.getUrl()) &&
                        !tab.getTitle().equals(core.getContext().getString(R.string.ntent_web_add_page_quick_start))) {
                    HistoryManager.getInstance(core.getContext()).updateNumVisits(tab.getUrl());
                }
            }

            @Override
            public void didStartNavigationToPendingEntry(String url) {
            }

            @Override
            public void didStartProvisionalLoadForFrame(long frameId,
                                                        long parentFrameId, boolean isMainFrame, String validatedUrl, boolean isErrorPage, boolean isIframeSrcdoc) {

                // Loading is stopped as soon as this exact data URL starts, but the rest of the
                // callback still runs.
                if (validatedUrl.equals("data:text/html,chromewebdata")) {
                    stopLoading();
                }

                // Unregister all javascript interfaces when navigating to a new page
                if (!NativePageUtils.isNativePage(validatedUrl) && !isNativePage()) {
                    // Interfaces are cleared only on web-to-web navigation, so handlers added in
                    // documentLoadedInFrame last for a single page.
                    if (getContentViewCore().getJavascriptInterfaces() != null) {
                        for (String jInterface : (Set<String>) getContentViewCore().getJavascriptInterfaces().keySet()) {
                            getContentViewCore().removeJavascriptInterface(jInterface);
                        }
                    }
                }


                // The coordinator sees each provisional start before the base observer handles it.
                nativePageCoordinator.didStartProvisionalLoadForFrame(frameId, parentFrameId, isMainFrame, validatedUrl, isErrorPage, isIframeSrcdoc);

                super.didStartProvisionalLoadForFrame(frameId, parentFrameId, isMainFrame,
                        validatedUrl, isErrorPage, isIframeSrcdoc);
            }

            @Override
            public void didCommitProvisionalLoadForFrame(long frameId, boolean isMainFrame, String url, int type) {
                // Also tells the coordinator whether a native page is currently showing, which
                // affects how it treats the commit.
                nativePageCoordinator.didCommitProvisionalLoadForFrame(frameId, isMainFrame, url, type, getNativePage() != null);
                if (isMainFrame) {
                    // NavigationEvent is posted for main-frame commits only, not for subframes.
                    OttoBus.getInstance().post(new NavigationEvent(NtentTab.this));
                }
            }

            @Override
            public void didFailLoad(boolean isProvisionalLoad,
                                    boolean isMainFrame, int errorCode, String description,
                                    String failingUrl, boolean wasIgnoredByHandler) {
                // The coordinator is updated first, so the page created below is built from the
                // failure state.
                nativePageCoordinator.didFailLoad(isProvisionalLoad, isMainFrame, errorCode, description, failingUrl, wasIgnoredByHandler);

                // Only provisional main-frame failures of web URLs whose error code is not -3 are
                // replaced with a native page. Loading is then stopped so the web error does not
                // render behind it.
                if (!NativePageUtils.isNativePage(failingUrl) && isMainFrame && isProvisionalLoad && errorCode != -3) {
                    showNativePage(NativePageUtils.createPage(context, NtentTab.this, nativePageCoordinator.getState(), failingUrl, new HashMap<String, Object>()));
                    stopLoading();
                }

            }

            @Override
            public void documentLoadedInFrame(long frameId, boolean isMainFrame) {
                super.documentLoadedInFrame(frameId, isMainFrame);

                if (!isNativePage() && isMainFrame) {
                    // Handlers are looked up by the host of the tab's current URL, and each one
                    // gets a bridge for running script in the page.
                    List<AuthorizedJavascriptHandler> authorizedHandlers = JavascriptRegistry.getAuthorizedHandlers(Uri.parse(NtentTab.this.getUrl()).getHost());
                    if (authorizedHandlers.size() > 0) {
                        for (final AuthorizedJavascriptHandler handler : authorizedHandlers) {
                            handler.onBridgeReady(new OutgoingJavascriptBridge() {
                                @Override
                                public void executeJavascript(final String javascript) {
                                    // Each result is passed back with the script text that
                                    // produced it, so a handler can match replies to requests.
                                    NtentTab.this.getWebContents().evaluateJavaScriptForTests(javascript,
                                            new JavaScriptCallback() {
                                                @Override
                                                public void handleJavaScriptResult(String jsonResult) {
                                                    handler.onResult(javascript, jsonResult);
                                                }
                                            });
                                }
                            });
                            // Also exposes the handler to page script under its own name; the
                            // cleanup at 299 removes it on the next web navigation.
                            getContentViewCore().addJavascriptInterface(handler, handler.getName());
                        }
                    }
                }
            }

            @Override
            public void mediaSessionStateChanged(boolean isControllable, boolean isPlaying) {
                super.mediaSessionStateChanged(isControllable, isPlaying);
            }
        });


        setInterceptNavigationDelegate(getDelegateFactory().createInterceptNavigationDelegate(this, null));
        cvc.setDownloadDelegate(new ChromeDownloadDelegate(context, tabModelSelector, this));
        cvc.setContentViewClient(new NtentTabContentViewClient());
        cvc.addGestureStateListener(createGestureStateListener());
        // Posts InfoBarEvent(false) on every add and InfoBarEvent(true) only when the last infobar
        // is removed.
        getInfoBarContainer().addObserver(new InfoBarContainer.InfoBarContainerObserver() {
            @Override
            public void onAddInfoBar(InfoBarContainer container, InfoBar infoBar, boolean isFirst) {
                OttoBus.getInstance().post(new InfoBarEvent(false));
            }

            @Override
            public void onRemoveInfoBar(InfoBarContainer container, InfoBar infoBar, boolean isLast) {
                /*While a video overlays the page, stop obscuring the container once the info bar is dismissed*/
                if (getFullscreenManager().isOverlayVideoMode()) {
                    // In overlay video mode the container was marked obscured by
                    // enterFullscreenVideo; dismissing this infobar clears that mark.
                    infoBar.setDismissedListener(new InfoBarListeners.Dismiss() {
                        @Override
                        public void onInfoBarDismissed(InfoBar infoBar) {
                            getInfoBarContainer().setIsObscuredByOtherView(false);
                        }
                    });
                }

                if (isLast) {
                    OttoBus.getInstance().post(new InfoBarEvent(true));
                }

            }
        });

        // fixInfoBar runs before every draw and the draw always proceeds. Running the check before
        // every draw keeps the container following the bar as it moves.
        getInfoBarContainer().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Always returns true, so the draw goes ahead whether or not the translation
                // moved.
                fixInfoBar();
                return true;
            }
        });

        // When a new content view core is attached, the earlier observer is removed so the model
        // never holds two for this tab.
        if (tabModelObserver != null) {
            getTabModelSelector().getModel(isIncognito()).removeObserver(tabModelObserver);
        }
        tabModelObserver = new EmptyTabModelObserver() {
            @Override
            public void didSelectTab(final Tab tab, TabModel.TabSelectionType type, int lastId) {

                // When this tab is selected again, a frozen native page is rebuilt as a live page
                // from the current URL and coordinator state.
                if (NtentTab.this.equals(tab)) {
                    if (isNativePage() && getNativePage() instanceof FrozenNativePage) {
                        showNativePage(NativePageUtils.createPage(context, NtentTab.this, nativePageCoordinator.getState(), getUrl(), new HashMap<String, Object>()));
                    }
                }
            }
        };
        getTabModelSelector().getModel(isIncognito()).addObserver(tabModelObserver);
        // Every new content view gets the command-line agent string and the desktop-site setting.
        setUserAgentString(CommandLineHelper.getUserAgent(), SettingsManager.getInstance().readBoolean(SettingDefinition.USE_DESKTOP_SITE));
    }

    @Override
    protected void showNativePage(NativePage page) {
        // Saves the current page only when it is an NtentNativePage and the slot is empty.
        // Example: A replaced by B, then B by C, leaves A in the slot, and goBack returns to A.
        if (isNativePage() && getNativePage() instanceof NtentNativePage && previousNativePage == null) {
            previousNativePage = (NtentNativePage) getNativePage();
        }
        super.showNativePage(page);
    }

    // JNI methods

    private native void nativeAllowGlobalJavascriptInjection();

    @Override
    protected int getThemeRes() {
        // Applies the app's own theme resource instead of the base tab's.
        return R.style.NtentTheme;
    }

    /**
     * Builds the long-press menu: videos get a video menu, and everything else gets the image
     * menu, with open-in-new-tab possibly swapped for open-in-place.
     */
    public class NtentContextMenuPopulator extends ContextMenuPopulator {

        private boolean includeSaveImage;
        String referrerUrl;

        /**
         * includeSaveImage controls save items and the open-image swap; referrerUrl is passed
         * through to both item builders.
         */
        public NtentContextMenuPopulator(ContextMenuItemDelegate delegate,
                                         boolean includeSaveImage, String referrerUrl) {
            super(delegate);
            this.includeSaveImage = includeSaveImage;
            this.referrerUrl = referrerUrl;
        }

        @Override
        protected List<Pair<Integer, List<ContextMenuItem>>> buildContextMenu(
                ContextMenu menu, Context context, ContextMenuParams params) {
            // We replace one menu item - Open Image(s) - by removing that
            // item from the menu and then adding it back.
            boolean replaceOpenImage = includeSaveImage
                    && params.isImage()
                    && (!TextUtils.isEmpty(params.getSrcUrl()))
                    && (params.getLinkUrl().isEmpty() || params.getLinkUrl().equals(
                    params.getSrcUrl()));

            // Videos return early using link fields only, so replaceOpenImage has no effect on
            // them.
            if (params.isVideo()) {
                TraceEvent.instant("PopulateVideoContextMenu");
                List<Pair<Integer, List<ContextMenuItem>>> items =
                        new NtentVideoContextMenuItemBuilder().
                                getContextMenuGroups(params.getLinkText(), params.getLinkUrl(),
                                        referrerUrl, params.isLink(), includeSaveImage,
                                        params.getPageUrl());
                addContextMenuItems(menu, context, items);
                return items;
            }

            TraceEvent.instant("PopulateImageContextMenu");

            // The image menu is built from the title and source URL and is told in advance whether
            // the open-image item will be swapped.
            List<Pair<Integer, List<ContextMenuItem>>> items =
                    new NtentImageContextMenuItemBuilder().getContextMenuGroups(
                            params.getTitleText(), params.getSrcUrl(),
                            referrerUrl,
                            replaceOpenImage,
                            includeSaveImage,
                            params.getPageUrl());
            if (replaceOpenImage) {
                // Replace ID_OPEN_IMAGE_IN_NEW_TAB with ID_OPEN_IMAGE.
                for (Pair<Integer, List<ContextMenuItem>> curPair : items) {
                    List<ContextMenuItem> group = curPair.second;
                    for (int j = 0; j < group.size(); ++j) {
                        if (group.get(j).getItemId() == ContextMenuItemId.OPEN_IMAGE_IN_NEW_TAB) {
                            // The swapped item is replaced in place at the same index, and its
                            // third argument is true only when the unfiltered link URL is empty.
                            group.set(j, new ContextMenuItemWithIcon(ContextMenuItemId.OPEN_IMAGE,
                                    context.getString(R.string.contextmenu_open_image),
                                    TextUtils.isEmpty(params.getUnfilteredLinkUrl()),
                                    R.drawable.open_in_browser));
                        }
                    }
                }
            }
            // Items are added to the menu and the same groups are returned to the caller.
            addContextMenuItems(menu, context, items);
            return items;
        }


    }

    /**
     * Routes fullscreen offsets and video fullscreen events from the content view to this tab's
     * fullscreen manager and infobars.
     */
    public class NtentTabContentViewClient extends ContentViewClient {

        protected NtentTabContentViewClient() {
        }

        @Override
        public void onOffsetsForFullscreenChanged(float topControlsOffsetY, float topContentOffsetY, float bottomControlsOffsetY) {
            // Only the top offsets are forwarded; bottomControlsOffsetY is not used.
            NtentTab.this.getFullscreenManager().setPositionsForTab(topControlsOffsetY, topContentOffsetY);
        }

        @Override
        public ContentVideoViewClient getContentVideoViewClient() {
            // A new client is built on every call, bound to the window of the tab's context, which
            // must be an Activity.
            return new NtentContentVideoViewClient(((Activity) NtentTab.this.context).getWindow()) {
                @Override
                public void enterFullscreenVideo(View videoView) {
                    // The base call runs first. The infobar container is then marked obscured even
                    // when there is no fullscreen manager, and overlay mode and the double-tap
                    // change apply only when there is one.
                    super.enterFullscreenVideo(videoView);
                    FullscreenManager mgr = NtentTab.this.getFullscreenManager();
                    NtentTab.this.getInfoBarContainer().setIsObscuredByOtherView(true);
                    /* Disable double-tap-to-zoom while the video is fullscreen*/
                    if (mgr != null) {
                        mgr.setOverlayVideoMode(true);
                        if (NtentTab.this.getContentViewCore() != null) {
                            NtentTab.this.getContentViewCore().updateDoubleTapSupport(false);
                        }

                    }
                }

                @Override
                public void exitFullscreenVideo() {
                    // Reverses the entry steps in the opposite order, restoring overlay mode and
                    // double-tap before the base exit runs last.
                    FullscreenManager mgr = NtentTab.this.getFullscreenManager();
                    if (mgr != null) {
                        mgr.setOverlayVideoMode(false);
                        if (NtentTab.this.getContentViewCore() != null) {
                            NtentTab.this.getContentViewCore().updateDoubleTapSupport(true);
                        }
                    }
                    super.exitFullscreenVideo();
                }
            };
        }

    }
}
