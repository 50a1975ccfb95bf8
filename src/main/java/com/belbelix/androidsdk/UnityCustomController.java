/*
 * Lets Unity scripts load a custom ad, read its text and image fields, and report impressions and
 * clicks back to the base class. The inner listener keeps the first model of each successful load
 * in loadedModel, clears it on error and forwards every event name to the callback game object.
 * The getters and the click method read that shared field, so they act only after onAdLoaded has
 * delivered a non-empty list.
 */
package com.belbelix.androidsdk;

import android.util.Log;
import android.view.View;

import com.unity3d.player.UnityPlayer;

import java.util.List;

public class UnityCustomController extends BelbelixCustom {
    String callbackGameObject;

    public static UnityCustomController createInstance(String gameObject, String publisherToken, String placementTag) {
        return new UnityCustomController(gameObject, publisherToken, placementTag);
    }

    public UnityCustomController(String callbackGameObject, String publisherToken, String placementTag) {
        super(UnityPlayer.currentActivity, publisherToken, placementTag);
        this.callbackGameObject = callbackGameObject;
        this.loadedModel = null;
        this.setListener(new UnityListener());
    }

    CustomModel loadedModel = null;

    VisibilityConditions createVisibilityConditions() {
        Log.d("Belbelix", "onUnity createVisibilityConditions ");
        return new VisibilityConditions(0L, 0L);
    }

    /**
     * Returns false without binding when the impression manager already counts the model as
     * visible. Otherwise it binds the model to the activity's root content view and returns true,
     * even when no model is loaded and nothing is bound.
     */
    public boolean onUnityRegisterImpression() {

        if (impressionManager.isModelConsideredVisible(loadedModel)) {
            return false;
        } else {
            View contentView = UnityPlayer.currentActivity.findViewById(android.R.id.content);
            if (loadedModel != null) {
                bindView(loadedModel, contentView);
            }
            return true;
        }
    }

    public void onUnityClicked() {
        if (loadedModel != null) {
            this.handleClick(loadedModel);
        }
    }

    /**
     * Each getter returns null until a load succeeds, and again after an error clears the model.
     */
    public String getTitle() {
        return loadedModel != null ? loadedModel.getTitle() : null;
    }

    public String getDescription() {
        return loadedModel != null ? loadedModel.getDescription() : null;
    }

    public String getImageUrl() {
        return loadedModel != null ? loadedModel.getImageUrl() : null;
    }

    public String getIconUrl() {
        return loadedModel != null ? loadedModel.getIconUrl() : null;
    }

    public String getCtaBtn() {
        return loadedModel != null ? loadedModel.getCTAText() : null;
    }

    public void setLogger(boolean enabled) {
        super.setLogger(enabled, "ALL");
    }

    public void setSandbox(boolean enabled) { super.setSandbox(enabled); }

    public class UnityListener extends BelbelixCustomListener {

        @Override
        public void onAdLoaded(List<CustomModel> modelList) {
            super.onAdLoaded(modelList);
            // A null or empty list keeps the previous model, yet Unity still receives onAdLoaded.
            if ((modelList != null) && (modelList.size() > 0)) {
                loadedModel = modelList.get(0);
            }

            UnityPlayer.UnitySendMessage(callbackGameObject, "onAdLoaded", "");
        }

        @Override
        public void onAdError(AdError error) {
            super.onAdError(error);
            loadedModel = null;
            UnityPlayer.UnitySendMessage(callbackGameObject, "onAdError", "");
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            UnityPlayer.UnitySendMessage(callbackGameObject, "onAdImpression", "");
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            UnityPlayer.UnitySendMessage(callbackGameObject, "onAdClicked", "");
        }
    }


}
