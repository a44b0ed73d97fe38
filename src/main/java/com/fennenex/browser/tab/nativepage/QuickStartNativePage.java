package com.fennenex.browser.tab.nativepage;

import android.content.ClipData;
import android.content.Context;
import android.view.View;
import android.widget.GridLayout;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.LaunchURLEvent;
import com.fennenex.browser.quickstartentry.QuickStartEntry;
import com.fennenex.browser.quickstartentry.QuickStartManager;
import com.fennenex.browser.quickstartentry.QuickStartManager$QuickStartObserver;
import com.fennenex.browser.ui.view.QuickStartItem;
import com.fennenex.browser.utils.ThreadUtils;

import java.util.List;

import org.chromium.chrome.browser.tab.Tab;

/**
 * The new-tab page: the stored quick-start entries as tiles in a grid, four to a row. Tapping a
 * tile opens its URL, a long press drags it (onto the bottom bar to delete it); the grid follows
 * entries being added and removed.
 */
public class QuickStartNativePage extends NtentNativePage implements QuickStartManager$QuickStartObserver {

    private static final int COLUMNS = 4;

    // Set in onInflate, which runs inside the superclass constructor, so they take no initializer.
    private GridLayout grid;
    private QuickStartManager quickStartManager;

    public QuickStartNativePage(Context context, Tab tab, NativeTabState nativeTabState) {
        super(context, tab, nativeTabState);
    }

    @Override
    protected int getViewResourceId() {
        return R.layout.ntent_layout_quick_start;
    }

    @Override
    protected void onInflate() {
        grid = (GridLayout) getView().findViewById(R.id.quickStartContainer);
        grid.setColumnCount(COLUMNS);
        quickStartManager = QuickStartManager.getInstance(getContext());
        quickStartManager.addObserver(this);
        loadEntries();
    }

    @Override
    protected void onShow() {
        AnalyticsManager.getInstance(getContext()).addEvent(AnalyticsConstants.Analytics.NTENT_QUICKSTART_SCREEN_SHOWN);
    }

    /** Entries are read off the UI thread; the tiles are built back on it. */
    private void loadEntries() {
        quickStartManager.getAllEntries(new ThreadUtils.ReceiveListener<List<QuickStartEntry>>() {
            @Override
            public void onReceive(final List<QuickStartEntry> entries) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showEntries(entries);
                    }
                });
            }
        });
    }

    private void showEntries(List<QuickStartEntry> entries) {
        // The page may have been destroyed while the entries were read.
        if (getView() == null) return;
        grid.removeAllViews();
        int size = getContext().getResources().getDisplayMetrics().widthPixels / COLUMNS;
        for (final QuickStartEntry entry : entries) {
            QuickStartItem item = new QuickStartItem(getContext(), entry,
                    entry.getStaticName() != null ? quickStartManager.getStaticEntryBitmap(entry.getStaticName()) : null, size);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (entry.getStaticName() != null) {
                        AnalyticsManager.getInstance(getContext()).addEvent(
                                AnalyticsConstants.Analytics.EVENT_QUICKSTART_STATIC_PRESSED.addProperty(entry.getStaticName()));
                    } else {
                        AnalyticsManager.getInstance(getContext()).addEvent(AnalyticsConstants.Analytics.EVENT_URL_PRESSED);
                    }
                    OttoBus.getInstance().post(new LaunchURLEvent(getContext(), entry.getEntryUrl()));
                }
            });
            // A long press drags the tile; the bottom bar deletes a deletable one dropped on it.
            item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return view.startDrag(ClipData.newPlainText(entry.getEntryTitle(), entry.getEntryUrl()),
                            new View.DragShadowBuilder(view), view, 0);
                }
            });
            grid.addView(item);
        }
    }

    @Override
    public void onItemsAdded(List<QuickStartEntry> entries) {
        loadEntries();
    }

    @Override
    public void onItemsRemoved(List<QuickStartEntry> entries) {
        loadEntries();
    }

    @Override
    public void destroy() {
        if (quickStartManager != null) quickStartManager.removeObserver(this);
        super.destroy();
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getUrl() {
        return NativePageUtils.NEW_TAB_URL;
    }

    @Override
    public String getHost() {
        return NativePageUtils.NEW_TAB_URL;
    }
}
