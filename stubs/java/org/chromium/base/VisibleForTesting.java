/*
 * Stand-in for the browser engine (org.chromium), which is not available: marks a member that is
 * visible for tests.
 */
package org.chromium.base;

public @interface VisibleForTesting {
}
