/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's UMA
 * histograms. The stand-in keeps the last sample of each histogram; nothing is uploaded.
 */
package org.chromium.base.metrics;

import java.util.HashMap;
import java.util.Map;

public class RecordHistogram {

    private static final Map<String, Integer> samples = new HashMap<>();

    public static void recordCountHistogram(String name, int sample) {
        samples.put(name, sample);
    }
}
