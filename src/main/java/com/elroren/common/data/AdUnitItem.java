/*
 * One ad unit entry: a network key, a unit id string and an enable flag. isEnable treats a null
 * flag as enabled, so only an explicit false disables an item; AdConfigManager compares the
 * network key against the ADMOB key when it removes units.
 */
package com.elroren.common.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AdUnitItem {

    @SerializedName("ad_network")
    @Expose
    private String adNetwork;
    @SerializedName("ad_unit")
    @Expose
    private String adUnit;
    /**
     * Starts as true so that a JSON entry without enable counts as on, since Gson keeps field
     * initialisers when it builds through the no-argument constructor.
     */
    @SerializedName("enable")
    @Expose
    private Boolean enable = true;

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public boolean isEnable() {
        return enable == null || enable;
    }

    public void setAdNetwork(String adNetwork) {
        this.adNetwork = adNetwork;
    }

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public AdUnitItem() {
    }

    public AdUnitItem(String adNetwork, String adUnit, boolean enable) {
        this.adNetwork = adNetwork;
        this.adUnit = adUnit;
        this.enable = enable;
    }

    public AdUnitItem(String adNetwork, String adUnit) {
        this.adNetwork = adNetwork;
        this.adUnit = adUnit;
        this.enable = true;
    }

    /**
     * Network-only item with no unit id, enabled.
     */
    public AdUnitItem(String adNetwork) {
        this.adNetwork = adNetwork;
        this.adUnit = null;
        this.enable = true;
    }

}
