/*
 * An immutable set of title, parameter-free URL and host name, like QuickNav but without an id or
 * visit count. The hostName field is declared after its getter.
 */
package com.fennenex.browser.search.history;

public class QuickNavEntry {
    private String title;
    private String urlNoParams;

    public String getTitle() {
        return title;
    }

    public String getUrlNoParams() {
        return urlNoParams;
    }

    public String getHostName() {
        return hostName;
    }

    private String hostName;

    public QuickNavEntry(String title, String urlNoParams, String hostName) {
        this.title = title;
        this.urlNoParams = urlNoParams;
        this.hostName = hostName;
    }
}
