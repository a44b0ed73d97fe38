package com.fennenex.browser.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants.Analytics;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.StartAddEditBookmarkActivity;
import com.fennenex.browser.utils.ApplicationHelper;

import org.chromium.chrome.browser.tab.Tab;

/**
 * The "add page" popup that the bottom bar's star shows over the page and hides again. It offers
 * to bookmark the tab's page (the browser screen opens the add-bookmark screen for its current
 * tab) or to add it to quick start; either choice closes the popup.
 */
public class AddPageView extends FrameLayout {

    private Tab tab;

    public AddPageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        inflate(context, R.layout.ntent_view_add_page, this);
        findViewById(R.id.addPageBookmarks).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getInstance(getContext()).addEvent(Analytics.EVENT_FAVORITES_UI_WIDGET_BOOKMARKS_PRESSED);
                hide();
                OttoBus.getInstance().post(new StartAddEditBookmarkActivity());
            }
        });
        findViewById(R.id.addPageQuickStart).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.getInstance(getContext()).addEvent(Analytics.EVENT_FAVORITES_UI_WIDGET_QUICKSTART_PRESSED);
                hide();
                getContext().startActivity(ApplicationHelper.getBrandHelper().createQuickStartAddPageIntent(tab));
            }
        });
    }

    public void show(Tab tab, boolean isBookmarked) {
        this.tab = tab;
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
