/*
 * Tracks which NativeTabState a tab should show by following the main-frame load callbacks.
 * Failures and connectivity choose between ERROR_PAGE and NO_CONNECTION, and native urls map
 * straight to their own state. Callers read the current state with getState and use hasChanged to
 * learn whether it moved since the previous check.
 */
package com.fennenex.browser.tab.nativepage;

import android.content.Context;

import com.fennenex.browser.search.history.HistoryManager;
import com.fennenex.browser.utils.ConnectivityHelper;

import org.chromium.chrome.browser.externalnav.ExternalNavigationHandler;

public class NativePageCoordinator {

    private Context context;

    public NativePageCoordinator(Context context) {
        this.context = context;
    }

    /**
     * lastRequestedState is the state last reported through hasChanged; nextRequestedState is the
     * current request that getState returns.
     */
    private NativeTabState lastRequestedState = NativeTabState.WEB;
    private NativeTabState nextRequestedState = NativeTabState.WEB;
    private ExternalNavigationHandler.OverrideUrlLoadingResult mLastOverrideUrlLoadingResult =
            ExternalNavigationHandler.OverrideUrlLoadingResult.NO_OVERRIDE;

    /**
     * Url of the last main-frame failure that happened while connected. It is cleared when a
     * non-error provisional load starts, and while it is set, updateState keeps a web url from
     * returning the state to WEB.
     */
    private String failingUrl = null;

    public void didFailLoad(boolean isMainFrame, boolean isProvisional,
                            int errorCode, String description, String failingUrl, boolean wasIgnoredByHandler) {

        // -3 is the aborted-load error code, which shows no error page
        if (NativePageUtils.isNativePage(failingUrl)
                || !isProvisional
                || !isMainFrame
                || errorCode == -3) return;

        // An offline failure does not record failingUrl. A failure while connected records it and
        // also deletes that url from search history.
        if (!ConnectivityHelper.hasAnyConnection(context)) {
            setNextRequestedState(NativeTabState.NO_CONNECTION);
        } else {
            setNextRequestedState(NativeTabState.ERROR_PAGE);
            this.failingUrl = failingUrl;
            HistoryManager.getInstance(context).deleteSingleSearchHistory(failingUrl);
        }
    }

    /**
     * Main frame only. Error pages and loads started while offline pick NO_CONNECTION or
     * ERROR_PAGE depending on connectivity. A normal web start sets both last and next to WEB, so
     * the next hasChanged call returns false even when the previous state was an error.
     */
    public void didStartProvisionalLoadForFrame(long frameId, long parentFrameId,
                                                boolean isMainFrame, String validatedUrl, boolean isErrorPage,
                                                boolean showsInterstitialPage) {

        if (!isMainFrame) return;

        if (!isErrorPage) failingUrl = null;
        if (isErrorPage || !ConnectivityHelper.hasAnyConnection(context)) {
            if (!ConnectivityHelper.hasAnyConnection(context)) {
                setNextRequestedState(NativeTabState.NO_CONNECTION);
            } else {
                setNextRequestedState(NativeTabState.ERROR_PAGE);
            }
        } else {
            if (!NativePageUtils.isNativePage(validatedUrl)) {
                lastRequestedState = NativeTabState.WEB;
                setNextRequestedState(NativeTabState.WEB);
            }
        }
    }

    public void didCommitProvisionalLoadForFrame(long frameId,boolean isMainFrame, String url, int transitionType, boolean isErrorPage) {

        if (!isMainFrame) return;

        // Only error-page commits of non-native urls reach this check. A null failingUrl never
        // equals the url, so any such commit made while connected leaves an error state.
        if (isMainFrame &&  !NativePageUtils.isNativePage(url) && isErrorPage) {
            // Leave the error state once a different url commits while connected.
            if (isErrorState() && ConnectivityHelper.hasAnyConnection(context) && !url.equals(failingUrl)) {
                setNextRequestedState(NativeTabState.WEB);
            }
        }
    }

    /**
     * Native urls map directly to their state. Web urls switch the state to WEB only while
     * connected and with no recorded failure; otherwise the state is left as it is.
     */
    public void updateState(String url, boolean canShowZeroSuggest) {
        if (NativePageUtils.isNativePage(url))
            setNextRequestedState(NativePageUtils.getStateForUrl(url));
        else if (ConnectivityHelper.hasAnyConnection(context) && failingUrl == null) {
            setNextRequestedState(NativeTabState.WEB);
        }
    }

    /**
     * Consumes the change by copying next into last. For example, with last WEB and next
     * ERROR_PAGE it returns true, and a second call with no new request returns false.
     */
    public boolean hasChanged() {
        NativeTabState lastState = lastRequestedState;
        lastRequestedState = nextRequestedState;
        return lastState != nextRequestedState;
    }

    public NativeTabState getState() {
        return nextRequestedState;
    }

    public boolean isErrorState() {
        return nextRequestedState == NativeTabState.ERROR_PAGE || nextRequestedState == NativeTabState.NO_CONNECTION;
    }

    private void setNextRequestedState(NativeTabState state) {
        nextRequestedState = state;
    }
}
