/*
 * A full-screen dialog ad. A load keeps the first returned model, and show displays its title,
 * description and call-to-action button. The listener is told of the display, the click and the
 * dismissal.
 */
package com.belbelix.androidsdk;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

public class BelbelixInterstitial extends BelbelixAd {
    BelbelixInterstitialListener listener;
    CustomModel ad;

    public BelbelixInterstitial(Activity activity, String publisherToken, String placementTag) {
        super(activity, publisherToken, placementTag);
    }

    public void setListener(BelbelixInterstitialListener listener) {
        this.listener = listener;
    }

    void onLoaded(List<CustomModel> models) {
        // An empty result is turned into a failure, so the listener gets onAdError instead of
        // onAdLoaded.
        if (models.isEmpty()) {
            fail("No ad");
            return;
        }
        ad = models.get(0);
        listener.onAdLoaded();
    }

    void onError(AdError error) {
        listener.onAdError(error);
    }

    /**
     * Needs a successful load first so that ad is set. The dialog is built and shown on the
     * activity's UI thread, whatever thread calls show.
     */
    public void show() {
        activity.runOnUiThread(() -> {
            new AlertDialog.Builder(activity, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
                    .setTitle(ad.getTitle())
                    .setMessage(ad.getDescription())
                    .setPositiveButton(ad.getCTAText(), (dialog, which) -> {
                        openClickUrl(ad);
                        listener.onAdClicked();
                    })
                    .setOnDismissListener(dialog -> listener.onAdDismissed())
                    .show();
            listener.onAdDisplayed();
        });
    }
}
