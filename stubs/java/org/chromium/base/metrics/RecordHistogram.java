/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's UMA
 * histograms. The stand-in keeps no sample; nothing is uploaded.
 */
package org.chromium.base.metrics;

public class RecordHistogram {

    public static void recordCountHistogram(String name, int sample) {
    }
}
