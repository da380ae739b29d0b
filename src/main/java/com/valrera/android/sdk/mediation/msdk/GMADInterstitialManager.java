/*
 * Same loading as GMADFullManager, under the event prefix GMINTER and the interstitial unit id;
 * its singleton caches a separate ad.
 */
package com.valrera.android.sdk.mediation.msdk;

import com.valrera.android.sdk.mediation.IAdInterService;

public class GMADInterstitialManager extends GMADFullManager implements IAdInterService {

    private static final GMADInterstitialManager INSTANCE = new GMADInterstitialManager();

    private GMADInterstitialManager() {
        super("GMINTER", GMAdID.getInterAdId());
    }

    public static GMADInterstitialManager getInstance() {
        return INSTANCE;
    }
}
