// Stand-in for the MoPub mediation adapter of Google Mobile Ads, which is not rebuilt.
package com.mopub.mobileads.dfp.adapters;

import android.os.Bundle;

public class MoPubAdapter {

    public static class BundleBuilder {
        private int privacyIconSize;

        public BundleBuilder setPrivacyIconSize(int size) {
            privacyIconSize = size;
            return this;
        }

        public Bundle build() {
            Bundle bundle = new Bundle();
            bundle.putInt("privacy_icon_size_dp", privacyIconSize);
            return bundle;
        }
    }
}
