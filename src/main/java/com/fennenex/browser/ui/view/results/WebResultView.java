/*
 * A LinearLayout subtype with no behaviour of its own. It gives layouts a distinct view type for a
 * result row; every constructor only forwards its arguments to the matching superclass
 * constructor.
 */
package com.fennenex.browser.ui.view.results;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WebResultView extends LinearLayout {

    public WebResultView(Context context) {
        super(context);
    }

    public WebResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * LinearLayout has this four-argument constructor only from Lollipop on, so callers on older
     * devices must use the other constructors.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResultView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
