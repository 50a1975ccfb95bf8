/*
 * An ad whose views the app draws itself. Loaded models go to the listener, bindView starts
 * impression tracking for a model's view, and handleClick opens the model's link before it
 * notifies the listener.
 */
package com.belbelix.androidsdk;

import android.app.Activity;
import android.view.View;

import java.util.List;

public abstract class BelbelixCustom extends BelbelixAd {
    BelbelixCustomListener listener;
    /**
     * The initializer calls the subclass's createVisibilityConditions during construction, before
     * that subclass's own fields are set, so implementations must not read them.
     */
    final ImpressionManager impressionManager = new ImpressionManager(createVisibilityConditions());

    public BelbelixCustom(Activity activity, String publisherToken, String placementTag) {
        super(activity, publisherToken, placementTag);
    }

    abstract VisibilityConditions createVisibilityConditions();

    public void setListener(BelbelixCustomListener listener) {
        this.listener = listener;
    }

    public void bindView(CustomModel model, View view) {
        // listener is read only when the impression fires, and each callback needs it to be set by
        // then.
        impressionManager.watch(model, view, () -> listener.onAdImpression());
    }

    public void handleClick(CustomModel model) {
        openClickUrl(model);
        listener.onAdClicked();
    }

    void onLoaded(List<CustomModel> models) {
        listener.onAdLoaded(models);
    }

    void onError(AdError error) {
        listener.onAdError(error);
    }
}
