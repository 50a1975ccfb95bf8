/*
 * Base class for ad placements. load fetches a JSON array from the ad server and wraps each
 * element in a CustomModel, then hands the list to the subclass's onLoaded. Any failure goes
 * through fail to onError instead.
 */
package com.belbelix.androidsdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.json.JSONArray;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

abstract class BelbelixAd {
    /**
     * This field is static, so one setLogger call sets the threshold for every ad, and MAX_VALUE
     * turns all logging off.
     */
    private static int logPriority = Integer.MAX_VALUE;

    final Activity activity;
    final String path;
    boolean sandbox;

    BelbelixAd(Activity activity, String publisherToken, String placementTag) {
        this.activity = activity;
        path = placementTag + "?token=" + publisherToken;
    }

    abstract void onLoaded(List<CustomModel> models);

    abstract void onError(AdError error);

    public void load() {
        // The belbelix.server system property replaces the default base URL, and path already
        // holds the first query parameter.
        String request = System.getProperty("belbelix.server", "https://ads.belbelix.com/")
                + path + "&sandbox=" + sandbox;
        log(Log.DEBUG, request);
        List<CustomModel> models = new ArrayList<>();
        try (InputStream in = new URL(request).openStream()) {
            JSONArray ads = new JSONArray(new String(in.readAllBytes()));
            for (int i = 0; i < ads.length(); i++) {
                models.add(new CustomModel(ads.getJSONObject(i)));
            }
        } catch (Exception e) {
            fail(e.toString());
            return;
        }
        // This call sits outside the try, so an exception thrown by a subclass's onLoaded is not
        // reported as a load failure.
        onLoaded(models);
    }

    void fail(String message) {
        log(Log.ERROR, "Load failed: " + message);
        onError(new AdError(message));
    }

    void openClickUrl(CustomModel model) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.clickUrl)));
    }

    public void setLogger(boolean enabled, String level) {
        // Adds the level's list index to Log.DEBUG. WARN is index 2, so the result is 3 + 2, which
        // is Log.WARN. An unknown or null name gives index -1, which is Log.VERBOSE.
        logPriority = enabled
                ? Log.DEBUG + Arrays.asList("DEBUG", "INFO", "WARN", "ERROR").indexOf(level) : Integer.MAX_VALUE;
    }

    public void setSandbox(boolean enabled) {
        sandbox = enabled;
    }

    static void log(int priority, String message) {
        if (priority >= logPriority) {
            Log.println(priority, "Belbelix", message);
        }
    }
}
