/*
 * Builds an AdRequest that carries extra settings for two mediation adapters: the Facebook adapter
 * is asked for native banners, and the MoPub adapter gets a privacy icon size of 15. Callers
 * create an instance and call build() on it.
 */
package com.elroren.common.ads.admob;

import android.os.Bundle;

import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdRequest;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;

public class AdmobAdRequestBuilder extends AdRequest.Builder {
    public AdmobAdRequestBuilder() {
        FacebookExtras facebookExtras = new FacebookExtras();
        facebookExtras.setNativeBanner(true);
        Bundle facebookBundle = facebookExtras.build();

        Bundle moPubBundle = new MoPubAdapter.BundleBuilder()
                .setPrivacyIconSize(15)
                .build();

        addNetworkExtrasBundle(FacebookAdapter.class, facebookBundle);
        addNetworkExtrasBundle(MoPubAdapter.class, moPubBundle);
    }
}
