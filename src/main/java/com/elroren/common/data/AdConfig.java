/*
 * Gson-mapped ad settings with defaults: a missing or null enable flag counts as enabled, and a
 * missing interval reads as 30.
 */
package com.elroren.common.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AdConfig {
    @SerializedName("enable")
    @Expose
    private Boolean enable = true;
    @SerializedName("interval")
    @Expose
    private Integer adInterval;

    public Integer getAdInterval() {
        if (adInterval == null)
            return 30;
        return adInterval;
    }

    public boolean isEnable() {

        // Example: enable absent or null gives true, and only an explicit false gives false.
        return enable == null || enable;
    }

    public void setAdInterval(Integer adInterval) {
        this.adInterval = adInterval;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
