/*
 * Impression thresholds: the required percentage of the view's area, on a 0 to 100 scale, and the
 * delay in milliseconds before checking.
 */
package com.belbelix.androidsdk;

public class VisibilityConditions {
    final long minVisiblePercent, minVisibleMillis;

    public VisibilityConditions(long minVisiblePercent, long minVisibleMillis) {
        this.minVisiblePercent = minVisiblePercent;
        this.minVisibleMillis = minVisibleMillis;
    }
}
