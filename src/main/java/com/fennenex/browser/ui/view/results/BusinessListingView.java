/*
 * A LinearLayout subtype with no behaviour of its own. It gives layouts a distinct view type for a
 * result row; every constructor only forwards its arguments to the matching superclass
 * constructor.
 */
package com.fennenex.browser.ui.view.results;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BusinessListingView extends LinearLayout {

    public BusinessListingView(Context context) {
        super(context);
    }

    public BusinessListingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BusinessListingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * LinearLayout has this four-argument constructor only from API 21, so it must not be called
     * on older devices.
     */
    @TargetApi(21)
    public BusinessListingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
