/*
 * Holds the application instance in a static field so that code without a Context can reach it and
 * its brand helper. setBaseApplication must run before getBrandHelper, because getBrandHelper
 * dereferences the field.
 */
package com.fennenex.browser.utils;

import com.fennenex.browser.NtentBaseApplication;
import com.fennenex.browser.branding.BrandHelper;

public class ApplicationHelper {

    private static NtentBaseApplication baseApplication;

    public static final NtentBaseApplication getBaseApplication() {

        return baseApplication;
    }

    public static final void setBaseApplication(NtentBaseApplication app) {
        baseApplication = app;
    }

    public static final BrandHelper getBrandHelper() {
        return baseApplication.getBrandHelper();
    }
}
