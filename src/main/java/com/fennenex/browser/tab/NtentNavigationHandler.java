package com.fennenex.browser.tab;

import android.content.Intent;
import android.net.Uri;

import com.fennenex.browser.tab.nativepage.NativePageUtils;

import java.util.Arrays;
import java.util.List;

import org.chromium.chrome.browser.externalnav.ExternalNavigationHandler;
import org.chromium.chrome.browser.externalnav.ExternalNavigationParams;

/**
 * Hands a URL that the browser does not show itself (mail, phone, market and other app schemes) to
 * the app on the device that takes it. Web pages and native pages always stay in the browser.
 */
public class NtentNavigationHandler extends ExternalNavigationHandler {

    private static final List<String> BROWSER_SCHEMES = Arrays.asList(
            "http", "https", "about", "data", "javascript", "file", "content", "chrome");

    private NavigationDelegate delegate;

    public NtentNavigationHandler(NavigationDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Only a main-frame navigation of the tab in front launches an app; anything else stays in
     * the browser.
     */
    @Override
    public OverrideUrlLoadingResult shouldOverrideUrlLoading(ExternalNavigationParams params) {
        if (!params.isMainFrame() || params.isBackgroundTabNavigation()
                || !canExternalAppHandleUrl(params.getUrl())) {
            return OverrideUrlLoadingResult.NO_OVERRIDE;
        }
        delegate.startActivity(viewIntent(params.getUrl()));
        return OverrideUrlLoadingResult.OVERRIDE_WITH_EXTERNAL_INTENT;
    }

    @Override
    public boolean canExternalAppHandleUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || BROWSER_SCHEMES.contains(scheme.toLowerCase()) || NativePageUtils.isNativePage(url)) {
            return false;
        }
        return delegate.canResolveActivity(viewIntent(url));
    }

    private static Intent viewIntent(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
    }
}
