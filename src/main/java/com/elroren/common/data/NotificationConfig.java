/*
 * Notification settings read from notification_config: title and content text, hour, minute,
 * interval_in_hour and an enable flag. AdConfigManager.scheduleNotification passes an enabled
 * config to NotificationScheduler and cancels scheduling when the config is disabled.
 */
package com.elroren.common.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class NotificationConfig {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Primitive ints become 0 when their key is absent, so a config without hour or minute yields
     * 0 for it.
     */
    @SerializedName("minute")
    @Expose
    private int minute;
    @SerializedName("hour")
    @Expose
    private int hour;
    @SerializedName("interval_in_hour")
    @Expose
    private int intervalInHour;
    /**
     * An absent or null enable counts as enabled, so only an explicit false turns the notification
     * off.
     */
    @SerializedName("enable")
    @Expose
    private Boolean enable = true;

    public String getContent() {
        return content;
    }

    public int getHour() {
        return hour;
    }

    public int getIntervalInHour() {
        return intervalInHour;
    }

    public int getMinute() {
        return minute;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnable() {
        return enable == null || enable;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setIntervalInHour(int intervalInHour) {
        this.intervalInHour = intervalInHour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
