/*
 * Bridges the interstitial ad's lifecycle events to a Unity scene. Each callback first runs the
 * listener's default handling, then forwards the event name to the Unity game object named at
 * construction, via UnitySendMessage with an empty payload. The static factory takes the host
 * activity from UnityPlayer.currentActivity, so Unity scripts pass only the object name, token and
 * tag.
 */
package com.belbelix.androidsdk;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class UnityBelbelixInterstitial extends BelbelixInterstitial {

    public UnityBelbelixInterstitial(String gameObj,
                                      final Activity activity,
                                      String publisherToken,
                                      String placementTag) {
        super(activity, publisherToken, placementTag);
        this.gameObj = gameObj;

        // The listener field is already built here, because instance field initializers run right
        // after the super constructor returns; it reads gameObj only when a callback fires.
        setListener(listener);
    }

    public static UnityBelbelixInterstitial instance(String gameObj, String publisherToken,
                                                      String placementTag) {
        return new UnityBelbelixInterstitial(gameObj, UnityPlayer.currentActivity, publisherToken, placementTag);
    }

    String gameObj;


    BelbelixInterstitialListener listener = new BelbelixInterstitialListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            UnityPlayer.UnitySendMessage(gameObj, "onAdLoaded", "");
        }

        @Override
        public void onAdError(AdError error) {
            super.onAdError(error);
            UnityPlayer.UnitySendMessage(gameObj, "onAdError", "");
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            UnityPlayer.UnitySendMessage(gameObj, "onAdClicked", "");
        }

        @Override
        public void onAdDisplayed() {
            super.onAdDisplayed();
            UnityPlayer.UnitySendMessage(gameObj, "onAdDisplayed", "");
        }

        @Override
        public void onAdDismissed(){
            super.onAdDismissed();
            UnityPlayer.UnitySendMessage(gameObj, "onAdDismissed", "");
        }
    };

    public void setLogger(boolean enabled) {
        super.setLogger(enabled, "ALL");
    }
}
