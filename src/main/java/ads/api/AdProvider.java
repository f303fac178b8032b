/*
 * Ad contract: load reports through LoadListener and returns the provider; show reports through
 * ShowListener.
 */
package ads.api;

import android.app.Activity;

public interface AdProvider {

    AdProvider load(Activity activity, LoadListener listener);

    void show(Activity activity, ShowListener listener);
}
