// Stand-in for the Facebook mediation adapter of Google Mobile Ads, which is not rebuilt.
package com.google.ads.mediation.facebook;

import android.os.Bundle;

public class FacebookExtras {
    private boolean nativeBanner;

    public FacebookExtras setNativeBanner(boolean nativeBanner) {
        this.nativeBanner = nativeBanner;
        return this;
    }

    public Bundle build() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("native_banner", nativeBanner);
        return bundle;
    }
}
