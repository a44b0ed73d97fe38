/*
 * Native page shown when a load fails. It reads the failing url from the extras map and turns it
 * into a search term through UrlManager. It then offers two buttons that post a LaunchURLEvent on
 * the bus: one searches for the term with http stripped, and the other retries the term as either
 * a search or a url. Its url and its host are both the fixed error-page url.
 */
package com.fennenex.browser.tab.nativepage;

import android.content.Context;
import android.view.View;

import com.fennenex.browser.R;
import com.fennenex.browser.bus.OttoBus;
import com.fennenex.browser.bus.event.LaunchURLEvent;
import com.fennenex.browser.search.url.UrlManager;
import com.fennenex.browser.utils.StrUtil;
import com.fennenex.browser.utils.URLUtils;

import java.util.Map;

import org.chromium.chrome.browser.tab.Tab;

public class ErrorNativePage extends NtentNativePage {

    /**
     * The key that is placed in the extra data to retrieve the previously
     * passed "failUrl"
     */
    public static final String KEY_EXTRA_FAIL_URL = "keyExtraFailUrl";
    /**
     * Search term derived from the failing url; it is empty when none was passed in the extras.
     */
    String mFailingUrl;

    public ErrorNativePage(Context context, Tab t, Map<String, Object> extrasData, NativeTabState state) {
        super(context, t, extrasData, state);
        String urlFood = (String) getExtraData(ErrorNativePage.KEY_EXTRA_FAIL_URL);
        if (urlFood == null) urlFood = "";
        // A missing value, or one that StrUtil.safeEmpty flags, becomes an empty string before it
        // is converted to a search term.
        mFailingUrl = StrUtil.safeEmpty(urlFood) ? "" : urlFood;
        mFailingUrl = UrlManager.getInstance(context).getSearchTerm(mFailingUrl);
    }

    @Override
    protected int getViewResourceId() {
        return R.layout.ntent_layout_error_page;
    }

    @Override
    protected void onShow() {

    }

    @Override
    protected void onInflate() {
        // The click handlers are attached here because they look up their buttons in getView(),
        // which exists only after inflation.
        getView().findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OttoBus.getInstance().post(new LaunchURLEvent(getContext(), UrlManager.getInstance(getContext()).searchUrl(URLUtils.stripHttp(mFailingUrl))));
            }
        });

        getView().findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OttoBus.getInstance().post(new LaunchURLEvent(getContext(), UrlManager.getInstance(getContext()).searchOrLoadUrl(mFailingUrl)));
            }
        });
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.ntent_error_page_title);
    }

    @Override
    public String getUrl() {
        return NativePageUtils.ERROR_PAGE_URL;
    }

    @Override
    public String getHost() {
        return NativePageUtils.ERROR_PAGE_URL;
    }
}
