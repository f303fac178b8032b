/*
 * Wraps a StartApp interstitial behind the AdProvider interface. load creates the ad and requests
 * it, and show later displays that same stored ad, so load has to run on an instance before show.
 * SDK callbacks become LoadListener and ShowListener calls, and each call is skipped when its
 * listener is null.
 */
package ads.startapp;

import android.app.Activity;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

import app.common.core.AppSettings;
import ads.api.AdProvider;
import ads.api.LoadListener;
import ads.api.ShowListener;

public class InterstitialAd implements AdProvider {

    private StartAppAd startAppAd;

    private InterstitialAd() {

    }

    /**
     * The constructor is private, so instances come only from this factory.
     */
    public static InterstitialAd create() {
        return new InterstitialAd();
    }

    @Override
    public AdProvider load(Activity activity, LoadListener listener) {
        // Each load replaces the stored ad, so show displays the most recently requested one.
        startAppAd = new StartAppAd(activity);
        // Test mode is read from app settings and applied only to this request's AdPreferences.
        startAppAd.loadAd(new AdPreferences().setTestMode(AppSettings.AppConfig.isTestMode()), new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                if (listener != null) {
                    listener.onLoaded(InterstitialAd.this);
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                if (listener != null) {
                    listener.onFailed(ad.getErrorMessage());
                }
            }
        });
        // Returns at once, before the SDK answers; the outcome reaches the caller only through the
        // listener.
        return this;
    }

    @Override
    public void show(Activity activity, ShowListener listener) {

        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(Ad ad) {
                if (listener != null) {
                    listener.onDismissed();
                }
            }

            @Override
            public void adDisplayed(Ad ad) {
                if (listener != null) {
                    listener.onShown();
                }
            }

            // Clicks are not forwarded to the listener.
            @Override
            public void adClicked(Ad ad) {

            }

            @Override
            public void adNotDisplayed(Ad ad) {
                if (listener != null) {
                    listener.onFailed(ad.getErrorMessage());
                }
            }
        });
    }
}
