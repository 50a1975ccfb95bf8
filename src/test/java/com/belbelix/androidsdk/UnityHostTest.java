/*
 * Runs the custom and interstitial ad flows under Robolectric through UnityCustomController and
 * UnityBelbelixInterstitial. The tests check parsed ad fields, request logging, the click intents
 * that get started, and the exact order of messages sent to UnityPlayer.
 */
package com.belbelix.androidsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class UnityHostTest {
    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        UnityPlayer.currentActivity = activity;
        // messages is static, so each test clears it and starts from an empty sequence.
        UnityPlayer.messages = "";
    }

    @Test
    public void customAd() {
        UnityCustomController ad = UnityCustomController.createInstance("Custom", "token", "menu");
        ad.setLogger(true);
        ad.setSandbox(true);
        ad.load();
        assertEquals("Star Racer", ad.getTitle());
        // The logged request URL ends with the placement tag, then ?token= and the token, then
        // &sandbox= and the flag.
        assertTrue(ShadowLog.getLogsForTag("Belbelix").stream()
                .anyMatch(log -> log.msg.endsWith("menu?token=token&sandbox=true")));
        assertTrue(ad.onUnityRegisterImpression());
        ShadowLooper.idleMainLooper();
        assertFalse(ad.onUnityRegisterImpression());
        ad.onUnityClicked();
        // openClickUrl starts an ACTION_VIEW intent whose data is the model's clickUrl.
        assertEquals("https://example.com/r", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("Custom.onAdLoaded()\nCustom.onAdImpression()\nCustom.onAdClicked()\n", UnityPlayer.messages);
    }

    @Test
    public void interstitial() {
        UnityBelbelixInterstitial ad = UnityBelbelixInterstitial.instance("Ad", "token", "menu");
        // The log threshold is static, so it is switched off here so that the final check for no
        // Belbelix logs holds even for the failing load.
        ad.setLogger(false);
        // This ad loads first, so its onAdError comes first in the expected messages.
        UnityBelbelixInterstitial.instance("Unknown", "token", "nowhere").load();
        ad.load();
        ad.show();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Install", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper work so the dismissal that follows the button click reaches the
        // listener before messages are checked.
        ShadowLooper.idleMainLooper();
        assertEquals("https://example.com/r", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("Unknown.onAdError()\nAd.onAdLoaded()\nAd.onAdDisplayed()\nAd.onAdClicked()\nAd.onAdDismissed()\n",
                UnityPlayer.messages);
        assertTrue(ShadowLog.getLogsForTag("Belbelix").isEmpty());
    }
}
