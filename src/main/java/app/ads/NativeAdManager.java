/*
 * Loads native ads for configuration keys and renders them into TemplateView widgets, trying the
 * enabled units of a key's collection one after another until a network loads. There are two
 * paths. showNativeAd loads straight into the view and hides it when nothing can load.
 * preloadNative caches a loaded ad by key in loadedNativeAds for showCachedNative to render later,
 * after which that key is preloaded again. Both loading paths read the current configuration from
 * the shared AdConfigManager and drop failed units from a private copy of the unit list.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.elroren.common.ads.admob.AdmobNative;
import com.elroren.common.ads.adx.AdxNativeAd;
import com.elroren.common.ads.interf.nativetemplates.TemplateView;
import com.elroren.common.data.AdConfigManager;
import com.elroren.common.data.AdManagement;
import com.elroren.common.data.AdUnitCollection;
import com.elroren.common.data.AdUnitItem;

import ads.api.NativeAdProvider;
import ads.api.NativeLoadListener;
import ads.applovin.AppLovinBannerAd;
import ads.mopub.MoPubNativeAd;
import ads.startapp.StartAppNative;

import app.AdCallback;
import lib.ads.core.util.AdLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdManager {
    /**
     * Holds one ready ad per key; a later preload for the same key replaces it, and rendering
     * removes it.
     */
    private final Map<String, NativeAdProvider> loadedNativeAds = new HashMap<>();
    private final AdConfigManager adDataManager;

    public NativeAdManager(Context context) {
        adDataManager = AdConfigManager.getInstance(context);
    }

    /**
     * Uses the same network mapping as interstitials, except that MAX yields an AppLovin banner
     * provider; unknown networks give null.
     */
    private NativeAdProvider createNativeAd(AdUnitItem adUnit) {
        if (adUnit == null) return null;
        AdNetwork network = AdNetwork.fromKey(adUnit.getAdNetwork());
        if (network == AdNetwork.ADMOB) {
            return AdmobNative.create(adUnit.getAdUnit());
        } else if (network == AdNetwork.MOPUB) {
            return MoPubNativeAd.create(adUnit.getAdUnit());
        } else if (network == AdNetwork.MAX) {
            return AppLovinBannerAd.create(adUnit.getAdUnit());
        } else if (network == AdNetwork.STARTIO) {
            return StartAppNative.create();
        } else if (network == AdNetwork.AD_MANAGER) {
            return AdxNativeAd.create(adUnit.getAdUnit());
        }
        return null;
    }

    /**
     * data must be non-null; both public callers check it first.
     */
    private AdUnitCollection findAdUnitCollection(AdManagement data, String key) {
        if (!data.isEnable()) return null;
        if (key == null || key.isEmpty()) return null;
        Map<String, AdUnitCollection> adUnits = data.getAdUnitResponse();
        if (adUnits == null || adUnits.isEmpty() || !adUnits.containsKey(key)) {
            return null;
        }

        return adUnits.get(key);
    }

    private AdUnitItem firstEnabledItem(List<AdUnitItem> adUnitList) {
        if (adUnitList == null || adUnitList.isEmpty()) return null;
        for (AdUnitItem item : adUnitList) {
            if (item.isEnable())
                return item;
        }
        return null;
    }

    /**
     * Hides the view once no enabled unit remains or the chosen network is unsupported; otherwise
     * it loads and renders into the same view, recursing on failure. For units A and B with A
     * failing, A is dropped and B is rendered into nativeAdView.
     */
    private void loadNativeInto(Activity activity, String key, List<AdUnitItem> adUnitList, TemplateView nativeAdView) {
        AdUnitItem adUnitItem = firstEnabledItem(adUnitList);
        if (adUnitItem == null) {
            nativeAdView.setVisibility(View.GONE);
            return;
        }
        NativeAdProvider nativeAd = createNativeAd(adUnitItem);
        if (nativeAd == null) {
            nativeAdView.setVisibility(View.GONE);
            return;
        }
        nativeAd.load(activity, new NativeLoadListener() {
            @Override
            public void onLoaded(NativeAdProvider nativeAd) {
                // Renders the provider passed to the callback, which shadows the outer nativeAd.
                nativeAd.render(nativeAdView);

                AdLogger.log("THNativeManagement", "onNativeLoaded " );
            }

            // Drop the failed unit and fall back to the next enabled one.
            @Override
            public void onFailed(String error) {
                AdLogger.log("THNativeManagement", "onNativeFailed "  + error + " " + adUnitItem.getAdNetwork());
                adUnitList.remove(adUnitItem);
                adDataManager.removeAdUnit(key, adUnitItem);
                loadNativeInto(activity, key, adUnitList, nativeAdView);
            }
        });
    }

    /**
     * Uses the same fallback chain as loadNativeInto but reports to callback instead of a view.
     * The first provider that loads goes to onLoaded, and a NullPointerException "Ads unit is
     * null" is reported once no enabled unit is left. A null callback is allowed.
     */
    private void loadNative(Activity activity, String key,
                            List<AdUnitItem> adUnitList, AdCallback<NativeAdProvider> callback) {
        AdUnitItem adUnitItem = firstEnabledItem(adUnitList);
        if (adUnitItem == null) {
            if (callback != null) {
                callback.onFailed(new NullPointerException("Ads unit is null"));
            }
            return;
        }
        NativeAdProvider nativeAd = createNativeAd(adUnitItem);
        if (nativeAd == null) {
            if (callback != null) {
                callback.onFailed(new NullPointerException("Ads unit is null"));
            }
            return;
        }
        nativeAd.load(activity, new NativeLoadListener() {
            @Override
            public void onLoaded(NativeAdProvider nativeAd) {
                if (callback != null) {
                    callback.onLoaded(nativeAd);
                }
            }

            @Override
            public void onFailed(String error) {
                // Removes the failed unit from the copy and passes it to the config manager's
                // removeAdUnit, then tries the next enabled unit.
                adUnitList.remove(adUnitItem);
                adDataManager.removeAdUnit(key, adUnitItem);
                loadNative(activity, key, adUnitList, callback);
            }
        });
    }

    /**
     * A missing key hides the view and returns without reloading. A key mapped to null leaves the
     * view's visibility as it is but still reloads when reloadAds is set.
     */
    private void showOrReloadNative(Activity activity, String key, boolean reloadAds, TemplateView nativeAdView) {
        if (!loadedNativeAds.containsKey(key)) {
            nativeAdView.setVisibility(View.GONE);
            return;
        }
        NativeAdProvider nativeAd = loadedNativeAds.get(key);
        if (nativeAd != null) {
            nativeAdView.setVisibility(View.VISIBLE);
            nativeAd.render(nativeAdView);
            // Removing the ad after rendering keeps a cached ad from being rendered twice.
            loadedNativeAds.remove(key);
        }
        if (reloadAds) {
            // The cast picks the AdCallback overload, since a bare null fits both.
            preloadNative(activity, key, (AdCallback<NativeAdProvider>) null);
        }
    }

    /**
     * The view is made visible before loading so the ad shows when render runs, and it is hidden
     * again if every unit fails. The cache is neither used nor filled here.
     */
    public void showNativeAd(Activity activity, TemplateView nativeAdView, String adUnitKey) {
        AdManagement data = adDataManager.getAdManagement();
        if (data == null || !data.isEnable()) {
            nativeAdView.setVisibility(View.GONE);
            return;
        }
        AdUnitCollection adModel = findAdUnitCollection(data, adUnitKey);
        if (adModel == null) {
            nativeAdView.setVisibility(View.GONE);
            return;
        }
        List<AdUnitItem> adUnitList = new ArrayList<>();
        if (adModel.getUnits() != null) {
            adUnitList.addAll(adModel.getUnits());
        }
        if (adUnitList.isEmpty()) {
            nativeAdView.setVisibility(View.GONE);
            return;
        }
        nativeAdView.setVisibility(View.VISIBLE);
        loadNativeInto(activity, adUnitKey, adUnitList, nativeAdView);
    }

    /**
     * Fails with "Ad disabled" when the configuration is missing or disabled, and with "No ad
     * config" when the key has no collection or no units. A successful load is cached under
     * adUnitKey before the caller's callback runs.
     */
    public void preloadNative(Activity activity, String adUnitKey, AdCallback<NativeAdProvider> callback) {
        AdManagement data = adDataManager.getAdManagement();
        if (data == null || !data.isEnable()) {
            if (callback != null) {
                callback.onFailed(new NullPointerException("Ad disabled"));
            }
            return;
        }
        AdUnitCollection adModel = findAdUnitCollection(data, adUnitKey);
        if (adModel == null) {
            if (callback != null) {
                callback.onFailed(new NullPointerException("No ad config"));
            }
            return;
        }
        List<AdUnitItem> adUnitList = new ArrayList<>();
        if (adModel.getUnits() != null) {
            adUnitList.addAll(adModel.getUnits());
        }
        if (adUnitList.isEmpty()) {
            if (callback != null) {
                callback.onFailed(new NullPointerException("No ad config"));
            }
            return;
        }
        loadNative(activity, adUnitKey, adUnitList, new AdCallback<NativeAdProvider>() {
            @Override
            public void onLoaded(NativeAdProvider provider) {
                loadedNativeAds.put(adUnitKey, provider);
                if (callback != null) {
                    callback.onLoaded(provider);
                }
            }

            @Override
            public void onFailed(Exception e) {
                if (callback != null) {
                    callback.onFailed(e);
                }
            }
        });

    }

    /**
     * Wraps onComplete so it runs after either success or failure; null is allowed.
     */
    public void preloadNative(Activity activity, String adUnitKey, Runnable onComplete) {
        preloadNative(activity, adUnitKey, new AdCallback<NativeAdProvider>() {

            @Override
            public void onFailed(Exception e) {
                if (onComplete != null) {
                    onComplete.run();
                }
            }

            @Override
            public void onLoaded(NativeAdProvider item) {
                if (onComplete != null) {
                    onComplete.run();
                }
            }
        });
    }

    /**
     * Reloading is always requested, so each cached show is followed by a new load for the key.
     */
    public void showCachedNative(Activity activity, String adUnitKey, TemplateView nativeAdView) {
        showOrReloadNative(activity, adUnitKey, true, nativeAdView);
    }
}
