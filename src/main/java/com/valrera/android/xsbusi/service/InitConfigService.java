/*
 * Parses the init JSON into fields that the shared instance hands to mediation setup. Every lookup
 * that can throw runs before the first field is written, so a parse is all or nothing. getUGData
 * links the csj_ug block to TrackingIOHelper's attribution channel.
 */
package com.valrera.android.xsbusi.service;

import com.valrera.android.sdk.manager.TrackingIOHelper;
import com.valrera.android.xsbusi.module.CSJUGConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The init config (README names its keys); text that does not parse changes nothing.
 */
public class InitConfigService {

    /**
     * Written last and volatile, so a thread that reads true also sees the other fields from that
     * parse.
     */
    private volatile boolean configReady;
    private int mediation;
    private boolean gmFirst;
    private boolean interAd;
    private CSJUGConfig csjUG;
    private String ugData;

    /**
     * Example: {"mediation": 0, "csj_ug": {"value": 7}} fails on the missing ch, and
     * "{\"mediation\": " fails to parse; in both cases every field keeps its previous value.
     */
    public void setConfig(String json) {
        try {
            JSONObject config = new JSONObject(json);
            JSONObject ug = config.optJSONObject("csj_ug");
            CSJUGConfig ugConfig = null;
            if (ug != null) {
                ugConfig = new CSJUGConfig();
                ugConfig.value = ug.getInt("value");
                ugConfig.ch = ug.getString("ch");
            }
            mediation = config.getInt("mediation");
            gmFirst = config.optBoolean("gm_first");
            interAd = config.optBoolean("inter_ad");
            csjUG = ugConfig;
            // The block is serialized again as compact text, e.g. {"value":7,"ch":"store"}, which
            // is the form SdkTest expects to see printed.
            ugData = ug == null ? null : ug.toString();
            configReady = true;
        } catch (JSONException | NullPointerException ignored) {
        }
    }

    public boolean isConfigReady() {
        return configReady;
    }

    public int getMediation() {
        return mediation;
    }

    public boolean isGMFirst() {
        return gmFirst;
    }

    public boolean hasInterAd() {
        return interAd;
    }

    public boolean hasCSJUG() {
        return csjUG != null;
    }

    /**
     * Returns the block only when the attribution channel equals csj_ug.ch. With ch store and the
     * channel set to other, or not set, the result is null.
     */
    public String getUGData() {
        return hasCSJUG() && csjUG.ch.equals(TrackingIOHelper.getAttrChannel()) ? ugData : null;
    }
}
