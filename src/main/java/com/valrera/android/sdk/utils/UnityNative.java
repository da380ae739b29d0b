/*
 * Bridge to Unity: OnEvent sends a string to the OnEvent method of the ValreraSDK game object, and
 * getPhoneID reads ANDROID_ID through UnityPlayer.currentActivity, which must be set first.
 */
package com.valrera.android.sdk.utils;

import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

public class UnityNative {

    private static final String GAME_OBJECT = "ValreraSDK";

    public static void OnEvent(String event) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "OnEvent", event);
    }

    public static String getPhoneID() {
        return Settings.Secure.getString(UnityPlayer.currentActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
