/*
 * Shows a grid of frequently visited sites with large favicons when the search view gains focus,
 * and a list of query suggestions each time a suggestion event arrives on the bus. A focus event
 * loads up to 12 quick-nav entries from history and queues a FaviconHelperWrapper for each entry
 * whose large icon is missing or pending. checkQueue then runs those lookups one at a time on the
 * main thread; each lookup calls checkQueue again when it finishes. When the queue is empty,
 * updateGridView fetches the large favicons and builds the grid. A global layout listener follows
 * the visible window frame, rebuilding the grid when its width changes and resizing the scroll
 * view to fit.
 */
package com.fennenex.browser.tab.nativepage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.analytics.AnalyticsConstants;
import com.fennenex.browser.analytics.AnalyticsManager;
import com.fennenex.browser.bus.EventReceiver;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.ReceivesEvent;
import com.fennenex.browser.bus.event.LaunchURLEvent;
import com.fennenex.browser.bus.event.SearchSuggestionEvent;
import com.fennenex.browser.bus.event.SearchViewFocusEvent;
import com.fennenex.browser.favicon.FaviconLarge;
import com.fennenex.browser.favicon.IconManager;
import com.fennenex.browser.featureswitcher.suggestions.SuggestionProvider$Suggestion;
import com.fennenex.browser.http.requests.GetBitmapDimensionsRequest;
import com.fennenex.browser.search.history.HistoryManager;
import com.fennenex.browser.search.history.QuickNav;
import com.fennenex.browser.search.url.UrlManager;
import com.fennenex.browser.settings.SettingDefinition;
import com.fennenex.browser.settings.SettingsManager;
import com.fennenex.browser.ui.adapter.QuickNavItem;
import com.fennenex.browser.ui.view.QuickNavView;
import com.fennenex.browser.utils.NtentThreadPool;
import com.fennenex.browser.utils.ThreadUtils;
import com.fennenex.browser.utils.TimerUtil;
import com.fennenex.browser.utils.URLUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;

import org.chromium.chrome.browser.favicon.FaviconHelper;
import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.tab.Tab;

public class SuggestionsNativePage extends NtentNativePage implements EventReceiver {
    /**
     * Width of the visible window frame, set by the layout listener and passed to each wrapper to
     * size its icon; it starts at 0, so wrappers created before the first layout get an icon size
     * of 0.
     */
    int mScreenWidth = 0;
    /**
     * Quick-nav entries from the last non-empty history result, wrapped in a synchronized list;
     * read by updateGridView and by its favicon callback.
     */
    List mNavs;
    TextView mEmptyText;
    ScrollView mScrollView;
    View mRoot;
    /**
     * Posts work to the main thread; checkQueue uses it to hop threads and updateGridView uses it
     * to build the grid.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Pending favicon lookups. The queue is concurrent because it is filled on a pool thread and
     * drained on the main thread.
     */
    Queue  mQueue;
    FaviconHelper mFaviconHelper;
    private LinearLayout container;
    private GridLayout mGridLayout;

    public SuggestionsNativePage(Context context, Tab tab, NativeTabState navState) {
        super(context, tab, navState);
    }

    @Override
    public void onUrlUpdated(Tab tab) {
        super.onUrlUpdated(tab);
    }

    @Override
    protected int getViewResourceId() {
        return R.layout.ntent_layout_native_suggestions;
    }

    @Override
    protected void onInflate() {
        // TimerUtil.start returns an id that the matching finish call uses to report this method's
        // duration.
        int timerId = TimerUtil.start();
        super.onInflate();
        mRoot = getView().findViewById(R.id.suggestion_root);
        mGridLayout  = (GridLayout) getView().findViewById(R.id.gridLayout);
        container = (LinearLayout) getView().findViewById(R.id.nativeSuggestionsContainer);
        mScrollView = (ScrollView) getView().findViewById(R.id.scrollView);
        mEmptyText = (TextView) getView().findViewById(R.id.emptyText);
        mFaviconHelper  = new FaviconHelper();

        // Registration comes after every view field is assigned, because the bus handlers use
        // those fields; destroy unregisters.
        OttoBus.getInstance().register(this);

        TimerUtil.finish(timerId, "onInflate");
    }

