/*
 * Keeps the ad-management configuration behind a process-wide singleton backed by the
 * ConfigManager SharedPreferences. fetchConfig waits for remote config, takes a config URL from it
 * or the built-in default, and downloads that URL on a background thread. The response is parsed
 * into AdManagement, stored, and used to reschedule or cancel the notification. The caller's
 * runnable then runs on the UI thread. getAdManagement lazily caches what is stored or bundled;
 * saving does not touch that cache, so reloadAdManagement is needed to see newly fetched data.
 */
package com.elroren.common.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.elroren.common.schedulenotification.NotificationScheduler;
import com.google.gson.Gson;

import app.AdCallback;
import lib.ads.core.AppConfig;
import app.ads.AdNetwork;
import lib.ads.core.remote.RemoteConfigHelper;
import lib.ads.core.utils.AssetUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdConfigManager {

    /**
     * Holds the stored config JSON under ad_management and the has_rate_app flag.
     */
    public final SharedPreferences preferences;
    /**
     * In-memory copy filled lazily by getAdManagement and replaced by reloadAdManagement.
     */
    private AdManagement adManagement;
    private final Context context;

    private static AdConfigManager instance;

    private AdConfigManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("ConfigManager", Context.MODE_PRIVATE);
    }

    /**
     * Stored JSON wins. The bundled asset at ADS_ASSET is used only when nothing is stored. Returns
     * null when both are empty, and Gson throws on malformed JSON.
     */
    private AdManagement loadAdManagement() {
        String json = preferences.getString("ad_management", "");
        if (json.isEmpty()) json = AssetUtils.readString(context, AppConfig.Ads.ADS_ASSET);
        if (json.isEmpty()) return null;
        return new Gson().fromJson(json, AdManagement.class);
    }

    /**
     * The Context passed on the first call is the one kept; contexts from later calls are ignored.
     */
    public static AdConfigManager getInstance(Context context){
        if (instance == null){
            instance = new AdConfigManager(context);
        }
        return instance;
    }


    /**
     * The one-element array is shared with the fetchConfig callback, so the download starts at
     * most once per fetchConfig call even if the remote-config callback fires more than once.
     */
    private void fetchConfigFromUrl(boolean[] sent, String key, Runnable runnable, Activity activity) {
        if (sent[0])
            return;
        sent[0] = true;
        String url = new RemoteConfigHelper().getString(key);
        // An empty remote value falls back to the compiled-in CONFIG_URL.
        if (url.isEmpty()) url = AppConfig.Ads.CONFIG_URL;
        Log.d("ConfigManagement", "fetchConfig: " + url);
        fetchUrl(url, new AdCallback<String>() {
            @Override
            public void onLoaded(String response) {
                try {
                    // Parsing and saving happen only when a runnable was given and the activity is
                    // not finishing; otherwise the response is discarded.
                    if (runnable != null && !activity.isFinishing()) {
                        Log.d("ConfigManagement", "fetConfig success: " + response);
                        AdManagement fetchedManagement = new Gson().fromJson(response, AdManagement.class);
                        Log.d("ConfigManagement", "fetConfig success: " + fetchedManagement.toString());
                        // With useLocalConfig on, the downloaded result is replaced by the bundled
                        // asset, so the asset is what gets stored.
                        if(AppConfig.Ads.useLocalConfig()) fetchedManagement = new Gson().fromJson(AssetUtils.readString(activity, AppConfig.Ads.ADS_ASSET), AdManagement.class);
                        // Writes preferences only; the cached adManagement field keeps its old
                        // value until reloadAdManagement.
                        saveAdManagement(fetchedManagement);
                        // The scheduler reads back what was just committed, because
                        // scheduleNotification loads through a fresh manager with an empty cache.
                        scheduleNotification(activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("ConfigManagement", "fetConfig fail: " + e);
                }
                // Runs even when parsing threw, so the caller continues on failure too; it is
                // posted to the UI thread because fetchUrl calls back from its worker.
                if (runnable != null && !activity.isFinishing())
                    activity.runOnUiThread(runnable::run);
            }

            @Override
            public void onFailed(Exception e) {
                // A failed download skips saving but still lets the caller continue, unless the
                // activity is finishing.
                if (runnable != null && !activity.isFinishing())
                    activity.runOnUiThread(runnable::run);
            }
        });
    }

    public void fetchAdsConfig(Activity activity, Runnable runnable) {
        fetchConfig(activity, "ads_config", runnable);
    }

    /**
     * A fresh flag per call means that repeated fetchConfig calls each start their own download.
     */
    public void fetchConfig(Activity activity, String key, Runnable runnable) {
        boolean[] sent = {false};
        RemoteConfigHelper.fetch(activity, () -> fetchConfigFromUrl(sent, key, runnable, activity));
    }

    public AdManagement getAdManagement() {
        if (adManagement == null)
            adManagement = loadAdManagement();

        return adManagement;
    }

    public boolean hasRatedApp() {
        return preferences.getBoolean("has_rate_app", false);
    }

    public void setHasRatedApp(boolean hasRatedApp) {
        preferences.edit().putBoolean("has_rate_app", hasRatedApp).apply();
    }

    /**
     * Changes only the in-memory cache and saves nothing; it requires the cache to be loaded, for
     * example by getAdManagement.
     */
    public void removeAdUnit(String key, AdUnitItem toRemove) {
        AdUnitCollection collection = adManagement.getAdUnitResponse().get(key);
        if(collection == null || collection.getUnits() == null)
            return;

        for (AdUnitItem adUnit : collection.getUnits()){
            // Matches by reference, not equals, and removes the item only when its network is the
            // ADMOB key.
            if(adUnit == toRemove && toRemove.getAdNetwork().equals(AdNetwork.ADMOB.getKey())) {
                collection.getUnits().remove(adUnit);
                // The list was changed under the iterator, so stop here
                break;
            }
        }
    }

    /**
     * Each call gets its own single-thread executor, shut down once the fetch ends. The callback
     * runs on that background thread, not the UI thread.
     */
    public void fetchUrl(String sourceUrl, AdCallback<String> callback) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            HttpURLConnection httpConn = null;
            try {
                URL url = new URL(sourceUrl);
                httpConn = (HttpURLConnection) url.openConnection();
                httpConn.setRequestMethod("GET");
                httpConn.setUseCaches(false);
                httpConn.setAllowUserInteraction(false);
                httpConn.setConnectTimeout(10000);
                httpConn.setReadTimeout(10000);
                httpConn.connect();
                int responseCode = httpConn.getResponseCode();
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // reaches onFailed as an IOException.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader br = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));

                    // Each line read gets a trailing newline, the last one included; Gson ignores
                    // that extra whitespace.
                    StringBuilder sb = new StringBuilder();
                    String line = null;

                    // Read Server Response
                    while ((line = br.readLine()) != null) {
                        // Append server response in string
                        sb.append(line + "\n");
                    }
                    br.close();
                    callback.onLoaded(sb.toString());
                } else {
                    callback.onFailed(new IOException("HTTP " + responseCode));
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
                callback.onFailed(e);
            } catch (IOException e) {
                e.printStackTrace();
                callback.onFailed(e);
            } finally {
                if (httpConn != null)
                    httpConn.disconnect();
            }
        });
        // shutdown lets the queued task run to the end and then frees the thread; it does not
        // wait, so fetchUrl returns at once.
        executor.shutdown();
    }

    public void reloadAdManagement() {
        this.adManagement = loadAdManagement();
    }

    /**
     * commit writes synchronously, so a load that follows sees the new JSON; a null management
     * leaves the stored value as it was.
     */
    public void saveAdManagement(AdManagement management) {
        if (management == null)
            return;
        preferences.edit().putString("ad_management", new Gson().toJson(management)).commit();
    }
    void scheduleNotification(Context context) {
        NotificationScheduler scheduler = new NotificationScheduler(context);
        // A separate manager with an empty cache reads the config straight from preferences, not
        // from this instance's cached copy.
        AdManagement adManagement = new AdConfigManager(context).getAdManagement();
        // Does nothing when no notification config exists; an enabled config is scheduled, and a
        // disabled one cancels scheduling.
        if(adManagement != null && adManagement.getNotificationConfig() != null)
            if(adManagement.getNotificationConfig().isEnable())
                scheduler.schedule(adManagement.getNotificationConfig());
            else
                scheduler.cancel();
    }
}
