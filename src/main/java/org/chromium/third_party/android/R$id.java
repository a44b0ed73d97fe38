/*
 * Two integer view identifiers, one per chart series.
 */
package org.chromium.third_party.android;

public final class R$id {

    public static final int compressed_series = 2131623969;
    public static final int original_series = 2131623970;
}
