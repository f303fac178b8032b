/*
 * Its only effect is calling AdConfigManager.getInstance with the context.
 */
package app.ads;

import android.content.Context;

import com.elroren.common.data.AdConfigManager;

public class DataInitializer {
    public DataInitializer(Context context) {
        AdConfigManager.getInstance(context);
    }
}
