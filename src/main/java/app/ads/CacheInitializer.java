package app.ads;

import android.content.Context;

import com.elroren.common.data.AdConfigManager;

import java.util.HashMap;

/**
 * Its only lasting effect is making sure the AdConfigManager singleton exists.
 */
public class CacheInitializer {
    public CacheInitializer(Context context) {
        new HashMap<>();
        AdConfigManager.getInstance(context);
    }
}
