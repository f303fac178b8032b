/*
 * Routes app-open ad requests to the AdMob or Ad Manager app-open loader, chosen by the network of
 * the first enabled unit configured under a key. init must run first: it initializes both loaders
 * and creates the singleton that getInstance returns, and getInstance throws before that. Showing
 * is tied to lifecycle registration, switched on and off for both loaders together.
 */
package app.ads;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.elroren.common.ads.admob.AppOpenManager;
import com.elroren.common.ads.adx.AdxAppOpenManager;
import com.elroren.common.data.AdConfigManager;
import com.elroren.common.data.AdManagement;
import com.elroren.common.data.AdUnitCollection;
import com.elroren.common.data.AdUnitItem;

import app.AdCallback;

import java.util.List;
import java.util.Map;

public class AppOpenAdsManager {
    private static AppOpenAdsManager instance;

    private final AdConfigManager adDataManager;

    private final AppOpenManager appOpenManager;
    private final AdxAppOpenManager adxAppOpenManager;

    private AppOpenAdsManager(Application application) {
        this.adDataManager = AdConfigManager.getInstance(application);
        this.appOpenManager = AppOpenManager.getInstance();
        this.adxAppOpenManager = AdxAppOpenManager.getInstance();
    }

    /**
     * Returns null when ads are disabled, the key is absent, or its collection has no units or no
     * enabled unit; otherwise it returns the first enabled unit in list order.
     */
    private AdUnitItem findAdUnit(String adUnitKey) {
        Log.d("jdoe", "getAdUnit: " + adUnitKey);
        AdManagement data = adDataManager.getAdManagement();
        if (data == null || !data.isEnable()) return null;
        Map<String, AdUnitCollection> adUnits = data.getAdUnitResponse();
        if (adUnits == null || adUnits.isEmpty() || !adUnits.containsKey(adUnitKey)) {
            return null;
        }

        AdUnitCollection adModel = adUnits.get(adUnitKey);
        if (adModel == null || adModel.getUnits() == null) return null;
        List<AdUnitItem> adUnitList = adModel.getUnits();
        for (AdUnitItem item : adUnitList) {
            if (item.isEnable()) {
                Log.d("jdoe", "getAdUnit: " + item.getAdNetwork());
                return item;
            }
        }
        return null;
    }

    public static AppOpenAdsManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("THOpenAdsManagement was not be initial");
        }
        return instance;
    }

    /**
     * Calling init again replaces the instance with a new one bound to the given application.
     */
    public static void init(Application application) {
        AppOpenManager.init(application);
        AdxAppOpenManager.init(application);
        instance = new AppOpenAdsManager(application);
    }

    /**
     * The network key is compared exactly, so "admob" routes to AdMob but "AdMob" falls to the
     * failure branch. The configuration key, not the unit id, is what the loader receives.
     */
    public void fetchAd(String adUnitKey, AdCallback<AppOpenAd> callback) {
        AdUnitItem adUnit = findAdUnit(adUnitKey);
        if (adUnit != null) {
            if (adUnit.getAdNetwork().equals(AdNetwork.ADMOB.getKey())) {
                appOpenManager.loadAdFor(adUnitKey, callback);
            } else if (adUnit.getAdNetwork().equals(AdNetwork.AD_MANAGER.getKey())) {
                adxAppOpenManager.loadAdFor(adUnitKey, callback);
            } else {
                // A unit whose network has no app-open loader is reported as a failure, the same
                // way as a missing unit.
                if (callback != null) {
                    callback.onFailed(new NullPointerException("open ads does not configed"));
                }
                Log.d("THCommonSDK", "fetchOpenAds: on open ads does not configed");
            }
        } else {
            if (callback != null) {
                callback.onFailed(new NullPointerException("open ads does not configed"));
            }
            Log.d("THCommonSDK", "fetchOpenAds: on open ads does not configed");
        }
    }

    /**
     * Registers both loaders whichever network is configured.
     */
    public void enableOpenAds() {
        AppOpenManager.getInstance().registerLifecycle();
        AdxAppOpenManager.getInstance().registerLifecycle();
    }

    public void disableOpenAds() {
        AppOpenManager.getInstance().unregisterLifecycle();
        AdxAppOpenManager.getInstance().unregisterLifecycle();
    }
}