    @Override
    public void destroy() {
        int timerId = TimerUtil.start();
        // Unregisters before releasing the helper so no later bus event starts new favicon work on
        // this page.
        OttoBus.getInstance().unregister(this);
        if (mFaviconHelper != null) {
            mFaviconHelper.destroy();
            mFaviconHelper = null;
        }
        // The listener may already have removed itself after the visible frame shrank.
        mRoot.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        TimerUtil.finish(timerId, "onDestroy");
    }

    @Override
    protected void onShow() {

    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getUrl() {
        // The URL and the host return the same fixed string, and the title is empty.
        return "ntent://search-suggestions";
    }

    @Override
    public String getHost() {
        return "ntent://search-suggestions";
    }

    @ReceivesEvent(SearchViewFocusEvent.class)
    public void onSearchFocusChanged(SearchViewFocusEvent event) {
        // Gaining focus, or having no current tab, loads the quick-nav grid; losing focus while a
        // tab exists navigates that tab back instead.
        if (event.isFocused() || getCurrentTab() == null) {
            // A new queue replaces the old one, and checkQueue reads the field, so a lookup chain
            // still running from an earlier focus continues on this new queue.
            mQueue = new ConcurrentLinkedQueue();
            final int startQuickNav = TimerUtil.start();
            // The listener is a raw type, so the untyped onReceive casts the result and forwards
            // it to the typed overload below.
            HistoryManager.getInstance(getContext()).getQuickNav(12, new ThreadUtils.ReceiveListener() {
                @Override
                public void onReceive(Object aObject) {
                    onReceive((List<QuickNav>)aObject);
                }
                public void onReceive(final List<QuickNav> aList) {

                    TimerUtil.finish(startQuickNav, "getQuickNav");
                    // The list is processed on a pool thread, so visibility changes are posted
                    // through the scroll view to run on the main thread.
                    NtentThreadPool.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (aList.isEmpty()) {
                                mScrollView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mScrollView.setVisibility(View.INVISIBLE);
                                        mEmptyText.setVisibility(View.VISIBLE);
                                    }
                                });
                            } else {
                                mScrollView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mScrollView.setVisibility(View.VISIBLE);
                                        mEmptyText.setVisibility(View.INVISIBLE);
                                    }
                                });
                                // Only a non-empty result replaces mNavs.
                                mNavs = Collections.synchronizedList(aList);
                                // Queue a favicon lookup for every entry without a usable large icon
                                for (QuickNav nav : (List<QuickNav>) mNavs) {
                                    FaviconLarge favicon = IconManager.getInstance(getContext()).getLargeFavicon(nav.getHostName());
                                    // Each wrapper captures mScreenWidth as it is at this moment.
                                    if (favicon == null || favicon.getUrl() == null || favicon.isPending()) {
                                        FaviconHelperWrapper wrapper = new FaviconHelperWrapper(SuggestionsNativePage.this, nav.getUrlNoParams(), nav.getHostName(), mFaviconHelper, mScreenWidth);
                                        mQueue.add(wrapper);
                                    }
                                }
                                // This call runs on a pool thread, so checkQueue reposts itself to
                                // the main thread before starting the first lookup.
                                checkQueue();
                            }

                        }
                    });

                }
            });
            // Removing before adding keeps the listener registered once when focus events repeat.
            mRoot.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            mRoot.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        } else {
            getCurrentTab().goBack();
        }
    }

    @ReceivesEvent(SearchSuggestionEvent.class)
    public void onSearchSuggestions(final SearchSuggestionEvent aEvent) {
        int timeId = TimerUtil.start();

        final List<SuggestionProvider$Suggestion> suggestions = aEvent.getSuggestions();
        // Each event replaces the whole suggestion list.
        container.removeAllViews();
        String searchEndpoint = (String) SettingsManager.getInstance().getSetting(SettingDefinition.END_POINT_SEARCH).get();
        boolean hasQuickNavSuggestion = HistoryManager.getInstance(getContext()).hasQuickNavSuggestions(searchEndpoint);

        boolean noTextEntered = aEvent.getTypedText() == null || aEvent.getTypedText().isEmpty();
        // There are three cases. Empty text with quick navs shows the grid and renders no
        // suggestions. Empty text without quick navs shows the empty message, then still renders
        // any suggestions. Typed text hides both and renders the suggestion rows.
        if (noTextEntered && hasQuickNavSuggestion) {
            mScrollView.setVisibility(View.VISIBLE);
            mEmptyText.setVisibility(View.INVISIBLE);
        } else {
            if (noTextEntered && !hasQuickNavSuggestion) {
                mScrollView.setVisibility(View.INVISIBLE);
                mEmptyText.setVisibility(View.VISIBLE);

            } else if (!noTextEntered) {
                mScrollView.setVisibility(View.INVISIBLE);
                mEmptyText.setVisibility(View.INVISIBLE);
            }

            // A null list counts as zero suggestions, and that count is sent with the
            // shown-suggestions analytics event.
            final int numSuggestions = (suggestions != null) ? suggestions.size(): 0;
            AnalyticsManager.getInstance(getContext()).addEvent(AnalyticsConstants.Analytics.NTENT_SUGGESTIONS_SHOWN.addProperty(String.valueOf(numSuggestions)));


            for (int i = 0; i < numSuggestions; i++) {
                final int idx = i;

                final SuggestionProvider$Suggestion suggestion = suggestions.get(i);
                // Each row gets its index. A click posts a launch event for searchOrLoadUrl of the
                // suggestion name, then reports the typed text, the index, the type name and the
                // total count.
                View currentItem = suggestion.inflateView(getInflater(), null, container, idx);
                currentItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OttoBus.getInstance().post(new LaunchURLEvent(getContext(), UrlManager.getInstance(getContext()).searchOrLoadUrl(suggestion.getSuggestionName())));
                        dispatchSuggestionAnalyticsEvent(aEvent.getTypedText(), idx, suggestion.getType().name(), numSuggestions);
                    }
                });
                container.addView(currentItem, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            }

            TimerUtil.finish(timeId, "onSearchSuggestions");
        }
    }

    @Override
    public void onRegisteredToBus(int eventId) {

    }

    /**
     * Synchronized on the page. The array holds each entry's getUrlNoParams value. The width
     * captured here is the display width, not mScreenWidth.
     */
    synchronized void updateGridView() {
        TimerUtil.start();
        final int width = getContext().getResources().getDisplayMetrics().widthPixels;

        if (mNavs != null && !mNavs.isEmpty()) {
            int navCount = mNavs.size();
            String[] hostNames = new String[navCount];
            for (int i = 0; i < navCount; i++) {
                QuickNav nav = (QuickNav) mNavs.get(i);
                hostNames[i] = nav.getUrlNoParams();
            }


            // One QuickNavItem is built per entry in mNavs order, and its icon is null when no
            // favicon matches. The grid itself is then built on the main thread.
            IconManager.getInstance(getContext()).getLargeFavicons(hostNames, new ThreadUtils.ReceiveListener<ArrayList<FaviconLarge>>() {
                public void onReceive(final ArrayList<FaviconLarge> listFavicon) {
                    final List<QuickNavItem> items = new ArrayList();
                    for (QuickNav nav : (List<QuickNav>)mNavs) {
                        items.add(new QuickNavItem(getLargeIcon(listFavicon, nav.getUrlNoParams()), nav));
                    }

                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            DisplayMetrics metrics = new DisplayMetrics();
                            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                            windowManager.getDefaultDisplay().getMetrics(metrics);

                            int numColumns = 4;

                            int size = 0;
                            int orientation = windowManager.getDefaultDisplay().getRotation();
                            // Rotation 0 or 180 counts as portrait. For example, a 1080 px
                            // portrait width gives 4 columns of 270 px, and a 1920 px landscape
                            // width gives 6 columns of 320 px.
                            boolean isPortrait = orientation == Surface.ROTATION_0 | orientation == Surface.ROTATION_180;
                            if (isPortrait) {
                                numColumns = 4;
                                size = (int) (width / 4.0);
                            } else {
                                numColumns = 6;
                                size = (int) (width / 6.0);
                            }

                            addViews(numColumns, size , items );
                        }
                    });


                }
            });
        }
    }

    /**
     * Linear search that returns the first favicon whose URL equals the host name taken from
     * aHost, or null when none match or the list is empty.
     */
    final FaviconLarge getLargeIcon(List<FaviconLarge> aList, String aHost) {
        FaviconLarge retval = null;
        for (FaviconLarge favicon : aList) {
            if (favicon.getUrl().equals(URLUtils.getHostName(aHost))) {
                retval = favicon;
                break;
            }
        }
        return retval;
    }

    /**
     * r holds the baseline visible frame; it stays empty until the first layout pass.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        private Rect r = new Rect();

        @Override
        public void onGlobalLayout() {

            Rect r2 = new Rect();
            mRoot.getWindowVisibleDisplayFrame(r2);
            // The first pass adopts the current frame as the baseline. Later, with a baseline
            // height of 1800, a frame of 1000 (below 1700) is adopted and the listener removes
            // itself, while a frame of 1750 leaves the baseline unchanged.
            if (r.height() == 0) {
                r = r2;
            } else {
                // Stop listening once the visible frame shrinks by more than 100px
                if (r2.height() < r.height()-100) {

                    r = r2;
                    mRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
            // Sizes come from the baseline r, so small frame changes do not resize the scroll
            // view.
            int height = r.bottom - r.top;
            int viewWidth = r.right - r.left;
            // The first layout always triggers a rebuild, because mScreenWidth starts at 0.
            if (viewWidth != mScreenWidth) {
                mScreenWidth = viewWidth;
                updateGridView();
            }
            // The params are only replaced when the height differs. Setting them triggers another
            // layout pass, which calls this listener again, and without the comparison that would
            // repeat. The scroll view's height becomes the frame height minus its top offset.
            if (mScrollView.getLayoutParams().height != height - mScrollView.getTop()) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height - mScrollView.getTop());
                mScrollView.setLayoutParams(params);
            }
        }
    };

    final void dispatchSuggestionAnalyticsEvent(String searchTerm,
                                                int position,
                                                String suggestionType,
                                                int listSize) {
        AnalyticsConstants.Analytics event = AnalyticsConstants.Analytics.EVENT_SEARCH_SUGGESTION_SELECTED;

        // The properties are added in order: search term, position, suggestion type, list size.
        event.addProperty(searchTerm, String.valueOf(position), suggestionType, String.valueOf(listSize));
        AnalyticsManager.getInstance(getContext()).addEvent(event);
    }

    /**
     * aSize is the column count and size is the tile size in pixels, from updateGridView.
     */
    final void addViews(int aSize, int size, List<QuickNavItem> aList) {
        mGridLayout.removeAllViews();

        mGridLayout.setColumnCount(aSize);

        for (QuickNavItem entry : (List<QuickNavItem>) aList) {
            QuickNavView view = new QuickNavView(getContext(), entry, size, mGridLayout);
            mGridLayout.addView(view);
            final String urlNoParams = entry.getEntry().getUrlNoParams();
            // The child count minus one gives a 0-based position in list order; it is stored as
            // the tag and read back on click for analytics, and the URL is captured in the
            // listener's field.
            final int position = mGridLayout.getChildCount() - 1;
            view.setTag(position);
            view.setOnClickListener(new View.OnClickListener() {
                private String launchUrl = urlNoParams;
                public void onClick(View view) {
                    int index = (Integer)view.getTag();
                    AnalyticsManager.getInstance(getContext()).addEvent(AnalyticsConstants.Analytics.EVENT_QUICKNAV_SELECTED.addProperty(String.valueOf(index)));

                    OttoBus.getInstance().post(new LaunchURLEvent(getContext(), this.launchUrl));
                }
            });
        }
    }

    // Works through the queued favicon lookups on the main thread, then refreshes the grid
    final void checkQueue() {
        // Off the main thread, the method reposts itself. On the main thread, it starts one
        // lookup, and every path through pullBitmap's callback calls checkQueue again, so lookups
        // run one after another until the empty queue triggers updateGridView.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    checkQueue();
                }
            });
        } else {
            if (!mQueue.isEmpty()) {
                FaviconHelperWrapper helper = (FaviconHelperWrapper) mQueue.poll();
                helper.pullBitmap();
            } else {
                updateGridView();
            }

        }
    }

    /**
     * Runs one favicon lookup for an entry and saves the result as a large favicon under the host
     * URL.
     */
    static class FaviconHelperWrapper {
        private String mUrlNoParams;
        private FaviconHelper mHelper;
        private int iconSize;
        String mHostUrl;
        final SuggestionsNativePage page;

        public FaviconHelperWrapper(SuggestionsNativePage aPage, String aUrlNoParams, String aHostUrl, FaviconHelper aHelper, int aScreenWidth) {
            page = aPage;
            mUrlNoParams = aUrlNoParams;
            mHelper = aHelper;
            mHostUrl = aHostUrl;
            // The icon size is a quarter of the width at creation, for example 270 for a width of
            // 1080, and 0 if no layout has run yet.
            iconSize = (int) (aScreenWidth/4.0);
        }

        public void pullBitmap() {
            // requestFailed is true only when a helper exists and the lookup call returns false;
            // in that case the chain is advanced at the end of this method.
            boolean requestFailed = mHelper != null && !mHelper.getLocalFaviconImageForURL(
                    Profile.getLastUsedProfile(),
                    this.mUrlNoParams,
                    iconSize,
                    new FaviconHelper.FaviconImageCallback() {
                        public void onFaviconAvailable(final Bitmap thumb, final String iconUrl) {
                            // Only a callback on the main thread with a bitmap and a non-empty
                            // icon URL saves the icon; every other callback advances the chain at
                            // once.
                            if (Looper.getMainLooper() == Looper.myLooper() && thumb != null && !iconUrl.isEmpty()) {
                                NtentThreadPool.getInstance().execute(new UrlRunnable(FaviconHelperWrapper.this, mHostUrl, iconUrl) {
                                    @Override
                                    public void run() {
                                        // The dimension request is submitted to the pool, and get
                                        // blocks this pool thread until it completes.
                                        GetBitmapDimensionsRequest req = new GetBitmapDimensionsRequest(faviconUrl);

                                        NtentThreadPool.getInstance().submit(req);
                                        try {
                                            BitmapFactory.Options dims = (BitmapFactory.Options) req.get();
                                            if (dims != null) {
                                                // The third argument is true when the image is wider
                                                // than 30 px: a 16 px image gives false, and a 64 px
                                                // image gives true.
                                                IconManager.getInstance(page.getContext()).saveLargeFavicon(hostUrl, thumb, dims.outWidth > 30, false);
                                            }
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        } catch (ExecutionException e) {
                                            e.printStackTrace();
                                        }
                                        // Runs whether the save succeeded or failed, so the queue
                                        // keeps draining; because this is a pool thread,
                                        // checkQueue reposts itself.
                                        page.checkQueue();
                                    }
                                });
                            } else {
                                page.checkQueue();
                            }
                        }
                    });


            if (requestFailed) page.checkQueue();
        }

        /**
         * Carries the host URL and the favicon URL into the anonymous subclass, whose run method
         * reads them.
         */
        static abstract class UrlRunnable implements Runnable {
            final FaviconHelperWrapper wrapper;
            protected String hostUrl;
            protected String faviconUrl;

            public UrlRunnable(FaviconHelperWrapper aWrapper, String aHostUrl, String aFaviconUrl) {
                wrapper = aWrapper;
                hostUrl = aHostUrl;
                faviconUrl = aFaviconUrl;
            }
        }

    }
}
