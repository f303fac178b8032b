package ads.applovin;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;

import app.AdSettings;

public class AppLovinInitializer {
    public static void initialize(Application application, AdSettings adSettings) {
        // Any exception is only printed, so app startup continues.
        try {
            AppLovinSdk.getInstance(application).setMediationProvider("max");
            // Test device ids are set on the shared instance before initialization starts, which
            // reads them.
            AppLovinSdk.getInstance(application).getSettings().setTestDeviceAdvertisingIds(adSettings.testDeviceIds);
            AppLovinSdk.initializeSdk(application, configuration -> {
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
