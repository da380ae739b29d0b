/*
 * Runs the SDK under Robolectric the way the game would call it: currentActivity is set first,
 * then init, then a splash into the content view and a preload, which is the order SdkTest uses.
 * The five-second idle lets the posted 200 ms loads and the 3000 ms splash close fire. Nothing is
 * asserted; the output only goes to stdout.
 */
package com.valrera.android.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.valrera.android.sdk.mediation.AdVideoHelper;
import com.valrera.android.sdk.mediation.MediationManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

/** The example start, doing the Unity player's part: mvn -q test -Dtest=ExampleHost */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        AdVideoHelper.init(activity);
        MediationManger.showSplashAd(activity, activity.findViewById(android.R.id.content), SdkTest.listener(new ArrayList<>()));
        MediationManger.adPreLoad(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}
