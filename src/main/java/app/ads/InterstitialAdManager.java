/*
 * Preloads and shows interstitial ads per configuration key, trying the enabled units of the key's
 * collection one after another until a network loads. A loaded ad is cached in loadedInterstitials
 * by key and consumed by showInterstitialAd, which also enforces a minimum interval between shows
 * and can start the next preload once an ad appears. Preloads are throttled per key by a request
 * counter driven by the collection's first and next values. interstitialShowing and lastShownTime
 * are shared across all keys.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.util.Log;

import com.elroren.common.ads.admob.AdmobInterstitial;
import com.elroren.common.ads.adx.AdxInterstitial;
import com.elroren.common.data.AdConfigManager;
import com.elroren.common.data.AdManagement;
import com.elroren.common.data.AdUnitCollection;
import com.elroren.common.data.AdUnitItem;

import ads.api.AdProvider;
import ads.api.LoadListener;
import ads.api.ShowListener;
import ads.applovin.MaxInterstitialFactory;
import ads.mopub.MoPubInterstitialAd;
import ads.startapp.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InterstitialAdManager {
    /**
     * Holds at most one ready ad per key; the entry is removed when its ad is shown, fails to
     * show, or is dismissed without being shown.
     */
    private final Map<String, AdProvider> loadedInterstitials = new HashMap<>();
    /**
     * Per-key request counts for shouldPreload; they are never cleared, only reset to the
     * collection's first value.
     */
    private final Map<String, Integer> adLoadCounts = new HashMap<>();
    private final AdConfigManager adDataManager;

    /**
     * Starting at zero lets the first show pass the interval check.
     */
    private long lastShownTime = 0;
    private boolean interstitialShowing = false;

    public InterstitialAdManager(Context context) {
        adDataManager = AdConfigManager.getInstance(context);
    }

    /**
     * Maps the unit's network key, matched ignoring case, to a provider; StartApp needs no unit
     * id, and an unknown network gives null.
     */
    private AdProvider createInterstitial(AdUnitItem adUnit) {
        if (adUnit == null) return null;
        AdNetwork network = AdNetwork.fromKey(adUnit.getAdNetwork());
        if (network == AdNetwork.ADMOB) {
            return AdmobInterstitial.create(adUnit.getAdUnit());
        } else if (network == AdNetwork.MOPUB) {
            return MoPubInterstitialAd.create(adUnit.getAdUnit());
        } else if (network == AdNetwork.MAX) {
            return MaxInterstitialFactory.create(adUnit.getAdUnit());
        } else if (network == AdNetwork.STARTIO) {
            return InterstitialAd.create();
        } else if (network == AdNetwork.AD_MANAGER) {
            return AdxInterstitial.create(adUnit.getAdUnit());
        }
        return null;
    }

    private AdUnitCollection findAdUnitCollection(AdManagement data, String key) {
        // data must be non-null; preloadInterstitial checks it before calling.
        if (!data.isEnable()) return null;
        if (key == null || key.isEmpty()) return null;
        Map<String, AdUnitCollection> adUnits = data.getAdUnitResponse();
        if (adUnits == null || adUnits.isEmpty() || !adUnits.containsKey(key)) {
            return null;
        }

        return adUnits.get(key);
    }

    /**
     * Returns the first enabled item in list order, or null for a null or empty list or when no
     * item is enabled.
     */
    private AdUnitItem firstEnabledItem(List<AdUnitItem> adUnitList) {
        if (adUnitList == null || adUnitList.isEmpty()) return null;
        for (AdUnitItem item : adUnitList) {
            if (item.isEnable())
                return item;
        }
        return null;
    }

    /**
     * Each failure removes the tried unit from adUnitList and recurses. With units A, B and C all
     * enabled and A and B failing, C is the third load attempted; once no enabled unit is left,
     * the listener gets "Ad was not configured". adUnitList must be a copy owned by the caller,
     * because it is changed in place.
     */
    private void loadInterstitial(Activity activity, String key, List<AdUnitItem> adUnitList, LoadListener listener) {
        AdUnitItem adUnitItem = firstEnabledItem(adUnitList);
        if (adUnitItem == null) {
            if (listener != null) {
                listener.onFailed("Ad was not configured");
            }
            return;
        }
        AdProvider networkInterstitial = createInterstitial(adUnitItem);
        if (networkInterstitial == null) {
            if (listener != null) {
                listener.onFailed("Ad was not configured");
            }
            return;
        }
        Log.d("THPreloadInterstitial", "loadAds: " + adUnitItem.getAdNetwork());
        networkInterstitial.load(activity, new LoadListener() {
            @Override
            public void onLoaded(AdProvider adProvider) {
                Log.d("THPreloadInterstitial", "onAdLoaded: " + adUnitItem.getAdNetwork());
                listener.onLoaded(adProvider);
            }

            // Drop the failed unit and fall back to the next enabled one.
            @Override
            public void onFailed(String error) {
                Log.d("THPreloadInterstitial", "onAdFailedToLoad: " + adUnitItem.getAdNetwork() + " " + error);
                adUnitList.remove(adUnitItem);
                // The failed unit is also handed to the config manager's removeAdUnit under this
                // key.
                adDataManager.removeAdUnit(key, adUnitItem);
                loadInterstitial(activity, key, adUnitList, listener);
            }
        });
    }

    // Counts requests per key: preloads when the count hits "first", and again
    // whenever it reaches "next", after which the count restarts at "first".
    private boolean shouldPreload(String adUnitKey, AdUnitCollection unitModel) {
        // Worked example with first 1 and next 3: five calls give counts 1 (preload), 2 (skip), 3
        // (reset to 1, preload), 2 (skip) and 3 (preload). After the first call, every second
        // request preloads.
        Integer currentCount = adLoadCounts.get(adUnitKey);
        if (currentCount == null) currentCount = 0;
        currentCount += 1;

        adLoadCounts.put(adUnitKey, currentCount);

        if (currentCount == unitModel.getFirst()) return true;

        if (currentCount >= unitModel.getNext()) {
            currentCount = unitModel.getFirst();
            adLoadCounts.put(adUnitKey, currentCount);
            return true;
        }
        return false;
    }

    public boolean isShowing() {
        return interstitialShowing;
    }

    public void preloadInterstitial(Activity activity, String adUnitKey) {
        preloadInterstitial(activity, adUnitKey, null);
    }

    /**
     * onComplete runs on each early exit and after the load either succeeds or runs out of units;
     * null is allowed.
     */
    public void preloadInterstitial(Activity activity, String adUnitKey, Runnable onComplete) {
        Log.d("THPreloadInterstitial", "load ads: " + adUnitKey);
        AdManagement data = adDataManager.getAdManagement();
        if (data == null || !data.isEnable()) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }
        AdUnitCollection adModel = findAdUnitCollection(data, adUnitKey);
        if (adModel == null) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }
        // Copies the units so the fallback chain can drop failed units without changing the list
        // held by the configuration.
        List<AdUnitItem> adUnitList = new ArrayList<>();
        if (adModel.getUnits() != null) {
            adUnitList.addAll(adModel.getUnits());
        }
        // The counter advances only when the key has units, and it advances even when an ad for
        // the key is already cached.
        if (adUnitList.isEmpty() || !shouldPreload(adUnitKey, adModel)) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }
        // An ad already waiting for this key is kept and no second load starts.
        if (loadedInterstitials.containsKey(adUnitKey)) {
            if (onComplete != null) {
                onComplete.run();
            }
            return;
        }
        loadInterstitial(activity, adUnitKey, adUnitList, new LoadListener() {
            @Override
            public void onLoaded(AdProvider adProvider) {
                Log.d("THPreloadInterstitial", "on Ad loaded" + adUnitKey);
                loadedInterstitials.put(adUnitKey, adProvider);
                if (onComplete != null) {
                    onComplete.run();
                }
            }

            @Override
            public void onFailed(String error) {
                Log.d("THPreloadInterstitial", "onAdFailedToLoad" + adUnitKey);
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        });
    }

    public void showInterstitial(Activity activity, String adUnitKey, Runnable onComplete) {
        showInterstitialAd(activity, adUnitKey, true, onComplete);
    }

    /**
     * onComplete must be non-null because it is run directly on each path. It runs at once when no
     * ad is cached or the interval has not passed, and otherwise when showing fails or the ad is
     * dismissed. onShown does not run it, so after a successful show it waits for dismissal.
     */
    public void showInterstitialAd(Activity activity, String adUnitKey, boolean isReload, Runnable onComplete) {
        if (loadedInterstitials.containsKey(adUnitKey)) {
            AdProvider networkInterstitial = loadedInterstitials.get(adUnitKey);
            if (networkInterstitial == null) {
                onComplete.run();
                return;
            }
            AdManagement data = adDataManager.getAdManagement();
            // Minimum time between shown interstitials, 30 seconds unless configured.
            long adInterval = 30 * DateUtils.SECOND_IN_MILLIS;
            if (data != null && data.getAdConfig() != null) {
                // The configured interval is in seconds; for example, 45 becomes 45000 ms.
                adInterval = data.getAdConfig().getAdInterval() * DateUtils.SECOND_IN_MILLIS;
            }

            // With a 30000 ms interval, an ad shown 10 s ago gives 10000 < 30000, so this request
            // is skipped and onComplete runs immediately.
            if (System.currentTimeMillis() - lastShownTime < adInterval) {
                onComplete.run();
                return;
            }
            networkInterstitial.show(activity, new ShowListener() {
                @Override
                public void onFailed(String error) {
                    // A failed ad leaves the cache, so the next preload loads a new one.
                    loadedInterstitials.remove(adUnitKey);
                    onComplete.run();
                    interstitialShowing = false;
                }

                @Override
                public void onShown() {
                    interstitialShowing = true;
                    // The ad leaves the cache once it is shown.
                    loadedInterstitials.remove(adUnitKey);
                    // lastShownTime is set here, so the interval counts from when an ad appeared,
                    // not from when it closed.
                    lastShownTime = System.currentTimeMillis();
                    // The reload goes through preloadInterstitial, so the shouldPreload counter
                    // can still skip it.
                    if (isReload) {
                        preloadInterstitial(activity, adUnitKey);
                    }
                }

                @Override
                public void onDismissed() {
                    // Still cached: nothing was shown (a provider reports that as dismissed).
                    if (loadedInterstitials.get(adUnitKey) == networkInterstitial)
                        loadedInterstitials.remove(adUnitKey);
                    // onComplete runs before the flag is cleared, so isShowing still reports true
                    // inside it.
                    onComplete.run();
                    interstitialShowing = false;
                }
            });
        } else {
            onComplete.run();
        }
    }
}
