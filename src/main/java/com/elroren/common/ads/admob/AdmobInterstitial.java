/*
 * Wraps one interstitial ad unit as an AdProvider. load requests an ad with the mediation-extras
 * request and reports the result through a LoadListener, and show displays the ad kept from the
 * last successful load. The LoadListener is stored in a field, so the asynchronous load callbacks
 * reach the listener from the latest load call, while each show call captures its own
 * ShowListener. Callers should call load and wait for onLoaded before calling show; otherwise show
 * reports onDismissed without displaying anything.
 */
package com.elroren.common.ads.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.common.core.AppSettings;
import app.ads.Resolver;
import lib.ads.core.util.AdLogger;
import ads.api.AdProvider;
import ads.api.LoadListener;
import ads.api.ShowListener;

public class AdmobInterstitial implements AdProvider {
    public static final Resolver idProvider = DefaultAdUnitProvider.getInstance();
    private final String adUnitId;
    private InterstitialAd interstitialAd;
    private LoadListener listener;

    public AdmobInterstitial(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * In test mode the given id is replaced by whatever idProvider.decode returns; otherwise it is
     * kept as passed. A null id gives an instance whose load fails at once.
     */
    public static AdmobInterstitial create(String adUnitId) {
        if(AppSettings.AppConfig.isTestMode()) {
            adUnitId = idProvider.decode(adUnitId);
        }
        return new AdmobInterstitial(adUnitId);
    }

    @Override
    public AdProvider load(Activity activity, LoadListener listener) {
        // Stored before the request because the load callbacks read this field, not the parameter,
        // so they notify the listener from the most recent load call.
        this.listener = listener;
        // With a null unit id nothing loads and the listener is told at once; this is still
        // returned.
        if (adUnitId != null) {
            AdLogger.log("Admob", "AdmobInterstitialAdvertisement load: " + adUnitId);
            AdRequest adRequest = new AdmobAdRequestBuilder().build();
            InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // A failed load drops any earlier ad, so a following show takes the
                    // onDismissed path.
                    interstitialAd = null;
                    if (AdmobInterstitial.this.listener != null) {
                        AdmobInterstitial.this.listener.onFailed(loadAdError.getMessage());
                    }
                    AdLogger.log("Admob", "AdmobInterstitialAdvertisement onAdFailedToLoad: " + loadAdError.getMessage());
                }

                @Override
                public void onAdLoaded(InterstitialAd ad) {
                    interstitialAd = ad;
                    if(AdmobInterstitial.this.listener != null) {
                        // The listener receives this wrapper, not the raw InterstitialAd, so it
                        // can call show through the AdProvider interface.
                        AdmobInterstitial.this.listener.onLoaded(AdmobInterstitial.this);
                    }
                    AdLogger.log("Admob", "AdmobInterstitialAdvertisement onAdLoaded: " + adUnitId);
                }
            });
        } else if (listener != null) {
            listener.onFailed("Ad unit id is null");
        }
        return this;
    }

    @Override
    public void show(Activity activity, ShowListener listener) {
        // Both checks are needed: an instance with a null id never loads, and interstitialAd stays
        // null until onAdLoaded and again after a failed load or a completed show.
        if (adUnitId != null && interstitialAd != null) {
            interstitialAd.show(activity);
            // Each event is forwarded to the listener passed to this show call, and only when that
            // listener is non-null.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    AdLogger.log("Admob", "AdmobInterstitialAdvertisement onAdDismissedFullScreenContent ");
                    if (listener != null) {
                        listener.onDismissed();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show reports onFailed but leaves interstitialAd set, so calling
                    // show again tries the same ad.
                    super.onAdFailedToShowFullScreenContent(adError);
                    if (listener != null) {
                        listener.onFailed(adError.getMessage());
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    AdLogger.log("Admob", "AdmobInterstitialAdvertisement onAdShowedFullScreenContent ");
                    if (listener != null) {
                        listener.onShown();
                    }
                    // Cleared once shown, so each loaded ad shows at most once and a later show
                    // takes the onDismissed path below.
                    interstitialAd = null;
                }
            });
            return;
        }
        // With no loaded ad the listener gets onDismissed at once, so callers continue as after a
        // dismissal.
        if (listener != null) {
            listener.onDismissed();
        }
    }
}
