/*
 * Stand-in for the browser engine (org.chromium), which is not available: the engine's tracing switches; the stand-in records no trace.
 */
package org.chromium.base;

public class TraceEvent {

    public static void setEnabled(boolean enabled) {
    }

    public static void setATraceEnabled(boolean enabled) {
    }

    public static void instant(String name) {
    }
}
