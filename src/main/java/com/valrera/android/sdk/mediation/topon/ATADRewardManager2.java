/*
 * Second reward placement: loads like ATADRewardManager, under the event prefix ATREWARD2 and the
 * reward2 placement.
 */
package com.valrera.android.sdk.mediation.topon;

public class ATADRewardManager2 extends ATADRewardManager {

    private static final ATADRewardManager2 INSTANCE = new ATADRewardManager2();

    private ATADRewardManager2() {
        super("ATREWARD2", ATAdID.getReward2AdId());
    }

    public static ATADRewardManager2 getInstance() {
        return INSTANCE;
    }
}
