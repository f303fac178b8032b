/*
 * Gson mapping of app_version_config: the latest version string, its description text held as
 * newFeature, and a force_update flag. Unlike the other flags in this package, forceUpdate is a
 * primitive and defaults to false when its key is absent.
 */
package com.elroren.common.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UpdateAppInfo {
    @SerializedName("last_version")
    @Expose
    private String lastVersion;
    /**
     * The JSON key is description, while the field and its accessors use the name newFeature.
     */
    @SerializedName("description")
    @Expose
    private String newFeature;
    @SerializedName("force_update")
    @Expose
    private boolean forceUpdate;

    public UpdateAppInfo() {
    }

    public String getLastVersion() {
        return lastVersion;
    }

    public String getNewFeature() {
        return newFeature;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setLastVersion(String lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setNewFeature(String newFeature) {
        this.newFeature = newFeature;
    }

    public UpdateAppInfo(String lastVersion, String newFeature, boolean forceUpdate) {
        this.lastVersion = lastVersion;
        this.newFeature = newFeature;
        this.forceUpdate = forceUpdate;
    }
}
