/*
 * Fetches a site's favicon on an AsyncTask background thread and passes the raw bytes to a
 * listener. getFavIconFromURL builds the icon URL and opens it, then reads the whole stream
 * through InputStreamToByteArray and closes it before calling the listener on that background
 * thread. A failure to open the URL is printed and the listener is not called.
 */
package com.fennenex.browser.utils;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FaviconHelper {

    public interface FaviconListener {
        public void onBitmapLoaded(byte[] bitmap);
    }

    public void getFavIconFromURL(String url, final FaviconListener listener) {
        final String siteUrl = url;
        AsyncTask<Void, Void, Void> getFavIconInTimer = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(final Void... params) {
                try {
                    String favIconUrl = siteUrl + "/favicon.ico";
                    URL mUrl = new URL(favIconUrl);

                    InputStream mStream = mUrl.openStream();
                    byte[] mIcon;
                    try {
                        mIcon = InputStreamToByteArray(mStream);
                    } finally {
                        try {
                            mStream.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                    }

                    // The listener may be null, in which case the download still runs and its
                    // bytes are dropped.
                    if (listener != null) {
                        listener.onBitmapLoaded(mIcon);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }
        };
        getFavIconInTimer.execute(null, null);
    }

    /**
     * Copies the stream in 20000-byte chunks until read returns -1. A read error is printed and
     * swallowed, so the bytes gathered so far are returned, possibly an empty array.
     */
    final byte[] InputStreamToByteArray(InputStream aInput) {
        final int bufferSize = 20000;
        byte[] byteResult;
        byte[] byteTemp = new byte[bufferSize];
        int iBytesRead;

        ByteArrayOutputStream baosBuffer = new ByteArrayOutputStream();

        try {
            while ((iBytesRead = aInput.read(byteTemp, 0, byteTemp.length))
                    != -1) {
                baosBuffer.write(byteTemp, 0, iBytesRead);

            }
            baosBuffer.flush();

        } catch (IOException e) {
            e.printStackTrace();
        }

        byteResult = baosBuffer.toByteArray();
        return byteResult;

    }

}
