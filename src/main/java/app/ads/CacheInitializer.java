/*
 * Creates the shared AdConfigManager for the given context; the object itself holds nothing.
 */
package app.ads;

import android.content.Context;

import com.elroren.common.data.AdConfigManager;

public class CacheInitializer {
    public CacheInitializer(Context context) {
        AdConfigManager.getInstance(context);
    }
}
