/*
 * Loads a TopOn reward video for one placement and reports each result to Unity as eventName plus
 * _LOAD_OVER or _LOAD_FAIL before forwarding it to an optional listener. The ATRewardVideoAd is
 * created on the first call with that activity and is reused afterwards. ATADRewardManager2 shares
 * the code through the protected constructor.
 */
package com.valrera.android.sdk.mediation.topon;

import android.app.Activity;

import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.valrera.android.sdk.mediation.IAdVideoService;
import com.valrera.android.sdk.utils.UnityNative;

public class ATADRewardManager implements IAdVideoService {

    private static final ATADRewardManager INSTANCE = new ATADRewardManager("ATREWARD", ATAdID.getRewardAdId());

    private final String eventName;
    private final String placementId;
    private ATRewardVideoAd rewardVideoAd;

    protected ATADRewardManager(String eventName, String placementId) {
        this.eventName = eventName;
        this.placementId = placementId;
    }

    public static ATADRewardManager getInstance() {
        return INSTANCE;
    }

    /**
     * Loads again on every call, even when an ad is ready, so two adPreLoad passes give
     * ATREWARD_LOAD_OVER twice.
     */
    public void loadRewardAd(Activity activity, ATRewardVideoListener listener) {
        if (rewardVideoAd == null) {
            rewardVideoAd = new ATRewardVideoAd(activity, placementId);
        }
        // Setting the listener before load() is needed because the result is delivered to
        // whichever listener was set last.
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                UnityNative.OnEvent(eventName + "_LOAD_OVER");
                if (listener != null) {
                    listener.onRewardedVideoAdLoaded();
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                UnityNative.OnEvent(eventName + "_LOAD_FAIL");
                if (listener != null) {
                    listener.onRewardedVideoAdFailed(adError);
                }
            }
        });
        rewardVideoAd.load();
    }
}
