/*
 * Second reward unit: loads like GMADRewardManager, under the event prefix GMREWARD2 and the
 * reward2 unit id, with its own cached ad.
 */
package com.valrera.android.sdk.mediation.msdk;

public class GMADRewardManager2 extends GMADRewardManager {

    private static final GMADRewardManager2 INSTANCE = new GMADRewardManager2();

    private GMADRewardManager2() {
        super("GMREWARD2", GMAdID.getReward2AdId());
    }

    public static GMADRewardManager2 getInstance() {
        return INSTANCE;
    }
}
