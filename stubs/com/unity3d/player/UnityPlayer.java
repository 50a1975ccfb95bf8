// Stand-in for the Unity player: it prints each message for the game and keeps it for the tests.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
    public static String messages = "";

    /**
     * Unlike Unity, no game object receives this; the text is only printed and stored.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        String line = gameObject + "." + methodName + "(" + message + ")";
        System.out.println(line);
        messages += line + "\n";
    }
}
