// Stand-in for the MoPub SDK, which is not rebuilt.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.Map;

public class SdkConfiguration {

    public static class Builder {
        public Builder(String adUnitId) {
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            return this;
        }

        public Builder withMediatedNetworkConfiguration(String adapterConfigurationClass, Map<String, String> configuration) {
            return this;
        }

        /**
         * Every builder setting is dropped here; MoPub keeps them for initialisation.
         */
        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
