/*
 * Shows search results for a query passed in the page's extra data under KEY_EXTRA_QUERY. The
 * constructor derives the page URL from the query and starts a result fetch with this page as
 * listener. Each onSearchResults call flattens the returned groups into one adapter and installs
 * it on the list on the UI thread. The list is found in onInflate, which the base constructor runs
 * before this constructor's body, so it exists before any fetch starts.
 */
package com.fennenex.browser.tab.nativepage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fennenex.browser.R;
import com.fennenex.browser.search.query.SearchQueryFactory;
import com.fennenex.browser.search.query.SearchResults;
import com.fennenex.browser.search.query.SearchResultsListener;
import com.fennenex.browser.search.query.results.SearchResult;
import com.fennenex.browser.ui.adapter.ArrayListAdapter;
import com.fennenex.browser.utils.ThreadUtils;

import java.util.List;
import java.util.Map;

import org.chromium.chrome.browser.tab.Tab;

public class NativeSearchPage extends NtentNativePage implements SearchResultsListener {

    public static final String KEY_EXTRA_QUERY = "keyExtraQuery";

    private String query;
    private String url;
    /**
     * Assigned during the superclass constructor; having no initializer keeps that assignment from
     * being reset to null once the superclass constructor returns.
     */
    ListView listView;

    public NativeSearchPage(Context context, Tab tab, Map extraData, NativeTabState nativeTabState) {
        super(context, tab, extraData, nativeTabState);
        query = (String) getExtraData(KEY_EXTRA_QUERY);
        url = NativePageUtils.createNativeSearchPageUrl(query);
        // query and url are only set here, after super(), so onInflate and getViewResourceId
        // cannot rely on them.
        SearchQueryFactory.generateSearchQuery(query, 33.13095F, -117.21126F).fetchResults(true, false, this);
    }

    @Override
    protected int getViewResourceId() {
        return R.layout.ntent_layout_native_search;
    }

    /**
     * The list is looked up as soon as the view exists: results may arrive before, or without, the
     * page ever being shown by a tab selection.
     */
    @Override
    protected void onInflate() {
        listView = (ListView) this.getView().findViewById(R.id.nativeSearchListView);
    }

    @Override
    protected void onShow() {
    }

    @Override
    public String getTitle() {
        return query;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public String getQuery() {
        return query;
    }

    @Override
    public String getHost() {
        return url;
    }

    @Override
    public void onSearchResults(List searchResultsList, boolean isComplete) {

        // A fresh adapter is built per callback, so each delivery replaces what the list showed
        // rather than appending to it.
        final ArrayListAdapter adapter = new ArrayListAdapter(getContext()) {
            @Override
            protected View createView(int position, View recycledView, ViewGroup parent) {

                SearchResult searchResult = (SearchResult) getItem(position);

                // A recycled row is reused only when its class matches the view type this result
                // asks for; otherwise the result inflates its own view.
                if (recycledView == null || recycledView.getClass() != searchResult.getViewType()) {
                    recycledView = searchResult.createView(NativeSearchPage.this.getInflater());
                }
                searchResult.fillView(recycledView);

                return recycledView;
            }

            @Override
            public long getItemId(int position) {
                return super.getItemId(position);
            }
        };

        // Groups are added in list order, so results of the first group come first.
        for(SearchResults sr : (List<SearchResults>) searchResultsList) {
            adapter.addAll(sr.getSearchResults());
        }

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listView.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onError(String errorMessage) {

    }
}
