package com.fennenex.browser.tab.nativepage;

import android.content.Context;

import java.security.InvalidParameterException;
import java.util.Locale;
import java.util.Map;

import org.chromium.chrome.browser.NativePage;
import org.chromium.chrome.browser.tab.Tab;

public final class NativePageUtils {

    public static final String NATIVE_PAGE_SCHEME = "ntent://";
    public static final String NEW_TAB_URL = "ntent://quick-start";
    public static final String ERROR_PAGE_URL = "ntent://error-page";
    public static final String NO_CONNECTION_PAGE_URL = "ntent://no-connection";
    public static final String SUGGESTIONS_URL = "ntent://search-suggestions";
    public static final String NATIVE_SEARCH_URL = "ntent://native-search";

    public static boolean isNativePage(String url) {
        return url.startsWith(NativePageUtils.NATIVE_PAGE_SCHEME);
    }

    /**
     * True only for the quick-start url.
     */
    public static boolean shouldCommitToStack(String url) {
        return isNativePage(url) && getStateForUrl(url) == NativeTabState.QUICK_START;
    }

    /**
     * The four fixed urls must match exactly. Any other url is NATIVE_SEARCH if it contains the
     * native-search url anywhere and WEB otherwise, so a url with query text appended still maps
     * to NATIVE_SEARCH.
     */
    public static NativeTabState getStateForUrl(String url) {
        switch (url) {
            case NativePageUtils.NEW_TAB_URL:
                return NativeTabState.QUICK_START;
            case NativePageUtils.ERROR_PAGE_URL:
                return NativeTabState.ERROR_PAGE;
            case NativePageUtils.NO_CONNECTION_PAGE_URL:
                return NativeTabState.NO_CONNECTION;
            case NativePageUtils.SUGGESTIONS_URL:
                return NativeTabState.SUGGESTIONS;
            default:
                return url.contains(NativePageUtils.NATIVE_SEARCH_URL) ?
                        NativeTabState.NATIVE_SEARCH : NativeTabState.WEB;
        }
    }

    @Deprecated
    public static String createNativeSearchPageUrl(String query) {
        return String.format(Locale.ENGLISH, "%s%s&query=%s",
                NATIVE_PAGE_SCHEME, NATIVE_SEARCH_URL, query);
    }

    /**
     * Builds the page for a state and writes into extra for ERROR_PAGE and NATIVE_SEARCH, so the
     * map must be non-null and mutable for those states. States without a page, such as WEB, throw
     * InvalidParameterException. Each page created here has its thumbnail invalidated before it is
     * returned.
     */
    public static NativePage createPage(Context context, Tab t, NativeTabState state, String url, Map<String, Object> extra) {
        NtentNativePage page;
        switch (state) {
            case ERROR_PAGE:
                extra.put(ErrorNativePage.KEY_EXTRA_FAIL_URL, url);
                page = new ErrorNativePage(context, t, extra, state);
                break;
            case NO_CONNECTION:
                page = new NoConnectionErrorPage(context, t, state);
                break;
            case QUICK_START:
                page = new QuickStartNativePage(context, t, state);
                break;
            case SUGGESTIONS:
                page = new SuggestionsNativePage(context, t, state);
                break;
            case NATIVE_SEARCH:
                // The query rides in the url as createNativeSearchPageUrl writes it, after "&query=".
                extra.put(NativeSearchPage.KEY_EXTRA_QUERY, url.substring(url.indexOf("&query=") + "&query=".length()));
                page = new NativeSearchPage(context, t, extra, state);
                break;
            default:
                throw new InvalidParameterException(state.toString());
        }
        page.invalidateThumbnbail();
        return page;
    }
}
