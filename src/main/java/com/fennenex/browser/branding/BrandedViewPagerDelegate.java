package com.fennenex.browser.branding;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

/**
 * Brand-specific transformations on the default first-run ViewPager 
 * implementation.
 */
public interface BrandedViewPagerDelegate {

    /**
     * The number of ViewPager pages in the onboarding process.
     * @param defaultCount the default the app would show if this delegate 
     *        were not present
     * @return the number of pages to show
     */
    int getCount(int defaultCount);

    /**
     * Returns the Fragment to fill a specific ViewPager page.  If the delegate
     * returns this page, the page number is responsibility of the 
     * BrandedViewPagerDelegate, although the order of pages is still 
     * predictable and should be considered. 
     */
    Object instantiateItem(ViewGroup container, int position);

    /**
     * Whether or not to handle a back-press instead of letting the base class 
     * handle it.
     * @param viewPager the onboarding viewpager; the delegate 
     *        decides whether to, for example, decrement the visible page
     * @return true if the delegate is handling the back press
     */
    boolean handleBackPressed(ViewPager viewPager);
}
