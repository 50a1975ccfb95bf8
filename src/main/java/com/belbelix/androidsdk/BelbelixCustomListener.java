/*
 * Callback base with empty defaults, so apps override only the events they need.
 */
package com.belbelix.androidsdk;

import java.util.List;

public class BelbelixCustomListener {
    public void onAdLoaded(List<CustomModel> modelList) {}
    public void onAdError(AdError error) {}
    public void onAdImpression() {}
    public void onAdClicked() {}
}
