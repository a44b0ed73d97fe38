/*
 * Integer identifiers for chart attributes; the arrays in R$styleable repeat these exact values,
 * so any change here must be made there too.
 */
package org.chromium.third_party.android;

public final class R$attr {

    public static final int borderDrawable = 2130771994;
    public static final int fillColor = 2130771996;
    public static final int fillColorSecondary = 2130771997;
    public static final int optimalWidth = 2130771990;
    public static final int optimalWidthWeight = 2130771991;
    public static final int primaryDrawable = 2130771992;
    public static final int secondaryDrawable = 2130771993;
    public static final int strokeColor = 2130771995;
}
