/*
 * A row of the quick-nav data: a title, the URL without parameters, the host name that
 * HistoryManager uses as the lookup key, a visit count and a row id. id and numVisits are
 * package-visible fields, and the rest are private with getters.
 */
package com.fennenex.browser.search.history;

public class QuickNav {
    int id, numVisits;
    private String title;
    private String urlNoParams;
    private String hostName;

    public QuickNav(String title, String urlNoParams, String hostName, int numVisits, int id) {
        this.title = title;
        this.urlNoParams = urlNoParams;
        this.numVisits = numVisits;
        this.id = id;
        this.hostName = hostName;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlNoParams() {
        return urlNoParams;
    }

    public String getHostName() { return hostName; }

    public int getNumVisits() {
        return numVisits;
    }
}
