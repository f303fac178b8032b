// Stand-in for the StartApp (Start.io) SDK, which is not rebuilt.
package com.startapp.sdk.adsbase.model;

public class AdPreferences {

    public AdPreferences setTestMode(boolean testMode) {
        return this;
    }
}
