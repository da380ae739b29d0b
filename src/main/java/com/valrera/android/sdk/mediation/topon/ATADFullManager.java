/*
 * Loads a TopOn interstitial for one placement and reports each result to Unity as eventName plus
 * _LOAD_OVER or _LOAD_FAIL, then forwards it to an optional caller listener. The ATInterstitial is
 * built once, on the first call and with that call's activity, and is reused afterwards.
 */
package com.valrera.android.sdk.mediation.topon;

import android.app.Activity;

import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.valrera.android.sdk.mediation.IAdVideoService;
import com.valrera.android.sdk.utils.UnityNative;

public class ATADFullManager implements IAdVideoService {

    private static final ATADFullManager INSTANCE = new ATADFullManager("ATFULL", ATAdID.getFullAdId());

    private final String eventName;
    private final String placementId;
    private ATInterstitial interstitial;

    protected ATADFullManager(String eventName, String placementId) {
        this.eventName = eventName;
        this.placementId = placementId;
    }

    public static ATADFullManager getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the CSJ managers this never skips: every call loads again. So SdkTest sees
     * ATFULL_LOAD_OVER once for each adPreLoad pass.
     */
    public void loadRewardAd(Activity activity, ATInterstitialListener listener) {
        if (interstitial == null) {
            interstitial = new ATInterstitial(activity, placementId);
        }
        // The listener is replaced on every call before load(), so a result goes to the listener
        // set most recently, even if an earlier call started that load.
        interstitial.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                UnityNative.OnEvent(eventName + "_LOAD_OVER");
                if (listener != null) {
                    listener.onInterstitialAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                UnityNative.OnEvent(eventName + "_LOAD_FAIL");
                if (listener != null) {
                    listener.onInterstitialAdLoadFail(adError);
                }
            }
        });
        interstitial.load();
    }
}
