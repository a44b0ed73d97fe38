/*
 * The central access point for browsing history and quick-nav shortcuts, held as a lazily created
 * singleton around a SearchHistoryDbHelper. addSearchHistoryToDb splits a visited URL into a go-to
 * URL, a display URL and a decoded search term, then inserts or updates a row. addQuickNavEntry
 * keeps one shortcut row per host. Read and delete methods either call the database helper
 * directly on the caller's thread, or wrap the work in HistoryManager$ runnables on the shared
 * thread pool that report back through ThreadUtils listeners. Day-based queries use getStartOfDay
 * and getEndOfDay to build a local-time range.
 */
package com.fennenex.browser.search.history;

import android.content.Context;

import com.fennenex.browser.search.url.UrlManager;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.utils.NtentThreadPool;
import com.fennenex.browser.utils.ThreadUtils;
import com.fennenex.browser.utils.URLUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HistoryManager {
    /**
     * A package-visible cap of two suggestions. constructSuggestions itself takes its limit as a
     * parameter.
     */
    static final int MAX_HISTORICAL_SUGGESTIONS = 2;
    /**
     * Set only by the first getInstance call. addSearchHistoryToDb later passes it to UrlManager.
     */
    private static Context context;
    private static HistoryManager manager;
    /**
     * Mail host substrings. addQuickNavEntry treats a URL as email only when it contains one of
     * these together with one of the keywords below.
     */
    private final String[] allowedEmailHosts = new String[]{
            "google", "aol", "live", "gmx", "zoho", "inbox"
    };
    private final String[] emailUrlKeywords = new String[]{
            "live", "login", "mail"
    };
    public static final int THIRTY_DAYS_OUTDATED_HISTORY = 30;
    /**
     * The number of milliseconds in 24 hours, 86,400,000. This product fits in an int before it
     * widens to long.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000;
    /**
     * Package-visible so the HistoryManager$ runnables and the delete task can reach the database
     * helper directly.
     */
    SearchHistoryDbHelper searchHistoryDbHelper;

    private ExecutorService service;

    private HistoryManager(Context context) {
        searchHistoryDbHelper = new SearchHistoryDbHelper(context);
        // Built with one core thread, one maximum thread and an unbounded LinkedBlockingQueue, so
        // tasks submitted to it run one at a time, in submission order.
        service = new ThreadPoolExecutor(1, 1, 5000, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }

    /**
     * A lazy singleton. The first call stores the context and builds the manager, and every later
     * call returns that same instance whatever context it passes.
     */
    public static HistoryManager getInstance(Context context)
    {
        if (manager == null)
        {
            HistoryManager.context = context;
            manager = new HistoryManager(context);
        }
        return manager;
    }



    /**
     * Looks for a row with this URL within the current local day. If one is found, it queues an
     * update that adds one visit and passes a null title. If none is found, nothing happens.
     */
    public void updateNumVisits(String url) {
        History history = getSearchHistoryByDayAndUrl(System.currentTimeMillis(), url);
        if (history != null) {
            updateSearchHistory(history, null, history.getNumOfVisits() + 1);
        }
    }

    public void addSearchHistoryToDb(String url, String title) {
        // Empty URLs, empty titles and the configured homepage endpoint are never recorded.
        if (url.length() > 0 && title.length() > 0 &&
                !url.equals(SettingsManager.getInstance().readString(SettingDefinition.END_POINT_HOMEPAGE))) {

            // The display form first drops the URL parameters, then passes the result through
            // stripUrl.
            String displayUrl = URLUtils.stripUrl(URLUtils.stripUrlParameters(url));

            String goToUrl, searchTerm = "";

            // For search result URLs, the go-to URL drops its search parameters and the search
            // term is URL-decoded as UTF-8. Other URLs keep the full URL and an empty search term.
            if (UrlManager.getInstance(context).isSearchQuery(url)) {
                // This assignment keeps goToUrl definitely assigned for the compiler. UTF-8 is a
                // standard charset, so the catch is not expected to run.
                goToUrl = url;
                try {
                    goToUrl = URLUtils.stripSearchParameters(url);
                    searchTerm = URLDecoder.decode(UrlManager.getInstance(context).getSearchTerm(url), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                goToUrl = url;
            }

            // Rows are matched by go-to URL across all days, so repeating a search reuses its
            // existing row.
            History history = getSearchHistoryByUrl(goToUrl);

            if (history == null) {
                // A new row starts with the current time and one visit.
                addSearchHistory(title, goToUrl, displayUrl, searchTerm, System.currentTimeMillis(), 1);
            } else {
                // An existing row gets the new title but keeps its visit count; only
                // updateNumVisits adds to the count.
                updateSearchHistory(history, title, history.getNumOfVisits());
            }

        }
    }

    private void addSearchHistory(String title, String goToUrl,
                                  String displayUrl, String searchTerm, long timestamp, int numOfVisits) {
        searchHistoryDbHelper.addSearchHistory(title, goToUrl, displayUrl, searchTerm, timestamp, numOfVisits);
    }


    public void addQuickNavEntry(String title, String url) {

        if (url.length() > 0 && title.length() > 0 && !url.equals(SettingsManager.getInstance().readString(SettingDefinition.END_POINT_HOMEPAGE))) {
            // Compares the lowercased title with the one stored by the previous call, then
            // overwrites the stored one. differentTitle is therefore true whenever two consecutive
            // calls differ in title.
            boolean differentTitle = !SettingsManager.getInstance().readString(SettingDefinition.URL_TITLE).equals(title.toLowerCase());
            SettingsManager.getInstance().getSetting(SettingDefinition.URL_TITLE).set(title.toLowerCase());
            String hostName = URLUtils.getHostName(url);
            // fixedUrl drops the parameters, then goes through stripIndex and stripUrl. When the
            // result equals the bare host name, the page counts as a site root.
            String fixedUrl = new URLUtils.Stripper(url).stripUrlParameters().stripIndex().stripUrl().strip();
            String strippedUrl = URLUtils.stripUrlParameters(url);

            boolean isMatching = false;
            boolean isEmail = false;

            boolean isEmailHost = false;

            // A site root skips the email test, so isMatching and isEmail are never both true.
            if (hostName.equals(fixedUrl)) {
                isMatching = true;
            } else {

                // A url counts as email when it contains both a known mail host and a mail keyword
                for (String host : allowedEmailHosts) {
                    // The outer loop stops once a match is found, while the inner break only
                    // leaves the keyword loop. Because "live" is in both arrays, a URL that
                    // contains "live" alone already counts as email.
                    if (isEmailHost) {
                        break;
                    }

                    for (String keyword : emailUrlKeywords) {
                        if (fixedUrl.toLowerCase().contains(keyword) && fixedUrl.toLowerCase().contains(host)) {
                            isEmail = true;
                            isEmailHost = true;
                            break;
                        }
                    }
                }
            }

            // The lookup is by host name, so all pages on one host share one quick-nav row.
            QuickNav quickNav = getQuickNavByUrl(hostName);

            if (quickNav == null) {
                // A new row gets a null title, the URL without parameters, the host and a count of
                // one.
                addQuickNav(null, strippedUrl, hostName, 1);
            } else {

                // && binds tighter than ||, so this reads (differentTitle && isMatching) ||
                // isEmail. A site root under a new title, or any email page, updates the title,
                // the latest URL and the count plus one. Other visits leave the row as it is.
                if (differentTitle && isMatching || isEmail) {
                    updateQuickNav(quickNav, title, strippedUrl, quickNav.getNumVisits() + 1);
                }
            }

        }
    }

    private void addQuickNav(String title, String urlNoParams, String hostName, int count) {
        searchHistoryDbHelper.addQuickNav(title, urlNoParams, hostName, count);
    }

    private void updateSearchHistory(final History history, final String title, final int numOfVisits) {

        // The update runs later on the shared pool through HistoryManager$UpdateHistory, and the
        // caller gets no completion signal.
        NtentThreadPool.getInstance().execute(new HistoryManager$UpdateHistory(this, history, title, numOfVisits));

    }

    private void updateQuickNav(QuickNav quickNav, String title, String strippedUrl, int numOfVisits) {
        // The update is stamped with the current time.
        searchHistoryDbHelper.updateQuickNav(quickNav, title, strippedUrl, numOfVisits, System.currentTimeMillis());
    }

    public void getAllSearchHistory(final ThreadUtils.ReceiveListener listener) {
        // Asynchronous: the listener is called from the runnable after this method has returned.
        NtentThreadPool.getInstance().execute(new HistoryManager$GetAllHistory(this, listener));

    }

    public void getRecentSearchHistory(final long timestamp, final ThreadUtils.ReceiveListener listener) {
        NtentThreadPool.getInstance().execute(new HistoryManager$GetRecentHistory(this, listener, timestamp));

    }

    public History getFirstSearchHistory() {
        // Runs on the calling thread, unlike the methods that take a listener.
        return searchHistoryDbHelper.getFirstSearchHistory();
    }

    public boolean isRecentSearchHistory(long lastVisited) {
        // Only the start of lastVisited's local day is passed on, so 09:00 and 15:30 on the same
        // day both become 00:00:00.000 and give the same answer.
        return searchHistoryDbHelper.isRecentSearchHistory(getStartOfDay(lastVisited).getTimeInMillis());
    }

    /**
     * Returns 00:00:00.000 of the timestamp's local day.
     */
    final Calendar getStartOfDay(long timestamp) {
        Calendar calendarTimeStamp = Calendar.getInstance();
        calendarTimeStamp.setTimeInMillis(timestamp);

        int year = calendarTimeStamp.get(Calendar.YEAR);
        int month = calendarTimeStamp.get(Calendar.MONTH);
        int day = calendarTimeStamp.get(Calendar.DAY_OF_MONTH);

        Calendar startOfDay = Calendar.getInstance();
        startOfDay.set(year, month, day, 0, 0, 0);
        // set(year, month, day, 0, 0, 0) leaves the milliseconds from the current time that
        // getInstance captured, so they must be cleared separately.
        startOfDay.set(Calendar.MILLISECOND, 0);
        return startOfDay;
    }

    /**
     * Ends at 23:59:59.999, not at midnight.
     */
    final Calendar getEndOfDay(long timestamp) {
        Calendar calendarTimeStamp = Calendar.getInstance();
        calendarTimeStamp.setTimeInMillis(timestamp);

        int year = calendarTimeStamp.get(Calendar.YEAR);
        int month = calendarTimeStamp.get(Calendar.MONTH);
        int day = calendarTimeStamp.get(Calendar.DAY_OF_MONTH);

        Calendar endOfDay = Calendar.getInstance();
        endOfDay.set(year, month, day, 23, 59, 59);
        // The milliseconds are set to 999 so that times such as 23:59:59.500 still fall inside the
        // day.
        endOfDay.set(Calendar.MILLISECOND, 999);
        return endOfDay;
    }

    public void getSearchHistoryByDayAndUrl(final long timestamp, final String url, final ThreadUtils.ReceiveListener listener) {
        // The listener counterpart of the synchronous lookup below, run through
        // HistoryManager$GetDayHistoryForUrl.
        NtentThreadPool.getInstance().execute(new HistoryManager$GetDayHistoryForUrl(this, listener, timestamp, url));
    }

    public QuickNav getQuickNavByUrl(String url) {
        return searchHistoryDbHelper.getQuickNavEntry(url);
    }

    public History getSearchHistoryByDayAndUrl(long timestamp, String url) {
        // Searches one URL from 00:00:00.000 through 23:59:59.999 of the timestamp's local day.
        return searchHistoryDbHelper.getSearchHistoryByTimeRangeAndUrl(getStartOfDay(timestamp).getTimeInMillis(), getEndOfDay(timestamp).getTimeInMillis(), url);
    }

    public History getSearchHistoryByUrl(String url) {
        return searchHistoryDbHelper.getSearchHistoryFromUrl(url);
    }

    public void getSearchHistoryByDay(final long timestamp, final ThreadUtils.ReceiveListener listener) {
        NtentThreadPool.getInstance().execute(new HistoryManager$GetDayHistory(this, listener, timestamp));

    }


    public ArrayList<History> getSearchHistoryByDay(long timestamp) {
        // The synchronous counterpart of the listener overload above, over the same one-day range.
        return searchHistoryDbHelper.getSearchHistoryByTimeRange(getStartOfDay(timestamp).getTimeInMillis(), getEndOfDay(timestamp).getTimeInMillis());
    }

    public void deleteSearchHistoryByDay(final long timestamp) {
        // The delete runs later on the shared pool through HistoryManager$DeleteDay.
        NtentThreadPool.getInstance().execute(new HistoryManager$DeleteDay(this, timestamp));
    }

    public void deleteOutdatedSearchHistoryByNumOfDays(int numOfDays) {
        // The cutoff is now minus numOfDays times ONE_DAY, computed in long; 30 days gives
        // 2,592,000,000 ms. The task runs on the AsyncTask executor, not on the shared pool.
        new HistoryManager$DeleteOutdatedHistory(this, System.currentTimeMillis() - ONE_DAY * numOfDays).execute();
    }

    public void deleteSingleSearchHistory(History searchHistory) {
        // Deletes by History object on the calling thread. The overload below deletes by URL.
        searchHistoryDbHelper.removeSearchHistory(searchHistory);
    }

    public void deleteSingleSearchHistory(String url) {
        searchHistoryDbHelper.removeSearchHistory(url);
    }

    public void deleteAllSearchHistory() {
        searchHistoryDbHelper.removeAllSearchHistory();
    }

    public void deleteAllQuickNav() {
        searchHistoryDbHelper.removeAllQuickNav();
    }

    public boolean hasQuickNavSuggestions(String searchTerm) {
        // Answered on the calling thread by the helper's ranked search-history query for this
        // term.
        return searchHistoryDbHelper.hasRankedSearchHistory(searchTerm);
    }

    public void getQuickNav(final int numOfSuggestions, final ThreadUtils.ReceiveListener listener) {

        NtentThreadPool.getInstance().execute(new HistoryManager$GetQuickNav(this, numOfSuggestions, listener));

    }

    public void getHistoricalSuggestions(final String searchTerm, final HistoricalSuggestionsListener listener) {

        NtentThreadPool.getInstance().execute(new HistoryManager$GetHistoricalSuggestions(this, searchTerm, listener));
    }

    /**
     * Converts rows in list order and stops once maxSuggestionSize suggestions are collected; with
     * a limit of 2 and five rows, only the first two are kept. A row with a search term shows that
     * term, while any other row shows its display URL with parameters stripped, and both open the
     * go-to URL. A limit of zero or less never equals the size after an add, so every row is kept.
     */
    final ArrayList<HistoricalSuggestion> constructSuggestions(int maxSuggestionSize,
                                                         ArrayList<History> suggestions) {
        ArrayList<HistoricalSuggestion> historicalSuggestions = new ArrayList<>();

        for (History history : suggestions) {

            if (history.getSearchTerm().length() > 0) {
                historicalSuggestions.add(new HistoricalSuggestion(
                        history.getSearchTerm(), history.getGoToUrl(), history.getTitle()));
            } else {
                historicalSuggestions.add(new HistoricalSuggestion(
                        URLUtils.stripUrlParameters(history.getDisplayUrl()), history.getGoToUrl(), history.getTitle()));
            }

            if (historicalSuggestions.size() == maxSuggestionSize) {
                break;
            }
        }

        return historicalSuggestions;
    }

    public List sortHistory(List arr) {
        // Sorts the given list in place, newest first, and returns that same list object.
        Collections.sort(arr, new HistoryManager$DateComparator(this));
        return arr;
    }

}
