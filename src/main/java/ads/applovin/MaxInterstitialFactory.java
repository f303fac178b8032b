/*
 * Wraps one AppLovin MAX interstitial behind AdProvider. load stores the load listener, builds a
 * fresh MaxInterstitialAd with this object as its listener, and starts loading. The SDK callbacks
 * then go to whichever load or show listener was stored last. show stores its listener and either
 * displays the ad or, when nothing is ready, reports a dismissal at once.
 */
package ads.applovin;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import ads.api.AdProvider;
import ads.api.LoadListener;
import ads.api.ShowListener;

/**
 * An AppLovin MAX interstitial. It is its own SDK listener and forwards events to the listeners
 * of the latest load and show calls.
 */
public class MaxInterstitialFactory implements AdProvider, MaxAdListener {
    private final String adUnitId;
    private MaxInterstitialAd interstitialAd;
    private LoadListener loadListener;
    private ShowListener showListener;

    public MaxInterstitialFactory(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxInterstitialFactory create(String adUnitId) {
        return new MaxInterstitialFactory(adUnitId);
    }

    @Override
    public AdProvider load(Activity activity, LoadListener listener) {
        loadListener = listener;
        // A new SDK object is made for each load, so a second load drops the first ad and show
        // only sees the latest one.
        interstitialAd = new MaxInterstitialAd(adUnitId, activity);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
        return this;
    }

    @Override
    public void show(Activity activity, ShowListener listener) {
        showListener = listener;
        // This covers show before any load and show while the ad is still loading. The caller gets
        // onDismissed, as if the ad had closed, and no SDK call is made.
        if (interstitialAd == null || !interstitialAd.isReady()) {
            if (listener != null) listener.onDismissed();
            return;
        }
        interstitialAd.showAd();
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        if (loadListener != null) loadListener.onLoaded(this);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        if (loadListener != null) loadListener.onFailed(error.getMessage());
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        if (showListener != null) showListener.onShown();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        if (showListener != null) showListener.onDismissed();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        if (showListener != null) showListener.onFailed(error.getMessage());
    }

    @Override
    public void onAdClicked(MaxAd ad) {
    }
}
