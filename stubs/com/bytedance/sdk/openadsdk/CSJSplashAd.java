/* Stand-in for the CSJ ad SDK's splash: a solid view that closes itself. */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd {

    private SplashAdListener listener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Adds a plain view that closes itself after 3000 ms; CSJ renders a real ad.
     */
    public void showSplashView(ViewGroup container) {
        Handler main = new Handler(Looper.getMainLooper());
        View adView = new View(container.getContext());
        adView.setBackgroundColor(0xFF0078D7);
        adView.setOnClickListener(v -> listener.onSplashAdClick(this));
        container.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        main.post(() -> listener.onSplashAdShow(this));
        main.postDelayed(() -> {
            container.removeView(adView);
            listener.onSplashAdClose(this, 1);
        }, 3000);
    }
}
