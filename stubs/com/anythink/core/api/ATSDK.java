/* Stand-in for the TopOn ad SDK's entry point. */
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public class ATSDK {

    private static volatile boolean inited;

    public static void setWXAppId(String wxAppId) {
    }

    /**
     * Sets a flag and prints only; TopOn's init starts its SDK.
     */
    public static void init(Context context, String appId, String appKey) {
        inited = true;
        System.out.println("ATSDK init " + appId + " " + appKey);
    }

    public static void initCustomMap(Map<String, ?> customMap) {
    }

    public static boolean isInited() {
        return inited;
    }
}
