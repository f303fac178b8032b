/*
 * Ad contract: load reports through NativeLoadListener, then render places the ad into a caller's
 * TemplateView.
 */
package ads.api;

import android.app.Activity;

import com.elroren.common.ads.interf.nativetemplates.TemplateView;

public interface NativeAdProvider {

    NativeAdProvider load(Activity activity, NativeLoadListener listener);

    void render(TemplateView templateView);
}
