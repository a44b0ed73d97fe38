/*
 * Converts bitmaps to PNG-encoded bytes and decodes such bytes back into bitmaps.
 */
package com.fennenex.browser.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    public static byte[] bitmapToByteArray (Bitmap inputBitmap) {
        byte[] bitmapAsByteArray = null;
        if (inputBitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 has no effect. A null bitmap gives a
            // null array.
            inputBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            bitmapAsByteArray = baos.toByteArray();
        }
        return bitmapAsByteArray;
    }

    public static Bitmap byteArrayToBitmap(byte[] inputByteArray) {
        // The array must not be null. Bytes that cannot be decoded give a null bitmap.
        return BitmapFactory.decodeByteArray(inputByteArray, 0, inputByteArray.length);
    }
}
