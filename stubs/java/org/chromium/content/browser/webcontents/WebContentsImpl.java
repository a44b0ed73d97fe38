/*
 * Stand-in for the browser engine (org.chromium), which is not available: a tab's web contents
 * and its back/forward list. No page is fetched or rendered. A load runs on the main thread after
 * the call that asks for it, as the engine's answer would come: it starts, commits an entry (its
 * title is the URL, as no page sets one), reports the document loaded and finishes; a later load
 * or stop() replaces a load that has not run yet. A load fails, as the engine's would, when the device has no connection or the host
 * can't resolve (the reserved .invalid domain); chrome://crash crashes the renderer.
 */
package org.chromium.content.browser.webcontents;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.chromium.base.ObserverList;
import org.chromium.content_public.browser.JavaScriptCallback;
import org.chromium.content_public.browser.LoadUrlParams;
import org.chromium.content_public.browser.NavigationController;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;
import org.chromium.ui.base.PageTransition;

import java.util.ArrayList;
import java.util.List;

public class WebContentsImpl implements WebContents, NavigationController {

    public static final String CRASH_URL = "chrome://crash";
    private static final long MAIN_FRAME_ID = 1;
    private static final int ERR_ABORTED = -3;
    private static final int ERR_NAME_NOT_RESOLVED = -105;
    private static final int ERR_INTERNET_DISCONNECTED = -106;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ObserverList<WebContentsObserver> observers = new ObserverList<>();
    private final List<String> entries = new ArrayList<>();
    private final List<String> evaluatedScripts = new ArrayList<>();
    private int currentIndex = -1;
    private String loadingUrl;
    private int navigationId;

    public WebContentsImpl(Context context) {
        this.context = context;
    }

    @Override
    public NavigationController getNavigationController() {
        return this;
    }

    @Override
    public String getUrl() {
        return currentIndex >= 0 ? entries.get(currentIndex) : "";
    }

    @Override
    public String getTitle() {
        return getUrl();
    }

    @Override
    public void addObserver(WebContentsObserver observer) {
        observers.addObserver(observer);
    }

    /**
     * No page runs script here, so there is no result to hand back; the scripts are kept, in the
     * order they were sent, for a run to read.
     */
    @Override
    public void evaluateJavaScriptForTests(String script, JavaScriptCallback callback) {
        evaluatedScripts.add(script);
    }

    public List<String> getEvaluatedScripts() {
        return new ArrayList<>(evaluatedScripts);
    }

    @Override
    public void stop() {
        if (loadingUrl == null) return;
        String url = loadingUrl;
        loadingUrl = null;
        for (WebContentsObserver o : observers) o.didFailLoad(true, true, ERR_ABORTED, "net::ERR_ABORTED", url, false);
    }

    @Override
    public boolean isLoading() {
        return loadingUrl != null;
    }

    @Override
    public void loadUrl(LoadUrlParams params) {
        navigate(params.getUrl(), params.getTransitionType(), -1);
    }

    @Override
    public boolean canGoBack() {
        return currentIndex > 0;
    }

    @Override
    public boolean canGoForward() {
        return currentIndex < entries.size() - 1;
    }

    @Override
    public void goBack() {
        if (canGoBack()) goToNavigationIndex(currentIndex - 1);
    }

    @Override
    public void goForward() {
        if (canGoForward()) goToNavigationIndex(currentIndex + 1);
    }

    @Override
    public void reload(boolean checkForRepost) {
        if (currentIndex >= 0) navigate(entries.get(currentIndex), PageTransition.RELOAD, currentIndex);
    }

    @Override
    public void goToNavigationIndex(int index) {
        if (index >= 0 && index < entries.size()) navigate(entries.get(index), PageTransition.FORWARD_BACK, index);
    }

    @Override
    public int getLastCommittedEntryIndex() {
        return currentIndex;
    }

    /** No form is ever posted here, so no reload waits for the user's answer. */
    @Override
    public void cancelPendingReload() {
    }

    @Override
    public void continuePendingReload() {
    }

    /** Loads url into the entry at entryIndex, or into a new entry after the current one when it is -1. */
    private void navigate(final String url, final int transition, final int entryIndex) {
        final int id = ++navigationId;
        loadingUrl = url;
        handler.post(new Runnable() {
            @Override
            public void run() {
                runNavigation(id, url, transition, entryIndex);
            }
        });
    }

    private boolean isCurrent(int id) {
        return id == navigationId && loadingUrl != null;
    }

    private void runNavigation(int id, String url, int transition, int entryIndex) {
        if (!isCurrent(id)) return;
        for (WebContentsObserver o : observers) o.didStartNavigationToPendingEntry(url);
        for (WebContentsObserver o : observers) o.didStartProvisionalLoadForFrame(MAIN_FRAME_ID, -1, true, url, false, false);
        if (!isCurrent(id)) return;
        if (CRASH_URL.equals(url)) {
            loadingUrl = null;
            for (WebContentsObserver o : observers) o.renderProcessGone(false);
            return;
        }
        int error = networkError(url);
        if (error != 0) {
            loadingUrl = null;
            String description = error == ERR_INTERNET_DISCONNECTED ? "net::ERR_INTERNET_DISCONNECTED" : "net::ERR_NAME_NOT_RESOLVED";
            for (WebContentsObserver o : observers) o.didFailLoad(true, true, error, description, url, false);
            return;
        }
        if (entryIndex < 0) {
            while (entries.size() > currentIndex + 1) entries.remove(entries.size() - 1);
            entries.add(url);
            currentIndex = entries.size() - 1;
        } else {
            currentIndex = entryIndex;
        }
        for (WebContentsObserver o : observers) o.didCommitProvisionalLoadForFrame(MAIN_FRAME_ID, true, url, transition);
        for (WebContentsObserver o : observers) o.navigationEntryCommitted();
        for (WebContentsObserver o : observers) o.documentLoadedInFrame(MAIN_FRAME_ID, true);
        if (!isCurrent(id)) return;
        loadingUrl = null;
        for (WebContentsObserver o : observers) o.didFinishLoad(MAIN_FRAME_ID, url, true);
    }

    /** Only http and https go to the network. */
    private int networkError(String url) {
        Uri uri = Uri.parse(url);
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) return 0;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) return ERR_INTERNET_DISCONNECTED;
        String host = uri.getHost();
        if (host == null || host.isEmpty() || host.equals("invalid") || host.endsWith(".invalid")) return ERR_NAME_NOT_RESOLVED;
        return 0;
    }
}
