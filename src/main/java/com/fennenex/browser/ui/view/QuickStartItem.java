package com.fennenex.browser.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.quickstartentry.QuickStartEntry;
import com.fennenex.browser.utils.QuickstartUtils;

/**
 * One tile of the quick-start page: the entry's icon (or its first letter on a tile) above its
 * title. The bottom bar reads the entry of a tile dragged onto it.
 */
public class QuickStartItem extends FrameLayout {

    private QuickStartEntry entry;

    public QuickStartItem(Context context, QuickStartEntry entry, Bitmap icon, int iconWidth) {
        super(context);
        this.entry = entry;
        View v = inflate(getContext(), R.layout.ntent_view_quick_start_item, null);
        addView(v, new FrameLayout.LayoutParams(iconWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        ((TextView) findViewById(R.id.quickStartItemTitle)).setText(entry.getEntryTitle());
        ImageView image = (ImageView) findViewById(R.id.quickStartItemImage);
        if (icon != null) {
            image.setImageBitmap(icon);
        } else {
            // An empty title leaves the letter tile blank.
            String letter = entry.getEntryTitle().isEmpty() ? "" : entry.getEntryTitle().substring(0, 1);
            image.setImageDrawable(QuickstartUtils.getBackground(getContext(), iconWidth, iconWidth, letter, null));
        }
    }

    public QuickStartEntry getEntry() {
        return entry;
    }
}
