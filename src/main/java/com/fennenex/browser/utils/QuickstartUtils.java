/*
 * Builds quick-start tile backgrounds. It fills a bitmap with a colour picked from the favicon's
 * Palette, draws the uppercased title in white at its centre, and wraps the bitmap in a
 * BitmapDrawable.
 */
package com.fennenex.browser.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;

import com.fennenex.browser.R;

public class QuickstartUtils {

    public static Drawable getBackground(Context context, int width, int height, String comparisonString, Bitmap sourceBitmap) {
        Bitmap src = generateCircleBitmapForFavicon(context, width, height, comparisonString, sourceBitmap);
        Drawable d = new BitmapDrawable(context.getResources(), src);

        return d;
    }


    private static Bitmap generateCircleBitmapForFavicon(Context context, int width, int height, String tileTitle, Bitmap sourceBitmap) {

        // The whole title is uppercased and drawn, not only its first character, and a null title
        // throws here.
        String firstLetter = tileTitle.toUpperCase();

        Bitmap src = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(src);
        Paint paint = new Paint();

        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        int bestColor = getBestColor(context, sourceBitmap, firstLetter);
        paint.setColor(bestColor);
        canvas.drawRect(0, 0, src.getWidth(), src.getHeight(), paint);

        paint.setColor(context.getResources().getColor(R.color.white));
        // The text size scales with screen density. For example, density 2.0 gives 80 px.
        paint.setTextSize(40 * context.getResources().getDisplayMetrics().density);
        int xPos = (int) paint.measureText(firstLetter);
        // X centres the measured text width. Y adds half of (descent + ascent), which is negative
        // because ascent is negative, so the glyphs are centred vertically on the baseline.
        canvas.drawText(firstLetter, src.getWidth() / 2 - xPos / 2,
                src.getHeight() / 2 - ((paint.descent() + paint.ascent()) / 2), paint);


        return src;
    }

    private static int getBestColor(Context context, Bitmap sourceBitmap, String tileTitle) {

        // -1 is the default passed to each Palette getter. A swatch colour equal to it is treated
        // as missing and skipped.
        int inverseColor = -1;

        if (sourceBitmap != null) {

            // palette generated from the favicon
            Palette palette = Palette.from(sourceBitmap).generate();

            int lightOpaqueColor = palette.getVibrantColor(inverseColor);
            int darkVibrantColor = palette.getLightVibrantColor(inverseColor);
            int darkOpaqueColor = palette.getDarkVibrantColor(inverseColor);
            int lightVibrantColor = palette.getMutedColor(inverseColor);
            int vibrantColor = palette.getLightMutedColor(inverseColor);
            int mutedColor = palette.getDarkMutedColor(inverseColor);

            // By the getters actually called, the order tried is light vibrant, vibrant, dark
            // vibrant, muted, light muted, then dark muted.
            if (darkVibrantColor != inverseColor) {
                return darkVibrantColor;
            }
            if (lightOpaqueColor != inverseColor) {
                return lightOpaqueColor;
            }
            if (darkOpaqueColor != inverseColor) {
                return darkOpaqueColor;
            }
            if (lightVibrantColor != inverseColor) {
                return lightVibrantColor;
            }
            if (vibrantColor != inverseColor) {
                return vibrantColor;
            }
            if (mutedColor != inverseColor) {
                return mutedColor;
            }

        }

        // Used when there is no favicon bitmap or when every swatch is missing.
        return context.getResources().getColor(R.color.ntent_view_quick_start_item_unknown_color);
    }
}
