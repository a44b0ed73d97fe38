package com.fennenex.browser.search.query.results;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Search results as such is hierarchical - there can be multiple meaningful pieces of data in single
 * object. Thus, any SearchResult must decide how to display itself.
 */
public abstract class SearchResult {

    /**
     * Subclasses pair a view class with the layout createView inflates; fillView expects a view
     * created from that same layout.
     */
    public abstract Class getViewType();

    public abstract View createView(LayoutInflater inflater);

    public abstract void fillView(View view);

}
