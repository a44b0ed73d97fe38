package com.fennenex.browser.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.chromium.chrome.browser.tab.Tab;

/**
 * The "add page" popup that the bottom bar's star shows over the page and hides again.
 */
public class AddPageView extends FrameLayout {

    public AddPageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void show(Tab tab, boolean isBookmarked) {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
