/*
 * Keeps one app open ad for the process and shows it when the app comes to the foreground. init
 * creates the singleton, which tracks the current activity through activity lifecycle callbacks;
 * registerLifecycle then makes the process ON_START event call showIfReady. loadAdFor resolves a
 * unit id from the remote ad configuration and loads an ad. That id is remembered, so a fresh ad
 * is loaded after a dismissal, after a failed show, or when an ad cannot be shown. An ad counts as
 * available only within four hours of loading and while AdsSdk reports no interstitial on screen.
 */
package com.elroren.common.ads.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.elroren.common.data.AdConfigManager;
import com.elroren.common.data.AdManagement;
import com.elroren.common.data.AdUnitCollection;
import com.elroren.common.data.AdUnitItem;

import app.AdCallback;
import app.common.core.AppSettings;
import app.ads.AdNetwork;
import app.ads.AdsSdk;

import java.util.Date;
import java.util.Map;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Set only by init; getInstance throws until init has run.
     */
    private static AppOpenManager instance;
    /**
     * Static, so it is shared across instances. It is set when the ad appears and cleared on
     * dismissal, and it blocks further shows in between.
     */
    private static boolean isShowing = false;

    private final Application application;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Updated on start, resume and save-instance-state, and cleared on destroy. showAd presents on
     * whatever activity it holds when the delayed post runs.
     */
    private Activity currentActivity;
    /**
     * Epoch milliseconds of the last successful load; 0 until the first one.
     */
    private long loadTime = 0;
    /**
     * Remembered so reloadAd can reuse it; cleared when a load fails, so showIfReady stops
     * reloading until loadAdFor is called again.
     */
    private String adUnitId;

    protected AppOpenManager(Application application) {
        this.application = application;
        // Registered in the constructor so activity tracking starts as soon as init runs.
        application.registerActivityLifecycleCallbacks(this);
    }

    private void reloadAd() {
        // Reloads without a callback, so the result is seen only through appOpenAd and loadTime.
        loadAd(adUnitId, null);
    }

    private void loadAd(String unitId, AdCallback<AppOpenAd> callback) {
        if (unitId == null) {
            if (callback != null) {
                callback.onFailed(new NullPointerException("Unit id is null or empty"));
            }
            return;
        }

        Log.d("Admob", "fetchAd ");
        // Stored before the availability check, so the id is remembered even when an existing ad
        // is reused.
        adUnitId = unitId;
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            if (callback != null) {
                callback.onLoaded(appOpenAd);
            }
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // The callback runs before appOpenAd is assigned, so isAdAvailable still returns
                // false inside onLoaded.
                if (callback != null) {
                    callback.onLoaded(ad);
                }
                appOpenAd = ad;
                // The four-hour freshness window in isAdAvailable is measured from this moment.
                loadTime = (new Date()).getTime();
                Log.d("Admob", "onAdLoaded ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Admob", "Load ad error " + loadAdError.getMessage());
                // Clearing the id stops showIfReady from starting another load after a failure.
                adUnitId = null;
                if (callback != null) {
                    callback.onFailed(new NullPointerException("Load ad error " + loadAdError.getMessage()));
                }
            }
        };
        AdRequest request = createAdRequest();
        AppOpenAd.load(application, unitId, request, 1, loadCallback);
    }

    protected AdNetwork network() {
        return AdNetwork.ADMOB;
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Returns null when management is disabled, the format is absent, or no enabled item of
     * network() exists. The first such item wins, and test mode substitutes the sample id.
     */
    private String resolveAdUnitId(String format) {
        // Each step below returns null on a missing or disabled level, and loadAdFor turns that
        // null into an onFailed callback.
        AdConfigManager manager = AdConfigManager.getInstance(application);
        AdManagement management = manager.getAdManagement();
        if (management == null || !management.isEnable()) {
            return null;
        }
        Map<String, AdUnitCollection> units = management.getAdUnitResponse();
        if (units == null || !units.containsKey(format)) {
            return null;
        }
        AdUnitCollection unitCollection = units.get(format);
        if (unitCollection == null || unitCollection.getUnits() == null) {
            return null;
        }
        for (AdUnitItem item : unitCollection.getUnits()) {
            // Items are matched on network().getKey(), so a subclass that overrides network()
            // selects another network's entries. getAdNetwork must be non-null, or equals throws.
            if (item.getAdNetwork().equals(network().getKey()) && item.isEnable()) {
                if (AppSettings.AppConfig.isTestMode()) {
                    return DefaultAdUnitProvider.getInstance().getAppOpenUnitId(format);
                }
                return item.getAdUnit();
            }
        }
        return null;
    }

    public static AppOpenManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("AppOpenManager was not be initial");
        }
        return instance;
    }

    public static void init(Application application) {
        // Each call creates a new instance, and that instance registers its own activity callbacks
        // on the application.
        instance = new AppOpenManager(application);
    }

    private void showAd() {
        appOpenAd.show(currentActivity);
    }

    private boolean isLoadedWithin(long numHours) {
        // With numHours 4 the limit is 4 × 3,600,000 = 14,400,000 ms. An ad loaded 5 hours ago
        // gives 18,000,000 ms and counts as stale.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        return (dateDifference < (DateUtils.HOUR_IN_MILLIS * numHours));
    }

    public void loadAdFor(String format, AdCallback<AppOpenAd> callback) {
        // Resolution goes through resolveAdUnitId, so management, format and network settings all
        // have to line up before any load starts.
        String unitId = resolveAdUnitId(format);
        if (unitId == null) {
            if (callback != null) {
                callback.onFailed(new NullPointerException("Ad open does not config"));
            }
            return;
        }
        loadAd(unitId, callback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Runs on each process ON_START once registerLifecycle has added this observer.
        showIfReady();
        Log.d("Admob", "onStart");
    }
     
    public boolean isAdAvailable() {
        boolean interstitialShowing;
        try {
            // Any exception from AdsSdk, for example while currentActivity is null, is treated as
            // no interstitial showing.
            interstitialShowing = AdsSdk.getInstance(currentActivity).isInterstitialShowing();
        } catch (Exception e) {
            e.printStackTrace();
            interstitialShowing = false;
        }
        // All three must hold: an ad is held, it loaded under 4 hours ago, and no interstitial is
        // on screen.
        return appOpenAd != null && isLoadedWithin(4) && !interstitialShowing;
    }

    public void registerLifecycle() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void showIfReady() {
        // If the application is already displaying an app open ad, do not show.
        // If an app open ad is already available, show it.
        if (!isShowing && isAdAvailable()) {
            Log.d("Admob", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Set the reference to null so isAdAvailable() returns false.
                    Log.d("Admob", "onAdDismissedFullScreenContent ");
                    appOpenAd = null;
                    // Clearing isShowing before reloadAd lets the next foreground event show the
                    // freshly loaded ad.
                    isShowing = false;
                    reloadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // A failed show drops the ad and loads a fresh one; isShowing stays unchanged.
                    Log.d("Admob", "onAdFailedToShowFullScreenContent " + adError.getMessage());
                    appOpenAd = null;
                    reloadAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // From here until dismissal, showIfReady skips showing and only calls
                    // reloadAd, which returns early because the held ad is still available.
                    isShowing = true;
                    Log.d("Admob", "onAdShowedFullScreenContent ");
                }
            };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // The callback is attached before the show, and the show itself is posted to the main
            // thread 300 ms later instead of running at once.
            new Handler(Looper.getMainLooper()).postDelayed(this::showAd, 300);
        } else {
            Log.d("Admob", "Can not show ad.");
            // With a known id a fresh load starts. loadAd returns early if an unused ad is still
            // available, for example one held while an interstitial is on screen.
            if (adUnitId != null) {
                reloadAd();
            }
        }
    }

    public void unregisterLifecycle() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }
}
