/*
 * Runs one search request against a fixed URL and turns the JSON reply into a list of result
 * groups, one per advice type it knows. fetchResults either hands back the list kept from the last
 * completed fetch, or starts an AsyncTask. That task sends the query text and headers through
 * BaseWebContext.httpPost, parses the expertResponses array and delivers the list to a
 * SearchResultsListener. expertsList and isSearching are volatile because the background task
 * writes them while other threads read them through hasResults and isSearching. Each result group
 * can in turn fetch its own follow-up page, which is another SearchQuery.
 */
package com.fennenex.browser.search.query;

import android.os.AsyncTask;

import com.fennenex.browser.http.BaseWebContext;
import com.fennenex.browser.http.BaseWebResponse;
import com.fennenex.browser.utils.CommandLineHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchQuery {
    private final String searchQueryURL;
    /**
     * Raw query text, handed to httpPost along with the URL and headers; WebResults builds its
     * follow-up queries with an empty string here.
     */
    final String query;
    /**
     * Sent as-is with every fetch of this query; the three-argument constructor seeds
     * Content-Length into it.
     */
    final Map headers = new HashMap();
    /**
     * Replaced by the background task with a freshly built list when an uncached fetch completes.
     */
    volatile List expertsList = new ArrayList();
    /**
     * True from the start of an uncached fetch until its listener has returned; a cached answer
     * never sets it.
     */
    volatile boolean isSearching = false;

    SearchQuery(String searchQueryURL, String query) {
        this.searchQueryURL = searchQueryURL;
        this.query = query;
    }

    /**
     * SearchQueryFactory passes the query's length here; it is stored as decimal text, e.g. 5
     * becomes "5".
     */
    SearchQuery(String searchQueryURL, String query, int contentLength) {
        this.searchQueryURL = searchQueryURL;
        this.query = query;
        this.headers.put("Content-Length", String.valueOf(contentLength));
    }

    private void addHeaders() {
        headers.put("Accept-Encoding", "gzip, deflate");
        headers.put("Cache-Control", "no-cache");
        headers.put("Pragma", "no-cache");
        headers.put("User-Agent", CommandLineHelper.getUserAgent());
    }

    public void fetchResults(boolean useCachedResults, boolean shouldPrefetchNextResults, SearchResultsListener listener) {
        // A cache hit needs a non-empty list, so an earlier fetch that yielded nothing is retried;
        // on a hit the listener runs synchronously on the caller's thread with fromCache true.
        if (useCachedResults && expertsList.size() > 0) {
            listener.onSearchResults(expertsList, true);
        } else {
            isSearching = true;

            final String searchQueryURL = this.searchQueryURL;

            // doInBackground runs on a worker thread, so both listener callbacks below arrive off
            // the main thread and must post to it before touching views.
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... voids) {
                    long searchStart = System.currentTimeMillis();
                    List results = new ArrayList();
                    BaseWebContext baseWebContext = new BaseWebContext();
                    BaseWebResponse baseWebResponse = baseWebContext.httpPost(searchQueryURL, query, headers);
                    try {
                        // No response at all (no connection) is reported like an unreadable one.
                        JSONObject responseObject = new JSONObject(baseWebResponse == null ? "" : baseWebResponse.getResponseString());
                        JSONArray expertResultsArray = responseObject.getJSONArray("expertResponses");
                        for (int i = 0; i < expertResultsArray.length(); i++) {
                            JSONObject expertResults = expertResultsArray.getJSONObject(i);
                            String adviceType = expertResults.getString("adviceType");
                            // Only three advice types become result groups; News and any unknown
                            // type are dropped, so a reply holding only news yields an empty list.
                            switch (adviceType) {
                                case "Web":
                                    results.add(new WebResults(expertResults));
                                    break;
                                case "BusinessListings":
                                    results.add(new BusinessResults(expertResults));
                                    break;
                                case "SponsoredListings":
                                    results.add(new SponsoredListings(expertResults));
                                    break;
                                case "News":
                                default:
                                    break;
                            }
                        }
                    } catch (JSONException e) {
                        // After onError, execution continues: groups parsed before the failure are
                        // still stored and delivered below.
                        listener.onError(e.getMessage());
                    }
                    // An empty list is delivered too, so the caller always learns that the search
                    // ended.
                    expertsList = results;
                    if (results.size() > 0) {
                        // Starts each group's next-page fetch right away; for WebResults that is a
                        // SearchQuery on its nextResultSet URL.
                        if (shouldPrefetchNextResults) {
                            for (Object expert : results) {
                                ((SearchResults) expert).prefetchNextResults();
                            }
                        }
                    }
                    listener.onSearchResults(results, false);
                    // Cleared only after the listener returns, so a listener that calls
                    // isSearching() still sees true.
                    isSearching = false;
                    return null;
                }
            }.execute(null, null);
        }
    }

    public boolean isSearching() {
        return isSearching;
    }

    public boolean hasResults() {
        return expertsList.size() > 0;
    }
}
