/*
 * Stand-in for the browser engine (org.chromium), which is not available: turns a view into a
 * bitmap for the compositor. A view not laid out yet (0x0) gives no bitmap.
 */
package org.chromium.ui.resources.dynamics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ViewResourceAdapter {

    private final View view;

    public ViewResourceAdapter(View view) {
        this.view = view;
    }

    public boolean isDirty() {
        return true;
    }

    public Bitmap getBitmap() {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
