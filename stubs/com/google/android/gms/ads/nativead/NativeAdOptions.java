// Stand-in for the Google Mobile Ads SDK, which is not rebuilt.
package com.google.android.gms.ads.nativead;

public class NativeAdOptions {

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
