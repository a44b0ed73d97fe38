package com.fennenex.browser.http.requests;

import android.graphics.BitmapFactory;
import android.util.Log;

import com.fennenex.browser.http.BaseWebContext;

import java.io.IOException;

/**
 * Fetches the dimensions of the bitmap at the given URL; returns null on an I/O error.
 */
public class GetBitmapDimensionsWebRequest extends BaseWebContext {

    String mUrl;

    public GetBitmapDimensionsWebRequest(String url) {
        this.mUrl = url;
    }

    /**
     * Only IOException is turned into a null result, so callers must check for null. Other
     * exceptions still propagate, and the log line is written only on success.
     */
    public BitmapFactory.Options execute() {
        try {
            BitmapFactory.Options options = httpGetBitmapDimensions(mUrl);
            Log.d("GetBitmap", "finished pulling dimension " + mUrl);
            return options;
        } catch (IOException e) {
            return null;
        }
    }
}
