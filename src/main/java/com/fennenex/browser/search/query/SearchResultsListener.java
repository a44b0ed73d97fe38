/*
 * Callback for a search: result groups with a cache flag, or an error message.
 */
package com.fennenex.browser.search.query;

import java.util.List;

public interface SearchResultsListener {
    void onSearchResults(List expertsList, boolean fromCache);

    void onError(String message);
}
