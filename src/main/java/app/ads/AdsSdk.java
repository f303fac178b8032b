/*
 * Front door for the app's ad features: a static setup step starts the network SDKs, and a lazily
 * created singleton hands each request to a manager by ad type. Interstitial and native calls go
 * to one InterstitialAdManager and one NativeAdManager, both bound to the shared AdConfigManager,
 * while app-open calls go to the AppOpenAdsManager singleton. initialize must run before any
 * app-open method, because AppOpenAdsManager.getInstance throws until its init has run. Most
 * instance methods return this so calls can be chained.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.FacebookAdapterConfiguration;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.elroren.common.ads.interf.nativetemplates.TemplateView;
import com.elroren.common.data.AdConfigManager;

import ads.applovin.AppLovinInitializer;

import app.AdCallback;
import app.AdSettings;
import app.common.core.AppSettings;

import java.util.HashMap;
import java.util.Map;

public class AdsSdk {
    private static AdsSdk instance;

    private final InterstitialAdManager interstitialManager;

    private final NativeAdManager nativeManager;

    /**
     * Both initializer objects are dropped at once; building them only makes
     * AdConfigManager.getInstance run with this context before the managers ask for it.
     */
    private AdsSdk(Context context) {
        new CacheInitializer(context);
        new DataInitializer(context);

        interstitialManager = new InterstitialAdManager(context);
        nativeManager = new NativeAdManager(context);
    }

    /**
     * The context is used only by the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static AdsSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AdsSdk(context);
        }
        return instance;
    }

    /**
     * Each third-party SDK starts only when its settings are present: AppLovin when enabled, MoPub
     * when a MoPub id is set, StartApp when a StartApp id is set. The Google Mobile Ads SDK is
     * started unconditionally.
     */
    public static void initialize(Application application, AdSettings adSettings) {
        AppSettings.AppConfig.testMode = adSettings.debug;
        if (adSettings.isAppLovinEnabled()) {
            AppLovinInitializer.initialize(application, adSettings);
        }

        // Initialization completes asynchronously and the callback only logs, so nothing here
        // waits for it.
        MobileAds.initialize(application, initializationStatus -> {
            Log.d("THCommonSDK", "initialize: successful ");
        });

        RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
        builder.setTestDeviceIds(adSettings.getTestDeviceIds());
        RequestConfiguration configuration = builder.build();

        // Creates the app-open singleton that fetchOpenAds, enableOpenAds and disableOpenAds
        // depend on.
        AppOpenAdsManager.init(application);

        MobileAds.setRequestConfiguration(configuration);

        // The MoPub log level follows adSettings.debug: DEBUG when it is set, INFO otherwise.
        if (adSettings.getMopubId() != null && !adSettings.getMopubId().isEmpty()) {
            SdkConfiguration.Builder config = new SdkConfiguration.Builder(adSettings.mopubAdUnitId);
            if (adSettings.debug) {
                config.withLogLevel(MoPubLog.LogLevel.DEBUG);
            } else {
                config.withLogLevel(MoPubLog.LogLevel.INFO);
            }
            // Passes "native_banner" set to "true" to the Facebook adapter as its mediated network
            // configuration.
            Map<String, String> mediatedNetworkConfiguration = new HashMap<>();
            mediatedNetworkConfiguration.put("native_banner", "true");
            config.withMediatedNetworkConfiguration(FacebookAdapterConfiguration.class.getName(), mediatedNetworkConfiguration);
            MoPub.initializeSdk(application, config.build(), null);
        }

        if (adSettings.getStartAppId() != null && !adSettings.getStartAppId().isEmpty()) {

            // Records a consent value of true, stamped with the current time, before StartApp is
            // initialized.
            StartAppSDK.setUserConsent(application,
                    "pas",
                    System.currentTimeMillis(),
                    true);

            StartAppSDK.setTestAdsEnabled(adSettings.debug);
            StartAppSDK.init(application, adSettings.startAppKey, adSettings.startAppName);
            if (adSettings.splashEnabled == false) {
                StartAppAd.disableSplash();
            }

            // Whenever StartApp is set up its automatic interstitials are turned off, while its
            // splash is turned off only when splashEnabled is false.
            StartAppAd.disableAutoInterstitial();
        }
    }

    /**
     * onComplete runs on both onLoaded and onFailed; fetchAd itself reports a missing or
     * unsupported open-ad unit through onFailed, so the caller is released in those cases too.
     */
    public AdsSdk fetchOpenAds(String adUnitId, Runnable onComplete) {
        AppOpenAdsManager.getInstance().fetchAd(adUnitId, new AdCallback<AppOpenAd>() {
            @Override
            public void onLoaded(AppOpenAd ad) {
                if (onComplete != null) {
                    onComplete.run();
                }
                Log.d("THCommonSDK", "fetchOpenAds: successful ");
            }

            @Override
            public void onFailed(Exception e) {
                if (onComplete != null) {
                    onComplete.run();
                }
                Log.d("THCommonSDK", "fetchOpenAds: onFailure " + e.getMessage());
            }
        });
        return this;
    }

    public boolean isInterstitialShowing() {
        return interstitialManager.isShowing();
    }

    public AdsSdk showNativeAd(Activity activity, TemplateView nativeAdView, String adUnitId) {
        nativeManager.showNativeAd(activity, nativeAdView, adUnitId);
        return this;
    }

    public AdsSdk preloadInterstitial(Activity activity, String adUnitId) {
        interstitialManager.preloadInterstitial(activity, adUnitId);
        return this;
    }

    public AdsSdk preloadInterstitial(Activity activity, String adUnitId, Runnable onComplete) {
        interstitialManager.preloadInterstitial(activity, adUnitId, onComplete);
        return this;
    }

    /**
     * The cast picks the Runnable overload; a bare null would fit both preloadNative overloads.
     */
    public AdsSdk preloadNative(Activity activity, String adUnitId) {
        nativeManager.preloadNative(activity, adUnitId, (Runnable) null);
        return this;
    }

    public AdsSdk preloadNative(Activity activity, String adUnitId, Runnable onComplete) {
        nativeManager.preloadNative(activity, adUnitId, onComplete);
        return this;
    }

    public AdsSdk enableOpenAds() {
        AppOpenAdsManager.getInstance().enableOpenAds();
        return this;
    }

    /**
     * The managers read getAdManagement when they handle a request rather than keeping a copy, so
     * requests made after the reload use whatever configuration it produces.
     */
    public AdsSdk refreshAdData(Activity activity) {
        AdConfigManager.getInstance(activity).reloadAdManagement();
        return this;
    }

    /**
     * Both show methods ask for a reload after a successful show; onComplete must be non-null
     * because the manager runs it directly.
     */
    public AdsSdk showInterstitial(Activity activity, String adUnitId, Runnable onComplete) {
        interstitialManager.showInterstitial(activity, adUnitId, onComplete);
        return this;
    }

    public AdsSdk showInterstitialAd(Activity activity, String adUnitId, Runnable onComplete) {
        interstitialManager.showInterstitialAd(activity, adUnitId, true, onComplete);
        return this;
    }

    /**
     * Renders the ad preloaded for adUnitId, if any, and then starts another preload for that key.
     */
    public AdsSdk showCachedNative(Activity activity, String adUnitId, TemplateView nativeAdView) {
        nativeManager.showCachedNative(activity, adUnitId, nativeAdView);
        return this;
    }

    public AdsSdk disableOpenAds() {
        AppOpenAdsManager.getInstance().disableOpenAds();
        return this;
    }
}
