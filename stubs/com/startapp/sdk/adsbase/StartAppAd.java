// Stand-in for the StartApp (Start.io) SDK, which is not rebuilt: a load completes with a blank interstitial, and a show reports
// the ad displayed and then hidden at once.
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void loadAd(AdPreferences preferences, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onReceiveAd(this));
    }

    public boolean showAd(AdDisplayListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.adDisplayed(this);
            listener.adHidden(this);
        });
        return true;
    }
}
