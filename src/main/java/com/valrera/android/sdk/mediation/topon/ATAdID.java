/*
 * Holds the ATSDK app ID and secret that MediationManger passes to ATSDK.init, and the splash
 * placement ID used for ATSplashAd. Placement IDs for reward, second reward, full-screen and
 * interstitial ads are exposed through getters. The class also declares ad-type name strings and
 * two public static maps.
 */
package com.valrera.android.sdk.mediation.topon;

import java.util.HashMap;

public class ATAdID {

    public static final String APPID = "YOUR_TOPON_APP_ID";
    public static final String APP_SECRET = "YOUR_TOPON_APP_KEY";


    /**
     * Ad-type names, kept separate from the placement IDs below.
     */
    public static final String REWARD_VIDEO = "reward_video";
    public static final String INTERSTITIAL = "interstitial";
    public static final String BANNER_AD = "banner";
    public static final String NATIVE_AD = "native";
    public static final String FULL_VIDEO = "full_video";


    public static final String SPLASH_PLACEMENTID = "b1fgg88f90q70u";

    private final static String BANNER_PLACEMENTID = "b6221b271eda6d";
    private final static String INTERSTITIAL_PLACEMENTID = "b1fgg88f90ppl6";
    private final static String NATIVE_PLACEMENTID = "b6221b270ef682";
    private final static String REWARD_PLACEMENTID = "b1fgg88f90qba0";
    private final static String FULL_PLACEMENTID = "b1fgg88f90pbjs";
    private final static String REWARD_PLACEMENTID2 = "b1fgg88f90qkrf";

    /**
     * Public static mutable maps that start empty. Any caller can change them, and HashMap itself
     * does no locking for concurrent writers.
     */
    public static HashMap<String, String> hashMapFull = new HashMap<>();
    public static HashMap<String, String> hashMapReward = new HashMap<>();

    public static String getRewardAdId(){
        return REWARD_PLACEMENTID;
    }

    public static String getReward2AdId(){
        return REWARD_PLACEMENTID2;
    }

    public static String getFullAdId(){
        return FULL_PLACEMENTID;
    }

    public static String getInterAdId(){
        return INTERSTITIAL_PLACEMENTID;
    }

    public static void init(){
    }
}
