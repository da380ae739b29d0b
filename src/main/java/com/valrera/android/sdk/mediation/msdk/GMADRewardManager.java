/*
 * Loads a CSJ reward video for one ad unit and caches the last ad that loaded in a shared
 * singleton. Each result is reported to Unity as eventName plus _LOAD_FAIL or _LOAD_OVER before it
 * reaches the optional caller listener. GMADRewardManager2 reuses the code with its own event name
 * and unit id through the protected constructor.
 */
package com.valrera.android.sdk.mediation.msdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.valrera.android.sdk.mediation.IAdVideoService;
import com.valrera.android.sdk.utils.UnityNative;

public class GMADRewardManager implements IAdVideoService {

    private static final GMADRewardManager INSTANCE = new GMADRewardManager("GMREWARD", GMAdID.getRewardAdId());

    private final String eventName;
    private final String adId;
    private TTRewardVideoAd rewardVideoAd;

    protected GMADRewardManager(String eventName, String adId) {
        this.eventName = eventName;
        this.adId = adId;
    }

    public static GMADRewardManager getInstance() {
        return INSTANCE;
    }

    /**
     * Skips loading when an ad is cached and forceLoad is false. In SdkTest a second adPreLoad
     * gives no new GMREWARD_LOAD_OVER, because the first load filled rewardVideoAd.
     */
    public void loadRewardAd(Activity activity, TTAdNative.RewardVideoAdListener listener, boolean forceLoad) {
        if (rewardVideoAd != null && !forceLoad) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adId).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                UnityNative.OnEvent(eventName + "_LOAD_FAIL");
                if (listener != null) {
                    listener.onError(code, message);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The ad is cached before the caller hears of it; a failed load leaves any earlier
                // cached ad in place.
                rewardVideoAd = ad;
                UnityNative.OnEvent(eventName + "_LOAD_OVER");
                if (listener != null) {
                    listener.onRewardVideoAdLoad(ad);
                }
            }
        });
    }
}
