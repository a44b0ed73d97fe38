/*
 * Shows suggestion rows from an adapter as direct children of this linear layout. Child views are
 * reused by index instead of being recycled the way a list would. onFinishInflate must run before
 * setAdapter, because setAdapter registers the observer that onFinishInflate creates. A data
 * change posts a rebuild through showSuggestions. Invalidation removes every child and posts
 * hiding the container. A tapped row is reported to the listener given through
 * setOnItemClickListener, along with that row's position.
 */
package com.fennenex.browser.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.fennenex.browser.featureswitcher.suggestions.SuggestionProvider$Suggestion;
import com.fennenex.browser.ui.fragment.OmnibarFragment$OnItemClickListener;
import com.fennenex.browser.ui.fragment.OmnibarFragment$SearchResultsDelegate;

public class SearchResultsContainer extends LinearLayout implements OmnibarFragment$SearchResultsDelegate {

    private BaseAdapter adapter;
    private DataSetObserver observer;
    /**
     * Package-private, and read on every tap, so it must be set before any row is clicked.
     */
    OmnibarFragment$OnItemClickListener onItemClickListener;

    public SearchResultsContainer(Context context) {
        super(context);
    }

    public SearchResultsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchResultsContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * For each adapter position, the child at the same index is passed to the adapter as the view
     * to reuse. A new view is appended. An existing child is swapped for the returned view at the
     * same index and made visible again, since an earlier pass may have hidden it as a leftover.
     * Example: with 5 children and 3 items, children 0 to 2 are replaced and children 3 and 4 are
     * set to GONE.
     */
    final void showSuggestions() {
        setVisibility(VISIBLE);
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = getChildAt(i);
            final View view = adapter.getView(i, child, this);
            if (child == null) {
                addView(view);
            } else {
                int index = indexOfChild(child);
                removeView(child);
                view.setVisibility(VISIBLE);
                addView(view, index);
            }
            // The index is copied into a final local so that each anonymous listener captures its
            // own row's position rather than the loop variable.
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(SearchResultsContainer.this, view, position);
                }
            });
        }

        // hide leftover children beyond the adapter's item count
        for (int i = adapter.getCount(); i < getChildCount(); i++) {
            View view = getChildAt(i);
            view.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // The rebuild is posted to the view's message queue, so it runs after the change
                // notification has returned.
                post(new Runnable() {
                    @Override
                    public void run() {
                        showSuggestions();
                    }
                });
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                // Children are removed at once, but hiding the container is deferred through the
                // queue like the rebuild.
                removeAllViews();
                post(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(GONE);
                    }
                });

            }
        };
    }

    @Override
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void setOnItemClickListener(OmnibarFragment$OnItemClickListener clickListener) {
        this.onItemClickListener = clickListener;

    }

    @Override
    public SuggestionProvider$Suggestion getItemAtPosition(int position) {
        // Returns null when the adapter has no items. Otherwise the position goes straight to the
        // adapter, so it must be in range.
        return adapter.getCount() <= 0 ? null : (SuggestionProvider$Suggestion) adapter.getItem(position);
    }
}
