/*
 * Robolectric tests that drive the SDK through whole launches and check what it printed to
 * System.out and which splash callbacks it made. newProcess resets MediationManger's static flags,
 * the service cache and the attribution channel, and points System.out at a fresh buffer, so that
 * a cold start is imitated while SharedPreferences survive. launch then repeats AdVideoHelper.init
 * with a config chosen by the test. run advances the main looper so that the timed loads and
 * closes fire. All of this state is static, so every test must begin with newProcess or launch.
 */
package com.valrera.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Process;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.splashad.api.ATSplashAdListener;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.unity3d.player.UnityPlayer;
import com.valrera.android.sdk.manager.TrackingIOHelper;
import com.valrera.android.sdk.mediation.AdVideoHelper;
import com.valrera.android.sdk.mediation.MediationManger;
import com.valrera.android.sdk.view.UnRegisterView;
import com.valrera.android.xsbusi.ServiceManager;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.service.InitConfigService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {

    /**
     * MSDK selects mediation 1, which the tests expect to start CSJ, with inter_ad on; TOPON
     * selects 0 and, lacking inter_ad, leaves the interstitial off.
     */
    private static final String MSDK = "{\"mediation\": 1, \"inter_ad\": true}";
    private static final String TOPON = "{\"mediation\": 0}";
    /**
     * Expected stdout lines: CSJ_INIT is followed by the UG data or null and then a newline, while
     * AT_INIT is a whole line.
     */
    private static final String CSJ_INIT = "TTAdSdk init Valrera YOUR_CSJ_APP_ID ";
    private static final String AT_INIT = "ATSDK init YOUR_TOPON_APP_ID YOUR_TOPON_APP_KEY\n";
    /**
     * One buffer for all tests; newProcess clears it and installs it again as System.out.
     */
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static FrameLayout container;

    // A new process of the game: the SDK's memory is gone, the app's preferences stay.
    private static Activity newProcess() throws Exception {
        for (String name : new String[]{"MEDIA_SUPPORT", "isGMConfigReady", "isGMConfigFailed"}) {
            Field field = MediationManger.class.getDeclaredField(name);
            field.setAccessible(true);
            // The int field gets -1 and the boolean fields get false; set unboxes the values to
            // match each field's type.
            field.set(null, field.getType() == int.class ? -1 : false);
        }
        Field services = ServiceManager.class.getDeclaredField("SERVICES");
        services.setAccessible(true);
        ((Map<?, ?>) services.get(null)).clear();
        TrackingIOHelper.setAttrChannel(null);
        OUT.reset();
        System.setOut(new PrintStream(OUT, true));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = activity.findViewById(android.R.id.content);
        UnityPlayer.currentActivity = activity;
        run(100);
        return activity;
    }

    // AdVideoHelper.init with this config in place of the shipped one.
    private static Activity launch(String config) throws Exception {
        Activity activity = newProcess();
        // XSBusiSdk.init parses the shipped asset first, and setConfig then replaces it. Because a
        // bad text changes nothing, a bad config here would leave the shipped one in force.
        XSBusiSdk.init(activity);
        ServiceManager.getService(InitConfigService.class).setConfig(config);
        MediationManger.initMediation(activity);
        return activity;
    }

    private static void run(long millis) {
        // idleFor runs, in time order, every main-looper task whose delay ends within millis.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Prints and records each splash callback; ExampleHost uses it too.
    static ATSplashAdListener listener(List<String> calls) {
        // A dynamic proxy implements every ATSplashAdListener method. Each call is printed and its
        // name appended, and the proxy returns null, which suits these void methods.
        return (ATSplashAdListener) Proxy.newProxyInstance(SdkTest.class.getClassLoader(), new Class<?>[]{ATSplashAdListener.class}, (proxy, method, args) -> {
            System.out.println("splash listener: " + method.getName() + Arrays.toString(args));
            calls.add(method.getName());
            return null;
        });
    }

    @Test
    public void gmFirstWinsOnlyTheFirstLaunch() throws Exception {
        Activity activity = newProcess();
        AdVideoHelper.init(activity); // the shipped config: TopOn, gm_first
        assertTrue(OUT.toString().startsWith(CSJ_INIT));
        assertEquals(1, MediationManger.getMediationSupport());
        // newProcess keeps the preferences, so the second init with the same shipped config gives
        // 0: gm_first applies only to the first launch. A launch with MSDK then forces 1.
        newProcess();
        AdVideoHelper.init(activity);
        assertEquals(0, MediationManger.getMediationSupport());
        launch(MSDK);
        assertEquals(1, MediationManger.getMediationSupport());
    }

    @Test
    public void initStartsTheChosenNetworkOnceConfigAndChannelAreThere() throws Exception {
        launch(MSDK);
        run(100);
        // No csj_ug block, so the printed UG data is null; within the 100 ms the CSJ SDK reports
        // that it started.
        assertEquals(CSJ_INIT + "null\nTTAdSdk started\n", OUT.toString());
        launch(TOPON);
        assertEquals(AT_INIT, OUT.toString());

        Activity activity = newProcess();
        // Truncated JSON leaves configReady false, so initMediation starts neither network and
        // prints nothing.
        ServiceManager.getService(InitConfigService.class).setConfig("{\"mediation\": ");
        MediationManger.initMediation(activity);
        assertEquals("", OUT.toString());
        launch("{\"mediation\": 0, \"csj_ug\": {\"value\": 7, \"ch\": \"store\"}}");
        // The expected output has two blocks for three initMediation calls: the call inside launch
        // printed nothing, because csj_ug is present and no channel was set. With channel other
        // the UG data is null; with store it is the block.
        TrackingIOHelper.setAttrChannel("other");
        MediationManger.initMediation(activity);
        TrackingIOHelper.setAttrChannel("store");
        MediationManger.initMediation(activity);
        assertEquals(CSJ_INIT + "null\n" + AT_INIT + CSJ_INIT + "{\"value\":7,\"ch\":\"store\"}\n" + AT_INIT, OUT.toString());
    }

    @Test
    public void splashShowsInASizedContainerOnBothNetworks() throws Exception {
        List<String> failed = new ArrayList<>();
        MediationManger.showSplashAd(launch(MSDK), container, listener(failed));
        // Clearing TTAdSdk's private config before the looper runs makes the CSJ start fail, so
        // the splash gets only onNoAdError.
        Field csj = TTAdSdk.class.getDeclaredField("config"); // CSJ then fails to start
        csj.setAccessible(true);
        csj.set(null, null);
        run(100);
        assertEquals(List.of("onNoAdError"), failed);
        for (String config : new String[]{MSDK, TOPON}) {
            List<String> calls = new ArrayList<>();
            Activity activity = launch(config);
            FrameLayout empty = new FrameLayout(activity);
            // The two ints are width and height, so this appends a 0 by 0 frame as child 0 of the
            // content view.
            container.addView(empty, 0, 0);
            MediationManger.showSplashAd(activity, empty, listener(calls));
            // The splash into the zero-sized frame fails and the one into the sized content view
            // succeeds, which is why each callback list begins with onNoAdError.
            MediationManger.showSplashAd(activity, container, listener(calls));
            run(1000);
            // A reference comparison, which holds because config is taken from the same constants.
            String prefix = config == MSDK ? "GM" : "AT";
            assertTrue(OUT.toString().matches("(?s).*" + prefix + "SPLASH_LOAD_START.*_LOAD_OVER.*" + prefix + "SPLASH_SHOW.*"));
            // Child 1 is the ad view that the splash added after the empty frame.
            container.getChildAt(1).performClick();
            run(3000);
            assertEquals(List.of("onNoAdError", "onAdLoaded", "onAdShow", "onAdClick", "onAdDismiss"), calls);
            // After the 3000 ms close only the empty frame is left.
            assertEquals(1, empty.getChildCount() + container.getChildCount());
        }
    }

    @Test
    public void preloadKeepsLoadedAdsAndLoadsTheInterstitialOnlyWhenEnabled() throws Exception {
        for (String config : new String[]{MSDK, TOPON}) {
            MediationManger.adPreLoad(launch(config));
            run(1000);
            // A second pass shows which loads repeat: each CSJ manager fires LOAD_OVER once
            // because it keeps its ad, each TopOn reward and full manager fires twice, and the
            // interstitial loads only under MSDK.
            MediationManger.adPreLoad(UnityPlayer.currentActivity);
            run(1000);
            // Each "(NAME_LOAD_OVER)" together with the text before it becomes "NAME ", e.g.
            // ...(GMFULL_LOAD_OVER) gives "GMFULL ".
            String events = OUT.toString().replaceAll("(?s)[^(]*\\((\\w+)_LOAD_OVER\\)", "$1 ").trim();
            Object[] managers = {MediationManger.getReward1Instance(), MediationManger.getFullInstance(),
                    MediationManger.getReward2Instance(), MediationManger.getInterInstance()};
            String names = "[GMADRewardManager, GMADFullManager, GMADRewardManager2, GMADInterstitialManager]";
            // The getters must also return the chosen network's classes: GM managers under
            // mediation 1, AT managers under 0.
            assertEquals(config == MSDK ? "GMREWARD GMFULL GMREWARD2 GMINTER " + names : "ATREWARD ATFULL ATREWARD2 ".repeat(2) + names.replace("GM", "AT"),
                    events + " " + Arrays.stream(managers).map(manager -> manager.getClass().getSimpleName()).toList());
        }
    }

    @Test
    public void unregisterNoticeShowsAndConfirmEndsTheProcess() throws Exception {
        // With a cleared activity reference, showUnRegisterView must return without failing,
        // before any init.
        AdVideoHelper.mainActivity = new WeakReference<>(null);
        UnRegisterView.showUnRegisterView();
        Activity activity = newProcess();
        AdVideoHelper.init(activity);
        UnRegisterView.showUnRegisterView();
        run(100);
        assertTrue(((TextView) activity.findViewById(R.id.tv_content)).getText().length() > 0);
        // Tapping the popup keeps the notice in place; confirming removes it and kills the
        // process.
        activity.findViewById(R.id.ll_popup).performClick();
        assertEquals(1, container.getChildCount());
        activity.findViewById(R.id.bt_confirm).performClick();
        assertEquals(0, container.getChildCount());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
