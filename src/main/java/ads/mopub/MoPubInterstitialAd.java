/*
 * Adapts a MoPub interstitial to AdProvider, acting as its own SDK listener. load stores the
 * LoadListener and starts a new MoPubInterstitial; the SDK callbacks then forward to whichever
 * listeners are stored, with failure and dismissal posted to the main thread 150 ms later. show
 * stores the ShowListener and displays the ad only when one has loaded and is ready. In test mode
 * create swaps the id through the shared key resolver.
 */
package ads.mopub;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import app.common.core.AppSettings;
import app.ads.Resolver;
import ads.api.AdProvider;
import ads.api.LoadListener;
import ads.api.ShowListener;

public class MoPubInterstitialAd implements AdProvider, MoPubInterstitial.InterstitialAdListener {

    /**
     * Shared resolver, used only by create in test mode.
     */
    public static final Resolver keys = MoPubKeyProvider.getInstance();
    private final String adUnitId;
    /**
     * Set by load and again by onInterstitialLoaded; show and isReady depend on it being non-null.
     */
    private MoPubInterstitial interstitial;
    /**
     * The last listener passed to show; callbacks read this field when they fire, so a later show
     * call redirects them.
     */
    private ShowListener showListener;
    /**
     * The last listener passed to load; read again when the delayed failure task runs.
     */
    private LoadListener loadListener;

    public MoPubInterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MoPubInterstitialAd create(String adUnitId) {
        if (AppSettings.AppConfig.isTestMode()) {
            // decode ignores its argument and returns a fixed id, so every test-mode instance uses
            // the same id whatever the caller passed.
            return new MoPubInterstitialAd(keys.decode(adUnitId));
        }
        return new MoPubInterstitialAd(adUnitId);
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
        interstitial = moPubInterstitial;
        if (loadListener != null)
            loadListener.onLoaded(this);
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode errorCode) {
        if (loadListener != null) {
            // Failure is reported on the main looper 150 ms later instead of inside the SDK
            // callback.
            new Handler(Looper.getMainLooper()).postDelayed(() -> notifyFailed(errorCode), 150);
        }
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {
        if (showListener != null)
            showListener.onShown();
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {
        if (showListener != null) {
            // Dismissal is likewise reported on the main looper after 150 ms, not inside the SDK
            // callback.
            new Handler(Looper.getMainLooper()).postDelayed(this::notifyDismissed, 150);
        }
    }

    private void notifyFailed(MoPubErrorCode errorCode) {
        // The error message passed on is the enum constant's name.
        loadListener.onFailed(errorCode.name());
    }

    private void notifyDismissed() {
        showListener.onDismissed();
    }


    @Override
    public AdProvider load(Activity activity, LoadListener listener) {
        // Stored before loading so callbacks from this request reach it; it is stored even when
        // the id is null.
        loadListener = listener;
        // With a null id nothing is loaded, and the listener is told at once.
        if (adUnitId != null) {
            // A reload releases the earlier interstitial first.
            if (interstitial != null)
                interstitial.destroy();
            interstitial = new MoPubInterstitial(activity, adUnitId);
            interstitial.setInterstitialAdListener(this);
            interstitial.load();
        } else if (listener != null) {
            listener.onFailed("Ad unit id is null");
        }
        return this;
    }

    @Override
    public void show(Activity activity, ShowListener listener) {
        showListener = listener;
        // Example: calling show before load, or before the SDK reports the ad ready, makes this
        // condition true, so the listener gets onDismissed at once and nothing is displayed;
        // onFailed is never called from show.
        if (adUnitId == null || interstitial == null || !isReady()) {
            if (listener != null) {
                listener.onDismissed();
            }
            return;
        }
        interstitial.show();
    }

    /**
     * True only after load has created an interstitial and the SDK reports it ready.
     */
    public boolean isReady() {
        return interstitial != null && interstitial.isReady();
    }
}
