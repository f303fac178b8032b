/*
 * The root object that Gson maps the whole ads configuration JSON onto. It holds nested config
 * objects that AdConfigManager stores as JSON and hands out to callers. Any section absent from
 * the JSON stays null, so callers must check before use. toString renders the readable summary
 * that the fetch path logs.
 */
package com.elroren.common.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

@Keep
public class AdManagement {

    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("ads_config")
    @Expose
    private AdConfig adConfig;
    /**
     * Keyed by string; AdConfigManager.removeAdUnit looks collections up here and changes their
     * unit lists in place.
     */
    @SerializedName("ad_units")
    @Expose
    private Map<String, AdUnitCollection> adUnitResponse;
    @SerializedName("app_version_config")
    @Expose
    private UpdateAppInfo appVersionInfo;
    @SerializedName("notification_config")
    @Expose
    private NotificationConfig notificationConfig;
    @SerializedName("force_download_app")
    @Expose
    private ApplicationInfo forceDownloadApp;
    @SerializedName("recommendation_apps")
    @Expose
    private List<ApplicationInfo> recommendationApps;

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public Map<String, AdUnitCollection> getAdUnitResponse() {
        return adUnitResponse;
    }

    public UpdateAppInfo getAppVersionInfo() {
        return appVersionInfo;
    }

    public ApplicationInfo getForceDownloadApp() {
        return forceDownloadApp;
    }

    public NotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public List<ApplicationInfo> getRecommendationApps() {
        return recommendationApps;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Example: with no ads_config, ads are off; with an AdConfig whose enable is missing, ads are
     * on.
     */
    public boolean isEnable() {
        return adConfig != null && adConfig.isEnable();
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setAdUnitResponse(Map<String, AdUnitCollection> adUnitResponse) {
        this.adUnitResponse = adUnitResponse;
    }

    public void setAppVersionInfo(UpdateAppInfo appVersionInfo) {
        this.appVersionInfo = appVersionInfo;
    }

    public void setForceDownloadApp(ApplicationInfo forceDownloadApp) {
        this.forceDownloadApp = forceDownloadApp;
    }

    public void setNotificationConfig(NotificationConfig notificationConfig) {
        this.notificationConfig = notificationConfig;
    }

    public void setRecommendationApps(List<ApplicationInfo> recommendationApps) {
        this.recommendationApps = recommendationApps;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Example: one key banner with first 1, next 2 and one enabled admob item adds a line for
        // banner, a line reading first 1 and next 2, a collections header and a line with admob
        // and true.
        StringBuilder builder = new StringBuilder();
        builder.append("- Ads verion ").append(getVersion());
        builder.append("\n");
        builder.append("- Ads enable: " + isEnable());
        builder.append("\n");
        builder.append("- Ads unit");
        builder.append("\n");
        // Without a unit map, the output ends after the three header lines.
        if (adUnitResponse == null)
            return builder.toString();
        for (String key : adUnitResponse.keySet()){
            builder.append("  * " + key);
            builder.append("\n");
            AdUnitCollection adUnit = adUnitResponse.get(key);
            // getFirst and getNext unbox Integer fields, so each collection needs non-null first
            // and next values here.
            builder.append("      + first " + adUnit.getFirst());
            builder.append(" - ");
            builder.append("\t");
            builder.append("next " + adUnit.getNext());
            builder.append("\n");
            builder.append("      + Ad collections: ");
            builder.append("\n");
            // A collection without a units list still prints its header lines and then moves on.
            if (adUnit.getUnits() == null)
                continue;
            for (AdUnitItem item : adUnit.getUnits()){
                builder.append("        ..." + item.getAdNetwork());
                builder.append( "\t  - ");
                builder.append(item.isEnable());
                builder.append("\n");
            }
        }
        return builder.toString();
    }
}
