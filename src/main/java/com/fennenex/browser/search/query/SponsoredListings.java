/*
 * Parses the "advice" object of a sponsored listings block. Every element of "results" is wrapped
 * in a SponsoredListing and the list is passed to setSearchResults. "nextResultSet", if present,
 * sets the next-page query. Without "advice" or "results", JSONException is thrown.
 */
package com.fennenex.browser.search.query;

import com.fennenex.browser.search.query.results.SponsoredListing;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one "SponsoredListings" advice block into SponsoredListing items.
 */
public class SponsoredListings extends SearchResults {

    SponsoredListings(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    @Override
    protected void parseResults(JSONObject resultsObject) throws JSONException {
        JSONObject advice = resultsObject.getJSONObject("advice");
        JSONArray results = advice.getJSONArray("results");
        // A block without a next page has no paging query.
        if (advice.has("nextResultSet")) {
            nextQuery = new SearchQuery(advice.getString("nextResultSet"), "");
        }

        // An empty results array still yields an empty list rather than null.
        List temp = new ArrayList();
        for (int i = 0; i < results.length(); i++) {
            temp.add(new SponsoredListing(results.getJSONObject(i)));
        }
        setSearchResults(temp);
    }
}
