/*
 * Gives read-only access to one ad's JSON object. clickUrl is captured once, and each getter reads
 * the JSON on every call, where optString returns an empty string for a missing key.
 */
package com.belbelix.androidsdk;

import org.json.JSONObject;

public class CustomModel {
    private final JSONObject json;
    final String clickUrl;

    CustomModel(JSONObject json) {
        this.json = json;
        clickUrl = json.optString("clickUrl");
    }

    public String getTitle() { return json.optString("title"); }
    public String getDescription() { return json.optString("description"); }
    public String getImageUrl() { return json.optString("imageUrl"); }
    public String getIconUrl() { return json.optString("iconUrl"); }
    public String getCTAText() { return json.optString("ctaText"); }
}
