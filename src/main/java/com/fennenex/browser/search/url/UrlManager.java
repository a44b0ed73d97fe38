package com.fennenex.browser.search.url;

import android.content.Context;

import com.fennenex.browser.R;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.tab.nativepage.NativePageUtils;
import com.fennenex.browser.utils.URLUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Decides whether typed text is a search or an address, and builds and reads search URLs from the
 * configured search endpoint and query parameter.
 */
public class UrlManager {

    private static final String DEFAULT_SCHEME = "http://";
    /**
     * A scheme such as http://, https:// or ntent:// at the start of the text.
     */
    private static final Pattern SCHEME = Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.\\-]*://");
    /**
     * A dotted IPv4 address such as 127.0.0.1.
     */
    private static final Pattern IP_ADDRESS = Pattern.compile("^\\d{1,3}(\\.\\d{1,3}){3}$");

    private static UrlManager manager;

    /**
     * Lower-case top-level domains from R.raw.tlds, one per line. Empty until loadTlds has run, so
     * until then every scheme-less text that is not an IP address counts as a search.
     */
    private Set<String> tlds;
    Context context;

    /**
     * Lazy singleton with no locking. It keeps the first Context it is given, and later callers'
     * contexts are ignored.
     */
    public static UrlManager getInstance(Context context) {
        if (manager == null) {
            manager = new UrlManager(context);
        }
        return manager;
    }

    private UrlManager(Context context) {
        this.context = context;
        tlds = new HashSet<String>();
    }

    /**
     * The page the bottom bar's quick-start button opens: the quick-start native page
     * (NativePageUtils.NEW_TAB_URL).
     */
    public static String getBalanceUrl() {
        return NativePageUtils.NEW_TAB_URL;
    }

    /**
     * Reads the top-level domain list synchronously on the caller's thread and replaces any list
     * read before. A read error leaves the lines read so far.
     */
    public void loadTlds() {
        Set<String> loaded = new HashSet<String>();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.tlds), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() > 0) {
                    loaded.add(line.toLowerCase(Locale.ENGLISH));
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        tlds = loaded;
    }

    /**
     * Trims the url and adds http:// when it has no scheme. An empty url stays empty.
     */
    public String sanitizeUrl(String url) {
        String result = url.trim();
        if (result.length() > 0 && !SCHEME.matcher(result).find()) {
            result = DEFAULT_SCHEME + result;
        }
        return result;
    }

    /**
     * Returns a URL to load for the text. Text with a scheme is kept as it is; scheme-less text
     * without spaces whose host is an IP address or ends in a known top-level domain gets
     * http:// added; anything else, a bare word included, becomes a search URL. Empty text is an
     * empty URL and stays empty.
     */
    public String searchOrLoadUrl(String text) {
        String input = text.trim();
        if (input.length() == 0 || SCHEME.matcher(input).find()) {
            return input;
        }
        if (!input.contains(" ") && isAddress(input)) {
            return DEFAULT_SCHEME + input;
        }
        return searchUrl(input);
    }

    /**
     * END_POINT_SEARCH + END_POINT_QUERY_PARAM + the term URL-encoded as UTF-8 (spaces become
     * '+'). With the defaults this gives "<search url>?src=1#q=<term>". With USE_NATIVE_SEARCH on
     * it is the native search page's url for the term instead.
     */
    public String searchUrl(String term) {
        if (SettingsManager.getInstance().readBoolean(SettingDefinition.USE_NATIVE_SEARCH)) {
            return NativePageUtils.createNativeSearchPageUrl(term);
        }
        String encodedTerm = term;
        try {
            encodedTerm = URLEncoder.encode(term, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return SettingsManager.getInstance().readString(SettingDefinition.END_POINT_SEARCH)
                + SettingsManager.getInstance().readString(SettingDefinition.END_POINT_QUERY_PARAM)
                + encodedTerm;
    }

    /**
     * True when the url starts with the configured search endpoint and carries the configured
     * query parameter.
     */
    public boolean isSearchQuery(String url) {
        return url.startsWith(SettingsManager.getInstance().readString(SettingDefinition.END_POINT_SEARCH))
                && url.contains(SettingsManager.getInstance().readString(SettingDefinition.END_POINT_QUERY_PARAM));
    }

    /**
     * For a search URL, the still URL-encoded term: the text after the query parameter up to the
     * first '&'. Callers decode it. Any other url is returned unchanged.
     */
    public String getSearchTerm(String url) {
        if (!isSearchQuery(url)) {
            return url;
        }
        String queryParam = SettingsManager.getInstance().readString(SettingDefinition.END_POINT_QUERY_PARAM);
        return URLUtils.stripSearchParameters(url.substring(url.indexOf(queryParam) + queryParam.length()));
    }

    /**
     * The host is taken without www., m., path, query or port. It is an address when it is an IP
     * address or its last label is a loaded top-level domain.
     */
    private boolean isAddress(String input) {
        String host = URLUtils.getHostName(URLUtils.stripUrlParameters(input));
        int portIndex = host.indexOf(':');
        if (portIndex > 0) {
            host = host.substring(0, portIndex);
        }
        if (IP_ADDRESS.matcher(host).matches()) {
            return true;
        }
        int lastDot = host.lastIndexOf('.');
        return lastDot > 0 && tlds.contains(host.substring(lastDot + 1).toLowerCase(Locale.ENGLISH));
    }
}
