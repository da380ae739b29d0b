/*
 * Keeps one attribution channel in a volatile field shared across threads; needCheckAttrChannel is
 * true only while the init config has a csj_ug block and no channel has been set yet.
 */
package com.valrera.android.sdk.manager;

import com.valrera.android.xsbusi.ServiceManager;
import com.valrera.android.xsbusi.service.InitConfigService;

public class TrackingIOHelper {

    private static volatile String attrChannel;

    public static boolean needCheckAttrChannel() {
        return ServiceManager.getService(InitConfigService.class).hasCSJUG() && attrChannel == null;
    }

    public static void setAttrChannel(String channel) {
        attrChannel = channel;
    }

    public static String getAttrChannel() {
        return attrChannel;
    }
}
