/*
 * An app to promote, mapped by Gson from the force_download_app object and from each entry of
 * recommendation_apps in AdManagement. It has only plain fields with getters and setters, and any
 * key missing from the JSON leaves its field null.
 */
package com.elroren.common.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ApplicationInfo {
    @SerializedName("app_name")
    @Expose
    private String appName;
    @SerializedName("package_name")
    @Expose
    private String packageName;
    /**
     * icon and cover keep the strings exactly as given in the JSON; nothing here checks their
     * form.
     */
    @SerializedName("icon")
    @Expose
    private String icon;
    /**
     * Stored as a raw string and not interpreted in this class.
     */
    @SerializedName("cta_action")
    @Expose
    private String ctaAction;
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("short_des")
    @Expose
    private String shortDes;
    /**
     * A boxed Float, so an absent rating stays null and callers must check before unboxing.
     */
    @SerializedName("rating")
    @Expose
    private Float rating;

    public String getAppName() {
        return appName;
    }

    public String getCover() {
        return cover;
    }

    public String getCtaAction() {
        return ctaAction;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public Float getRating() {
        return rating;
    }

    public String getShortDes() {
        return shortDes;
    }

    public String getTitle() {
        return title;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCtaAction(String ctaAction) {
        this.ctaAction = ctaAction;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRating(Float rating) {
        this.rating = rating;
    }

    public void setShortDes(String shortDes) {
        this.shortDes = shortDes;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
