package app;

import java.util.ArrayList;
import java.util.List;

/**
 * What AdsSdk.initialize starts the ad SDKs with. A network whose id is left empty is not started.
 */
public class AdSettings {
    public boolean appLovinEnabled;
    /** Test devices of AdMob's request configuration and of AppLovin. */
    public List<String> testDeviceIds = new ArrayList<>();
    public String mopubAdUnitId;
    public String startAppKey;
    public String startAppName;
    public boolean splashEnabled;
    /** Verbose SDK logs, test ads and the test ad unit ids. */
    public boolean debug;

    public boolean isAppLovinEnabled() {
        return appLovinEnabled;
    }

    public List<String> getTestDeviceIds() {
        return testDeviceIds;
    }

    public String getMopubId() {
        return mopubAdUnitId;
    }

    public String getStartAppId() {
        return startAppKey;
    }
}
