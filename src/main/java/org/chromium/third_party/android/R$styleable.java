/*
 * Groups attribute identifiers into one array per chart view, with index constants giving each
 * attribute's position in its array.
 */
package org.chromium.third_party.android;

public final class R$styleable {

    public static final int ChartGridView_borderDrawable = 2;
    public static final int ChartGridView_primaryDrawable = 0;
    public static final int ChartGridView_secondaryDrawable = 1;
    /**
     * Each array is in ascending order: ChartGridView_borderDrawable = 2 selects 2130771994, which
     * equals R$attr.borderDrawable.
     */
    public static final int[] ChartGridView = {2130771992, 2130771993, 2130771994};
    public static final int ChartNetworkSeriesView_fillColor = 1;
    public static final int ChartNetworkSeriesView_fillColorSecondary = 2;
    public static final int ChartNetworkSeriesView_strokeColor = 0;
    public static final int[] ChartNetworkSeriesView = {2130771995, 2130771996, 2130771997};
    public static final int ChartView_optimalWidth = 0;
    public static final int ChartView_optimalWidthWeight = 1;
    public static final int[] ChartView = {2130771990, 2130771991};
}
