// Stand-in for the remote-config service, which is not rebuilt: a fetch completes with no values.
package lib.ads.core.remote;

import android.app.Activity;

public class RemoteConfigHelper {

    public static void fetch(Activity activity, Runnable onComplete) {
        onComplete.run();
    }

    public String getString(String key) {
        return "";
    }
}
