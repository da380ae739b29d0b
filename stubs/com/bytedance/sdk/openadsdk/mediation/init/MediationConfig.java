/* Stand-in for the CSJ ad SDK's mediation init options. */
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfig {

    /**
     * Setters discard the values the SDK's builder would apply.
     */
    public static class Builder {

        public Builder setPublisherDid(String publisherDid) {
            return this;
        }

        public Builder setHttps(boolean https) {
            return this;
        }

        public Builder setWxAppId(String wxAppId) {
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}
