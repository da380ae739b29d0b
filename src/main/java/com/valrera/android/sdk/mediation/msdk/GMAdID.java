/*
 * Holds the TTAdSdk app key, which MediationManger passes to TTAdSdk.init, and the splash
 * placement ID it loads directly. Reward, second reward, full-screen and interstitial placement
 * IDs are exposed through getters.
 */
package com.valrera.android.sdk.mediation.msdk;

public class GMAdID {

    public static final String ADKEY = "YOUR_CSJ_APP_ID";

    public final static String SPLASH = "102757139"; //开屏

    private final static String BANNER_PLACEMENTID = "";
    private final static String INTERSTITIAL_PLACEMENTID = "102757043";
    private final static String NATIVE_PLACEMENTID = "";
    private final static String REWARD_PLACEMENTID = "102756772";
    private final static String FULL_PLACEMENTID = "102756866";
    private final static String REWARD_PLACEMENTID2 = "102757138";


    public static final String KEY_CUSTOM_ADID_4GDT = "custom_adid_4gdt";
    public static final String GDTBIDDING_ADNETWORKNAME = "YLHBidding";

    /**
     * Each getter returns its private constant unchanged, so changing an ID only means editing the
     * constant.
     */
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
