package com.fennenex.browser.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennenex.browser.R;

/**
 * A search-history row of the suggestions list, inflated from ntent_view_history_suggestion_item.
 * Like SearchSuggestionView, its text view is looked up once inflation has finished.
 */
public class HistorySuggestionView extends LinearLayout {

    private TextView textView;

    public HistorySuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        textView = (TextView) findViewById(R.id.suggestionTextView);
    }

    public void setSuggestion(String suggestion) {
        textView.setText(suggestion);
    }
}
