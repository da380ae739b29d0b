/*
 * Same loading as ATADFullManager, under the event prefix ATINTER and the interstitial placement,
 * with its own ATInterstitial.
 */
package com.valrera.android.sdk.mediation.topon;

import com.valrera.android.sdk.mediation.IAdInterService;

public class ATADInterstitialManager extends ATADFullManager implements IAdInterService {

    private static final ATADInterstitialManager INSTANCE = new ATADInterstitialManager();

    private ATADInterstitialManager() {
        super("ATINTER", ATAdID.getInterAdId());
    }

    public static ATADInterstitialManager getInstance() {
        return INSTANCE;
    }
}
