/*
 * Writes ad messages to the Android debug log under the caller's tag.
 */
package lib.ads.core.util;

import android.util.Log;

public class AdLogger {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
