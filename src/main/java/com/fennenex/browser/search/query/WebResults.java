/*
 * Parses the Web advice type. It reads advice.results into WebResult objects, records the query
 * string, and sets nextQuery to a SearchQuery on the nextResultSet URL so the base class can page
 * forward.
 */
package com.fennenex.browser.search.query;

import com.fennenex.browser.search.query.results.WebResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebResults extends SearchResults {

    private String queryString;

    WebResults(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    @Override
    protected void parseResults(JSONObject resultsObject) throws JSONException {
        JSONObject advice = resultsObject.getJSONObject("advice");
        JSONArray results = advice.getJSONArray("results");
        // The follow-up query has empty text and no headers; its URL alone selects the next page.
        nextQuery = new SearchQuery(advice.getString("nextResultSet"), "");
        queryString = advice.getString("query");

        List temp = new ArrayList();
        // Every key read here is required; a missing one throws JSONException out of the
        // constructor, and SearchQuery then stops parsing the rest of the reply.
        for (int i = 0; i < results.length(); i++) {
            JSONObject jsonObject = results.getJSONObject(i);
            String title = jsonObject.getString("title");
            String displayUrl = jsonObject.getString("displayUrl");
            String favIcon = jsonObject.getString("favIcon");
            String thumbnail = jsonObject.getString("thumbnail");
            String language = jsonObject.getString("language");
            String summary = jsonObject.getString("summary");
            WebResult webResult = new WebResult(title, displayUrl, favIcon, thumbnail, language, summary);
            temp.add(webResult);
        }
        setSearchResults(temp);
    }
}
