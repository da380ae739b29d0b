/*
 * Loads a CSJ full-screen video for one ad unit and keeps the last ad that loaded in a shared
 * singleton. Each result is first reported to Unity as eventName plus _LOAD_FAIL or _LOAD_OVER,
 * then passed to the caller's listener, which may be null. GMADInterstitialManager reuses this
 * code with its own event name and unit id through the protected constructor, and each instance
 * caches its own ad.
 */
package com.valrera.android.sdk.mediation.msdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.valrera.android.sdk.mediation.IAdVideoService;
import com.valrera.android.sdk.utils.UnityNative;

public class GMADFullManager implements IAdVideoService {

    private static final GMADFullManager INSTANCE = new GMADFullManager("GMFULL", GMAdID.getFullAdId());

    private final String eventName;
    private final String adId;
    private TTFullScreenVideoAd fullScreenVideoAd;

    protected GMADFullManager(String eventName, String adId) {
        this.eventName = eventName;
        this.adId = adId;
    }

    public static GMADFullManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns at once when an ad is already held, unless forceLoad is set. A request still in
     * flight is not recorded, so two calls made before the first result both send a request.
     */
    public void loadRewardAd(Activity activity, TTAdNative.FullScreenVideoAdListener listener, boolean forceLoad) {
        if (fullScreenVideoAd != null && !forceLoad) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adId).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                UnityNative.OnEvent(eventName + "_LOAD_FAIL");
                if (listener != null) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The ad is stored before the listener runs, so a later call without forceLoad
                // returns early even if called from inside that listener.
                fullScreenVideoAd = ad;
                UnityNative.OnEvent(eventName + "_LOAD_OVER");
                if (listener != null) {
                    listener.onFullScreenVideoAdLoad(ad);
                }
            }
        });
    }
}
