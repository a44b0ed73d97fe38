/*
 * Holds one large-table favicon row: the URL, the bitmap decoded once from the stored bytes when
 * the object is built, and the pending and large flags. The setters change only this in-memory
 * copy, not the stored row.
 */
package com.fennenex.browser.favicon;

import android.graphics.Bitmap;

import com.fennenex.browser.utils.BitmapUtils;

public class FaviconLarge {
    private String url;
    private Bitmap faviconBitmap;
    private boolean isPending, isLarge;

    public FaviconLarge(String url, byte[] faviconByteArray, boolean ispending, boolean isLarge) {
        this.url = url;
        this.faviconBitmap = BitmapUtils.byteArrayToBitmap(faviconByteArray);
        this.isPending = ispending;
        this.isLarge = isLarge;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getFaviconBitmap() {
        return faviconBitmap;
    }

    public boolean isLarge() {
        return isLarge;
    }

    public boolean isPending() {
        return isPending;
    }

    public void setPending(boolean isPending) {
        this.isPending = isPending;
    }

    public void setLarge(boolean isLarge) {
        this.isLarge = isLarge;
    }
}
