package com.fennenex.browser.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fennenex.browser.branding.BrandedViewPagerDelegate;
import com.fennenex.browser.utils.ApplicationHelper;

/**
 * The browser screen's pager. Page 0 is the browser itself, the pager's child in the layout; a
 * brand's view pager delegate adds its pages after it and may take back presses on them.
 */
public class BrowserViewPager extends ViewPager {

    private static final int BROWSER_PAGE_COUNT = 1;

    private View browserPage;
    private BrandedViewPagerDelegate delegate;

    public BrowserViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        browserPage = getChildAt(0);
        delegate = ApplicationHelper.getBrandHelper().getViewPagerDelegate();
        setAdapter(new BrowserPagerAdapter());
    }

    public boolean isOnBrowserPage() {
        return getCurrentItem() == 0;
    }

    /**
     * On a brand page, the delegate may take the back press; otherwise it goes one page back.
     * On the browser page it is left to the caller.
     */
    public boolean handleBackPressed() {
        if (isOnBrowserPage()) {
            return false;
        }
        if (delegate == null || !delegate.handleBackPressed(this)) {
            setCurrentItem(getCurrentItem() - 1);
        }
        return true;
    }

    /**
     * Pages stay in the pager once made: the delegate finds its pages again by id.
     */
    private class BrowserPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return delegate != null ? delegate.getCount(BROWSER_PAGE_COUNT) : BROWSER_PAGE_COUNT;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return position < BROWSER_PAGE_COUNT ? browserPage : delegate.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
