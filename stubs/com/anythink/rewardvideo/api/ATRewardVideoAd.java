/* Stand-in for the TopOn ad SDK's reward video. */
package com.anythink.rewardvideo.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ATRewardVideoAd {

    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        // Always reports loaded after 200 ms; TopOn fetches over network.
        new Handler(Looper.getMainLooper()).postDelayed(listener::onRewardedVideoAdLoaded, 200);
    }
}
