package ads.applovin;

import android.app.Application;

import com.applovin.sdk.AppLovinSdk;

import app.AdSettings;

public class AppLovinInitializer {
    public static void initialize(Application context, AdSettings adSettings) {
        // Any exception is only printed, so app startup continues.
        try {
            AppLovinSdk.getInstance(context).setMediationProvider("max");
            // Test device ids are set on the shared instance before initialization starts, which
            // reads them.
            AppLovinSdk.getInstance(context).getSettings().setTestDeviceAdvertisingIds(adSettings.testDeviceIds);
            AppLovinSdk.initializeSdk(context, configuration -> {
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
