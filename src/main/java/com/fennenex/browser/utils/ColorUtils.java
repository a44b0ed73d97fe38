/*
 * Picks an accent colour from a bitmap using the support Palette library. It also shifts a
 * colour's saturation and brightness in HSV space.
 */
package com.fennenex.browser.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.graphics.Palette;

import com.fennenex.browser.R;

public class ColorUtils {

    public static int getBestColor(Context context, Bitmap bitmap) {
        int color;
        if (bitmap != null) {
            final Palette palette = Palette.from(bitmap).generate();
            int vibrant, vibrantLight, vibrantDark, muted, mutedLight, mutedDark;

            // White is passed as the "absent" default for each swatch, so a swatch that really is
            // white counts as missing.
            vibrant = palette.getVibrantColor(Color.WHITE);
            vibrantLight = palette.getLightVibrantColor(Color.WHITE);
            vibrantDark = palette.getDarkVibrantColor(Color.WHITE);
            muted = palette.getMutedColor(Color.WHITE);
            mutedLight = palette.getLightMutedColor(Color.WHITE);
            mutedDark = palette.getDarkMutedColor(Color.WHITE);

            // The order of preference is light vibrant, vibrant, dark vibrant, muted, light muted,
            // then dark muted. If all of them are missing, or the bitmap is null, the colour
            // resource is used.
            if (vibrantLight != Color.WHITE) {
                color = vibrantLight;
            } else if (vibrant != Color.WHITE) {
                color = vibrant;
            } else if (vibrantDark != Color.WHITE) {
                color = vibrantDark;
            } else if (muted != Color.WHITE) {
                color = muted;
            } else if (mutedLight != Color.WHITE) {
                color = mutedLight;
            } else if (mutedDark != Color.WHITE) {
                color = mutedDark;
            } else {
                color = context.getResources().getColor(R.color.ntent_view_quick_start_item_unknown_color);
            }
        } else {
            color = context.getResources().getColor(R.color.ntent_view_quick_start_item_unknown_color);
        }

        return color;
    }

    /**
     * Saturation is raised and brightness lowered by the same fraction. An increment of 0.2 on
     * saturation 0.5 and value 0.8 gives 0.6 and 0.64. Alpha is lost in the HSV round trip, so the
     * result is opaque.
     */
    public static int softenColor(int baseColor, float colorIncrement) {
        float[] hsvColor = new float[3];
        Color.colorToHSV(baseColor, hsvColor);
        hsvColor[1] *= 1.0f + colorIncrement; // Increment saturation
        hsvColor[2] *= 1.0f - colorIncrement; // Decrement value

        return Color.HSVToColor(hsvColor);
    }
}
