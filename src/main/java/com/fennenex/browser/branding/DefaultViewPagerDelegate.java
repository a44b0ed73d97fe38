/*
 * Keeps the onboarding pager's default behaviour. The page count passes through unchanged, no page
 * is supplied (null), and back presses are left to the caller.
 */
package com.fennenex.browser.branding;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

public class DefaultViewPagerDelegate implements BrandedViewPagerDelegate {

    @Override
    public int getCount(int defaultCount) {
        return defaultCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return null;
    }

    @Override
    public boolean handleBackPressed(ViewPager viewPager) {
        return false;
    }

}
