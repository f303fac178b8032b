// Stand-in for the StartApp (Start.io) SDK, which is not rebuilt: a load completes with as many blank native ads as asked for.
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            nativeAds.clear();
            for (int i = 0; i < preferences.adsNumber; i++) nativeAds.add(new NativeAdDetails());
            listener.onReceiveAd(this);
        });
    }
}
