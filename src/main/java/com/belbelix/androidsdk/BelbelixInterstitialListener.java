/*
 * Callback base with empty defaults, so apps override only the interstitial events they need.
 */
package com.belbelix.androidsdk;

public class BelbelixInterstitialListener {
    public void onAdLoaded() {}
    public void onAdError(AdError error) {}
    public void onAdClicked() {}
    public void onAdDisplayed() {}
    public void onAdDismissed() {}
}
