/*
 * Base for one advice group in a search reply. The constructor reads the shared adviceGuid and
 * confidence fields, then lets the subclass parse its own payload into searchResults and,
 * optionally, nextQuery. fetchNextResults pages forward by running nextQuery and remembering its
 * list in nextResults, so later calls answer from memory.
 */
package com.fennenex.browser.search.query;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract  class SearchResults implements Iterable {

    protected SearchQuery nextQuery = null;
    protected SearchQuery previousQuery = null;
    List nextResults;

    private String adviceGUID;
    private double confidence;
    private List searchResults;

    /**
     * parseResults runs before the subclass constructor body and its field initializers, so a
     * subclass field with an initializer would overwrite what parseResults stored in it.
     */
    SearchResults(JSONObject jsonObject) throws JSONException {
        parseResultsInternal(jsonObject);
        parseResults(jsonObject);
    }

    protected abstract void parseResults(JSONObject resultsObject) throws JSONException;

    private void parseResultsInternal(JSONObject jsonObject) throws JSONException {
        adviceGUID = jsonObject.getString("adviceGuid");
        confidence = jsonObject.getDouble("confidence");
    }

    /**
     * With neither nextResults nor nextQuery set, the listener is never called.
     */
    public void fetchNextResults(final SearchResultsListener listener) {
        if (nextResults != null) {
            if (listener != null) {
                listener.onSearchResults(nextResults, true);
            }
        } else if (nextQuery != null) {
            nextQuery.fetchResults(true, false, new SearchResultsListener() {
                @Override
                public void onSearchResults(List expertsList, boolean fromCache) {
                    // The list is remembered only through this callback; a cached answer from
                    // nextQuery also lands here.
                    nextResults = expertsList;
                    if (listener != null) {
                        listener.onSearchResults(expertsList, fromCache);
                    }
                }

                @Override
                public void onError(String message) {
                    if (listener != null) {
                        listener.onError(message);
                    }
                }
            });
        }
    }

    /**
     * With a null listener, the fetch only fills nextResults for a later fetchNextResults call.
     */
    public void prefetchNextResults() {
        fetchNextResults(null);
    }

    public int getSize() {
        return searchResults == null ? 0 : searchResults.size();
    }

    /**
     * True even for an empty list; use getSize for a count.
     */
    public boolean hasResults() {
        return searchResults != null;
    }

    public String getAdviceGUID() {
        return adviceGUID;
    }

    public double getConfidence() {
        return confidence;
    }

    public SearchQuery getNextQuery() {
        return nextQuery;
    }

    public SearchQuery getPreviousQuery() {
        return previousQuery;
    }

    public List getSearchResults() {
        return searchResults;
    }

    @Override
    public Iterator iterator() {
        return searchResults.iterator();
    }

    protected void setSearchResults(List searchResults) {
        this.searchResults = searchResults;
    }
}
