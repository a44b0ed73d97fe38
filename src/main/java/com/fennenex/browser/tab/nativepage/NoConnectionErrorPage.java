/*
 * Page for a missing connection: it inflates the no-connection layout through the base class, has
 * an empty title, and reports the same fixed address as both URL and host.
 */
package com.fennenex.browser.tab.nativepage;

import android.content.Context;

import com.fennenex.browser.R;

import org.chromium.chrome.browser.tab.Tab;

public class NoConnectionErrorPage extends NtentNativePage {

    public NoConnectionErrorPage(Context context, Tab tab, NativeTabState nativeTabState) {
        // Uses the constructor without extra data, so getExtraData always returns null.
        super(context, tab, nativeTabState);
    }

    @Override
    protected int getViewResourceId() {
        return R.layout.ntent_layout_no_connection;
    }

    @Override
    protected void onInflate() {
        super.onInflate();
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
        return "ntent://no-connection";
    }

    @Override
    public String getHost() {
        return "ntent://no-connection";
    }
}
