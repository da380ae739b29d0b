/* Stand-in for the CSJ ad SDK's entry point. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {

    static volatile TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Only keeps and prints the config here, where the SDK would initialise itself.
     */
    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        System.out.println("TTAdSdk init " + adConfig.appName + " " + adConfig.appId + " " + adConfig.data);
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null) {
                callback.fail(4000, "not initialised");
            } else {
                System.out.println("TTAdSdk started");
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
