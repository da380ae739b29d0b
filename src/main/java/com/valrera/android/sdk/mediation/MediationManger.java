/*
 * Picks one of two ad mediation backends, TTAdSdk (the MSDK path) or ATSDK, and sends SDK setup,
 * splash display, preloading and the lookup of reward, full-screen and interstitial managers to
 * that backend. getMediationSupport works out the choice from InitConfigService on its first call
 * and caches it in a static field. On the MSDK path, initMediation starts TTAdSdk asynchronously.
 * Splash and preload calls made before start finishes are queued as Runnables and run from the
 * start callbacks. Because of this, initMediation has to run before queued work can ever run.
 */
package com.valrera.android.sdk.mediation;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.valrera.android.sdk.manager.TrackingIOHelper;
import com.valrera.android.sdk.mediation.msdk.GMADFullManager;
import com.valrera.android.sdk.mediation.msdk.GMADInterstitialManager;
import com.valrera.android.sdk.mediation.msdk.GMADRewardManager;
import com.valrera.android.sdk.mediation.msdk.GMADRewardManager2;
import com.valrera.android.sdk.mediation.msdk.GMAdID;
import com.valrera.android.sdk.mediation.topon.ATADFullManager;
import com.valrera.android.sdk.mediation.topon.ATADInterstitialManager;
import com.valrera.android.sdk.mediation.topon.ATADRewardManager;
import com.valrera.android.sdk.mediation.topon.ATADRewardManager2;
import com.valrera.android.sdk.mediation.topon.ATAdID;
import com.valrera.android.sdk.mediation.topon.ATCustomAdapterUtil;
import com.valrera.android.sdk.utils.UnityNative;
import com.valrera.android.sdk.utils.UtilsHelper;
import com.valrera.android.xsbusi.ServiceManager;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.database.DataCenter;
import com.valrera.android.xsbusi.service.InitConfigService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediationManger {

    /**
     * Cached backend choice, where -1 means not yet resolved. getMediationSupport only recomputes
     * it while it still holds -1.
     */
    private static int MEDIA_SUPPORT = -1;
    private static final int MEDIATION_SUPPORT_TOPON = 0;
    /**
     * Callers compare only against this value, so any other resolved value, including one the
     * config returns, takes the ATSDK branches.
     */
    private static final int MEDIATION_SUPPORT_MSDK = 1;
    /**
     * DataCenter key that records that the GM-first override has already been applied once.
     */
    private final static String MEDIATION_GM_FIRST = "MEDIATION_GM_FIRST";

    /**
     * Example: the config returns 0, isGMFirst is true and no flag is stored, so the result is 1
     * and the flag is saved. On a later resolution the flag is found, so the config's 0 is kept.
     * The override therefore happens only on the first resolution that finds the flag unset.
     */
    public static int getMediationSupport() {
        if (MEDIA_SUPPORT == -1) {
            MEDIA_SUPPORT = ServiceManager.getService(InitConfigService.class).getMediation();
            if (ServiceManager.getService(InitConfigService.class).isGMFirst()) {
                if (!hasGMFirst()) {
                    MEDIA_SUPPORT = MEDIATION_SUPPORT_MSDK;
                }
                // Written whenever isGMFirst is true, even when the flag was already set or the
                // value was not overridden.
                setGMFirst();
            }
        }
        return MEDIA_SUPPORT;
    }

    public static boolean hasGMFirst() {
        // A missing key reads as 0, so false until setGMFirst has stored 1.
        return DataCenter.getInt(MEDIATION_GM_FIRST, 0) == 1;
    }

    public static void setGMFirst() {
        DataCenter.putInt(MEDIATION_GM_FIRST, 1);
    }

    /**
     * Returns without doing anything until the config is ready and TrackingIOHelper no longer asks
     * for the attribution channel check. Callers must call it again once both conditions hold.
     */
    public static void initMediation(Context context) {
        if (!ServiceManager.getService(InitConfigService.class).isConfigReady()) {
            return;
        }
        if (TrackingIOHelper.needCheckAttrChannel()) {
            return;
        }
        if (MEDIATION_SUPPORT_MSDK == getMediationSupport()) {
            initCSJ(context);
            // Each callback sets its flag before draining the queue. That way, tasks re-entering
            // showSplashAd or adPreLoad see the outcome.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    isGMConfigReady = true;
                    onGMConfigReady();
                }

                @Override
                public void fail(int code, String msg) {
                    // Queued and later splash requests then get onNoAdError.
                    isGMConfigFailed = true;
                    UnityNative.OnEvent("GMINITERROR:" + code + ":" + msg);
                    // isGMConfigReady stays false after a failure. A drained splash task then
                    // fails at once through isGMConfigFailed, while a drained adPreLoad task puts
                    // itself back in the queue.
                    onGMConfigReady();
                }
            });
        } else {
            // When hasCSJUG is true, TTAdSdk is initialised on the ATSDK path as well, but it is
            // not started.
            if (ServiceManager.getService(InitConfigService.class).hasCSJUG()) {
                initCSJ(context);
            }
            ATSDK.setWXAppId("YOUR_WX_APP_ID");
            ATSDK.init(context, ATAdID.APPID, ATAdID.APP_SECRET);
        }
    }

    /**
     * Passes the application context rather than the given one. Mediation is turned on, using the
     * GMAdID app key, the UG data from InitConfigService and the phone ID as publisher device ID.
     */
    private static void initCSJ(Context context) {
        TTAdSdk.init(context.getApplicationContext(),
                new TTAdConfig.Builder()
                        .appName(UtilsHelper.getAppName(context))
                        .appId(GMAdID.ADKEY)
                        .useMediation(true)
                        .data(ServiceManager.getService(InitConfigService.class).getUGData())
                        .setMediationConfig(new MediationConfig.Builder().setPublisherDid(UnityNative.getPhoneID())
                                .setHttps(true)
                                .setWxAppId("YOUR_WX_APP_ID")
                                .build())
                        .build());
    }


    /**
     * Tasks waiting for TTAdSdk.start. A copy-on-write list lets the drain loop walk a snapshot
     * while tasks are added from other threads or from inside a running task.
     */
    private final static List<Runnable> GMWaitForReadyTaskList = new CopyOnWriteArrayList<Runnable>();
    /**
     * Volatile because the start callbacks write these flags while caller threads read them.
     */
    private static volatile boolean isGMConfigReady = false;
    private static volatile boolean isGMConfigFailed = false;

    /**
     * Re-checks readiness after adding the task. A task added just after a completed drain then
     * still runs instead of waiting forever.
     */
    private static void addGMConfigReadyTask(Runnable task) {
        GMWaitForReadyTaskList.add(task);
        if (isGMConfigReady) {
            onGMConfigReady();
        }
    }

    /**
     * Walks a snapshot of the queue. A task runs only when remove returns true, so overlapping
     * drains cannot run the same task twice. Tasks added during the loop wait for the next drain.
     * An exception from one task is caught so the remaining tasks still run.
     */
    private static void onGMConfigReady() {
        for (Runnable item : GMWaitForReadyTaskList) {
            try {
                if (GMWaitForReadyTaskList.remove(item)) {
                    item.run();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows a splash in viewGroup and reports through listener. On the MSDK path it fails at once
     * with onNoAdError(null) after a failed start, and queues itself while start is pending. A
     * queued call is dropped if the activity is finishing by then. Otherwise it loads through
     * TTAdNative. The else branch uses ATSplashAd.
     */
    public static void showSplashAd(Activity activity, ViewGroup viewGroup, ATSplashAdListener listener) {
        if (getMediationSupport() == MEDIATION_SUPPORT_MSDK) {
            if (!isGMConfigReady && isGMConfigFailed) {
                listener.onNoAdError(null);
                return;
            }
            if (!isGMConfigReady) {
                addGMConfigReadyTask(() -> {
                    if (activity != null && !activity.isFinishing()) {
                        showSplashAd(activity, viewGroup, listener);
                    }
                });
                return;
            }
            // Posting to the view's queue lets pending layout finish first. Without it, getWidth
            // and getHeight could read 0 on a view that has not been laid out yet.
            viewGroup.post(() -> {
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(GMAdID.SPLASH) //广告位id
                        .setImageAcceptedSize(viewGroup.getWidth(), viewGroup.getHeight())
                        .setUserID(UnityNative.getPhoneID()) //用户id
                        .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).setBidNotify(true).build())
                        .build();

                TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
                UnityNative.OnEvent("GMSPLASH_LOAD_START");
                // The trailing 5000 is the timeout argument that loadSplashAd takes.
                ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                    @Override
                    public void onSplashLoadSuccess() {

                    }

                    @Override
                    public void onSplashLoadFail(CSJAdError csjAdError) {
                        listener.onNoAdError(null);
                    }

                    @Override
                    public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                        // If the activity is finishing when the render succeeds, the listener gets
                        // no callback at all.
                        if (activity != null && !activity.isFinishing()) {
                            listener.onAdLoaded(false);
                            UnityNative.OnEvent("GMSPLASH_LOAD_OVER");
                            csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                                @Override
                                public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                                    listener.onAdShow(null);
                                    UnityNative.OnEvent("GMSPLASH_SHOW");
                                }

                                @Override
                                public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                                    listener.onAdClick(null);
                                }

                                @Override
                                public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                                    // The close type is ignored, and every close is reported as
                                    // onAdDismiss with null arguments.
                                    listener.onAdDismiss(null, null);
                                }
                            });
                            csjSplashAd.showSplashView(viewGroup);
                        }
                    }

                    @Override
                    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                        listener.onNoAdError(null);
                    }
                }, 5000);
            });
        } else {
            // Lets the listener reach the splash ad created after it
            class SplashWrapper {
                public ATSplashAd splashAd;
            }

            final SplashWrapper splashWrapper = new SplashWrapper();
            final ATSplashAd splashAd = new ATSplashAd(activity, ATAdID.SPLASH_PLACEMENTID, new ATSplashAdListener() {
                @Override
                public void onAdLoaded(boolean b) {
                    // Only a false flag is forwarded and shown. With true, nothing is forwarded or
                    // shown here, though the event is still logged.
                    if (!b) {
                        listener.onAdLoaded(b);
                        //Show ad
                        splashWrapper.splashAd.show(activity, viewGroup);
                    }
                    UnityNative.OnEvent("ATSPLASH_LOAD_OVER");
                }

                @Override
                public void onAdLoadTimeout() {
                    listener.onAdLoadTimeout();
                }

                @Override
                public void onNoAdError(AdError adError) {
                    listener.onNoAdError(adError);
                }

                @Override
                public void onAdShow(ATAdInfo atAdInfo) {
                    listener.onAdShow(atAdInfo);
                    UnityNative.OnEvent("ATSPLASH_SHOW");
                }

                @Override
                public void onAdClick(ATAdInfo atAdInfo) {
                    listener.onAdClick(atAdInfo);
                }

                @Override
                public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                    // The extra info is dropped and null is passed on.
                    listener.onAdDismiss(atAdInfo, null);
                }
            });

            splashWrapper.splashAd = splashAd;

            // An ad that is already ready is shown without loading, and listener.onAdLoaded is not
            // called on that path.
            if (splashAd.isAdReady()) {
                splashAd.show(activity, viewGroup);
            } else {
                viewGroup.post(() -> {
                    Map<String, Object> localMap = new HashMap<>();
                    localMap.put("key_width", viewGroup.getWidth());
                    localMap.put("key_height", viewGroup.getHeight());

                    splashAd.setLocalExtra(localMap);

                    // Sets the custom adapter config right before every load.
                    ATCustomAdapterUtil.setCustomConfig("com.alex.AlexGromoreSplashAdapter");

                    splashAd.loadAd();
                });
            }
            // Logged in both branches, including when a ready ad was shown without loading.
            UnityNative.OnEvent("ATSPLASH_LOAD_START");
        }
    }


    /**
     * Warms up the reward, full-screen and second reward managers of the chosen backend, plus the
     * interstitial manager when XSBusiSdk.hasInterAd is true. MSDK calls do not use activity.
     * While start is pending, the call is queued with the activity captured.
     */
    public static void adPreLoad(Activity activity) {
        if (getMediationSupport() == MEDIATION_SUPPORT_MSDK) {
            if (!isGMConfigReady) {
                addGMConfigReadyTask(() -> adPreLoad(activity));
                return;
            }
            GMADRewardManager.getInstance().loadRewardAd(null, null, false);
            GMADFullManager.getInstance().loadRewardAd(null, null, false);
            GMADRewardManager2.getInstance().loadRewardAd(null, null, false);
            if (XSBusiSdk.hasInterAd()) {
                GMADInterstitialManager.getInstance().loadRewardAd(null, null, false);
            }
        } else {
            ATADRewardManager.getInstance().loadRewardAd(activity, null);
            ATADFullManager.getInstance().loadRewardAd(activity, null);
            ATADRewardManager2.getInstance().loadRewardAd(activity, null);
            if (XSBusiSdk.hasInterAd()) {
                ATADInterstitialManager.getInstance().loadRewardAd(activity, null);
            }
        }

    }

    /**
     * Each getter resolves the backend on every call and returns that backend's singleton for the
     * ad type. It can trigger the first-time resolution in getMediationSupport.
     */
    public static IAdVideoService getReward1Instance() {
        if (getMediationSupport() == MEDIATION_SUPPORT_MSDK) {
            return GMADRewardManager.getInstance();
        }
        return ATADRewardManager.getInstance();
    }

    public static IAdVideoService getReward2Instance() {
        if (getMediationSupport() == MEDIATION_SUPPORT_MSDK) {
            return GMADRewardManager2.getInstance();
        }
        return ATADRewardManager2.getInstance();
    }

    public static IAdInterService getInterInstance() {
        if (getMediationSupport() == MEDIATION_SUPPORT_MSDK) {
            return GMADInterstitialManager.getInstance();
        }
        return ATADInterstitialManager.getInstance();
    }

    public static IAdVideoService getFullInstance() {
        if (getMediationSupport() == MEDIATION_SUPPORT_MSDK) {
            return GMADFullManager.getInstance();
        }
        return ATADFullManager.getInstance();
    }
}
