package com.fennenex.browser.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.fennenex.browser.quickstartentry.QuickStartEntry;

/**
 * A tile of the quick-start page. It carries its entry, so that a tile dragged onto the bottom
 * bar can be removed there.
 */
public class QuickStartItem extends FrameLayout {

    private final QuickStartEntry entry;

    public QuickStartItem(Context context, QuickStartEntry entry) {
        super(context);
        this.entry = entry;
    }

    public QuickStartEntry getEntry() {
        return entry;
    }
}
