/* Stand-in for the CSJ ad SDK's loader. */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {

    private final Handler main = new Handler(Looper.getMainLooper());

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    /**
     * Answers every load after a fixed 200 ms with no network request, unlike the SDK; fill
     * depends only on init and, for splash, slot size.
     */
    private void answer(boolean filled, Runnable onFill, Runnable onNoFill) {
        main.postDelayed(filled && TTAdSdk.config != null ? onFill : onNoFill, 200);
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        answer(slot.width > 0 && slot.height > 0, () -> {
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(new CSJSplashAd());
        }, () -> listener.onSplashLoadFail(new CSJAdError()));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        answer(true, () -> listener.onRewardVideoAdLoad(new TTRewardVideoAd()), () -> listener.onError(4000, "not initialised"));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        answer(true, () -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()), () -> listener.onError(4000, "not initialised"));
    }
}
