/*
 * Holds a URL and the raw icon bytes read from the small favicon table; getFaviconBitmap decodes
 * the bitmap again on every call instead of caching it.
 */
package com.fennenex.browser.favicon;

import android.graphics.Bitmap;

import com.fennenex.browser.utils.BitmapUtils;

public class Favicon {
    private String url;
    private byte[] faviconByteArray;

    public Favicon(String url, byte[] faviconByteArray) {
        this.url = url;
        this.faviconByteArray = faviconByteArray;
    }

    public String getUrl() {
        return url;
    }

    public byte[] getFaviconByteArray() {
        return faviconByteArray;
    }

    public Bitmap getFaviconBitmap() { return BitmapUtils.byteArrayToBitmap(faviconByteArray); }
}
