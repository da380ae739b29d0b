/*
 * Registers a custom adapter class name with TopOn, paired with the CSJ key GMAdID.ADKEY; Map.of
 * throws NullPointerException if either value is null.
 */
package com.valrera.android.sdk.mediation.topon;

import com.anythink.core.api.ATSDK;
import com.valrera.android.sdk.mediation.msdk.GMAdID;

import java.util.Map;

public class ATCustomAdapterUtil {

    public static void setCustomConfig(String adapterClassName) {
        ATSDK.initCustomMap(Map.of("adapter_class", adapterClassName, "app_id", GMAdID.ADKEY));
    }
}
