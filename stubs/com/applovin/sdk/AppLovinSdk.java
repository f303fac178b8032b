// Stand-in for the AppLovin MAX SDK, which is not rebuilt: initialisation completes at once.
package com.applovin.sdk;

import android.content.Context;

import java.util.List;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private final Settings settings = new Settings();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static class Settings {
        public void setTestDeviceAdvertisingIds(List<String> ids) {
        }

        public void setMuted(boolean muted) {
        }
    }

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // The listener runs before this call returns, whereas the real SDK calls it back once
        // setup is done.
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public void setMediationProvider(String provider) {
    }

    public Settings getSettings() {
        return settings;
    }
}
