/* Stand-in for the CSJ ad SDK's init config. */
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public class TTAdConfig {

    String appName;
    String appId;
    String data;

    public static class Builder {

        private final TTAdConfig config = new TTAdConfig();

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        /**
         * useMediation and setMediationConfig are ignored here; CSJ's builder records them.
         */
        public Builder useMediation(boolean useMediation) {
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public Builder setMediationConfig(MediationConfig mediationConfig) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
