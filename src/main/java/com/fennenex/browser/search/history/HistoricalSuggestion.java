/*
 * An immutable holder for one suggestion: the text shown to the user, the query or URL opened when
 * it is picked, and the page title.
 */
package com.fennenex.browser.search.history;

public class HistoricalSuggestion {
    private String displayQuery;
    private String goToQuery;
    private String title;


    public HistoricalSuggestion(String displayQuery, String goToQuery, String title) {
        this.displayQuery = displayQuery;
        this.goToQuery = goToQuery;
        this.title = title;
    }

    public String getDisplayQuery() {
        return displayQuery;
    }

    public String getGoToQuery() {
        return goToQuery;
    }

    public String getTitle() {
        return title;
    }
}
