/*
 * Holds the failure text that is passed to each listener's onAdError callback.
 */
package com.belbelix.androidsdk;

public class AdError {
    String message;

    AdError(String message) {
        this.message = message;
    }
}
