/*
 * Opens the preference store, then feeds the bundled init_config.json asset to the shared
 * InitConfigService. A missing or unreadable asset is ignored and leaves the config unset, so
 * isConfigReady stays false and hasInterAd reports false.
 */
package com.valrera.android.xsbusi;

import android.content.Context;

import com.valrera.android.xsbusi.database.DataCenter;
import com.valrera.android.xsbusi.service.InitConfigService;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class XSBusiSdk {

    public static void init(Context context) {
        DataCenter.init(context);
        try (InputStream in = context.getAssets().open("init_config.json")) {
            ServiceManager.getService(InitConfigService.class).setConfig(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    public static boolean hasInterAd() {
        return ServiceManager.getService(InitConfigService.class).hasInterAd();
    }
}
