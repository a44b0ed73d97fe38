/*
 * Builds one quick-navigation tile from a QuickNavItem: it inflates a layout holding an icon and a
 * title, sizes it to the given icon width and fills both from the item. The icon is the item's
 * large favicon when that one is loaded. Otherwise it is a drawable from QuickstartUtils that
 * combines the title's first letter with the small favicon or a default icon.
 */
package com.fennenex.browser.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.favicon.FaviconLarge;
import com.fennenex.browser.search.history.QuickNav;
import com.fennenex.browser.ui.adapter.QuickNavItem;
import com.fennenex.browser.utils.QuickstartUtils;

public class QuickNavView extends FrameLayout {

    private TextView mTitle;
    private ImageView mFavicon;
    private QuickNavItem mQuickNavItem;
    private ViewGroup mParent;
    private int mIconWidth;

    /**
     * The fields are assigned before init, so setUpView sees the item and the width.
     */
    public QuickNavView(Context context, QuickNavItem item, int iconWidth, ViewGroup parentLayout) {
        super(context);
        mQuickNavItem = item;
        mIconWidth = iconWidth;
        init();
    }

    /**
     * Layout-inflation constructor: with no item, init only inflates and looks up the views, and
     * the icon width stays 0.
     */
    public QuickNavView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public QuickNavView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init();
    }

    private void init() {
        View v = inflate(getContext(), R.layout.ntent_view_quicknav, null);
        // The inflated content is as wide as the icon width and wraps its height.
        addView(v, new FrameLayout.LayoutParams(mIconWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        mFavicon = (ImageView) findViewById(R.id.suggestionFavicon);
        mTitle = (TextView) findViewById(R.id.searchHistoryTitle);
        if (mQuickNavItem != null) {
            setUpView();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @SuppressWarnings("deprecation")
    private void setUpView() {

        FaviconLarge faviconLarge = mQuickNavItem.getFaviconLarge();

        QuickNav entry = mQuickNavItem.getEntry();
        mTitle.setText(entry.getTitle());

        int paddingHorizontal;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // The icon size is the tile width minus this view's and the favicon's start padding,
            // e.g. 120 - 8 - 4 = 108 pixels. Start padding covers right-to-left layouts on API 17
            // and up, and older versions fall back to left padding.
            paddingHorizontal = mIconWidth - getPaddingStart() - mFavicon.getPaddingStart();
        } else {
            paddingHorizontal = mIconWidth - getPaddingLeft() - mFavicon.getPaddingLeft();
        }

        // A large favicon that is still pending fails both of the first two tests, since isLarge
        // is true, and gets the default icon, as does any favicon with a null URL.
        if (faviconLarge != null && faviconLarge.getUrl() != null && faviconLarge.isLarge()
                && !faviconLarge.isPending()) {
            mFavicon.setImageBitmap(faviconLarge.getFaviconBitmap());
        } else if (faviconLarge != null && faviconLarge.getUrl() != null
                && !faviconLarge.isLarge()) {
            // substring(0, 1) requires a non-empty title, so an empty title passes an empty
            // string.
            Drawable favicon =
                    QuickstartUtils.getBackground(getContext(), paddingHorizontal,
                            paddingHorizontal,
                            entry.getTitle().isEmpty() ? "" : entry.getTitle().substring(0, 1),
                            faviconLarge.getFaviconBitmap());
            mFavicon.setImageDrawable(favicon);
        } else {
            Bitmap defaultFavicon =
                    BitmapFactory.decodeResource(getContext().getResources(),
                            R.drawable.ntent_icon_favicon);
            Drawable favicon =
                    QuickstartUtils.getBackground(getContext(), paddingHorizontal,
                            paddingHorizontal,
                            entry.getTitle().isEmpty() ? "" : entry.getTitle().substring(0, 1),
                            defaultFavicon);
            mFavicon.setImageDrawable(favicon);
        }

    }

    public QuickNavItem getQuickNavItem() {
        return mQuickNavItem;
    }

}
