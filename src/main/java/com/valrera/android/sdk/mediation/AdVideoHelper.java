/*
 * Keeps the game activity in a weak reference, reads the preferences and init config, and only
 * then starts mediation, so that mediation sees the config.
 */
package com.valrera.android.sdk.mediation;

import android.app.Activity;

import com.valrera.android.xsbusi.XSBusiSdk;

import java.lang.ref.WeakReference;

public class AdVideoHelper {

    public static WeakReference<Activity> mainActivity;

    public static void init(Activity activity) {
        mainActivity = new WeakReference<>(activity);
        XSBusiSdk.init(activity);
        MediationManger.initMediation(activity);
    }
}
