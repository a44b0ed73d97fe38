/*
 * A single suggestion row. Its text child and divider child are looked up by id once inflation
 * finishes, so setSuggestion works only after onFinishInflate has run.
 */
package com.fennenex.browser.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennenex.browser.R;

public class SearchSuggestionView extends LinearLayout {

    private TextView textView;

    private View searchSuggestionItemDivider;

    public SearchSuggestionView(Context context) {
        super(context);
    }

    public SearchSuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchSuggestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SearchSuggestionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both lookups search only this view's own subtree, and each returns null when the
        // inflated layout lacks that id; setSuggestion would then fail on the null text view.
        textView = (TextView) findViewById(R.id.suggestionTextView);
        searchSuggestionItemDivider = findViewById(R.id.searchSuggestionItemDivider);
    }

    public void setSuggestion(String suggestion) {
        // Replaces the row's whole text, and a null argument clears it.
        textView.setText(suggestion);
    }

    public void showDivider() {
    }

    public void hideDivider() {
    }

}
