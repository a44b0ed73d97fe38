/*
 * An immutable record of one history row: the URL to open, a shortened display URL, the page
 * title, the decoded search term (empty for non-search pages), the visit time in milliseconds and
 * a visit count.
 */
package com.fennenex.browser.search.history;

public class History {
    private String goToUrl;
    private String searchTerm;
    private String title;
    private long timestamp;
    private int id;
    private int numOfVisits;
    private String displayUrl;


    /**
     * The parameter order differs from the field order, and History$Builder.build depends on this
     * exact signature.
     */
    public History(int id, String title, String goToUrl,
                   String displayUrl, String searchTerm, long timestamp,
                   int numOfVisits) {
        this.timestamp = timestamp;
        this.title = title;
        this.goToUrl = goToUrl;
        this.displayUrl = displayUrl;
        this.searchTerm = searchTerm;
        this.id = id;
        this.numOfVisits = numOfVisits;
    }

    public String getGoToUrl() {
        return goToUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public int getNumOfVisits() {
        return numOfVisits;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }


}
