/* Stand-in for the TopOn ad SDK's interstitial. */
package com.anythink.interstitial.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ATInterstitial {

    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports loaded after 200 ms; TopOn fetches over network.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).postDelayed(listener::onInterstitialAdLoaded, 200);
    }
}
