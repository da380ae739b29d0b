/* Stand-in for the TopOn ad SDK's splash: a solid view that closes itself. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ATSplashAdListener listener;
    private Map<String, Object> localExtra;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /**
     * Here success needs only ATSDK init and positive key_width and key_height, decided after 200
     * ms, and a missing extra throws; TopOn fetches a real ad.
     */
    public void loadAd() {
        main.postDelayed(() -> {
            ready = ATSDK.isInited() && (Integer) localExtra.get("key_width") > 0 && (Integer) localExtra.get("key_height") > 0;
            if (ready) {
                listener.onAdLoaded(false);
            } else {
                listener.onNoAdError(new AdError());
            }
        }, 200);
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo adInfo = new ATAdInfo();
        View adView = new View(activity);
        adView.setBackgroundColor(0xFFFF8C00);
        adView.setOnClickListener(v -> listener.onAdClick(adInfo));
        container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ready = false;
        main.post(() -> listener.onAdShow(adInfo));
        main.postDelayed(() -> {
            container.removeView(adView);
            listener.onAdDismiss(adInfo, new ATSplashAdExtraInfo());
        }, 3000);
    }
}
