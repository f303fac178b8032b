/*
 * Wraps an AppLovin MAX medium-rectangle view as a NativeAdProvider. load builds a fresh
 * MaxAdView, sizes it to the parent's width and 250 dp high, applies the app's mute setting and
 * starts the request, reporting success or failure only through the listener. render should follow
 * a successful load, because it moves the view built there into the template's
 * shimmer_view_container frame. The adView field is the state shared between the two calls.
 */
package ads.applovin;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.elroren.common.ads.interf.nativetemplates.TemplateView;

import app.common.core.AppSettings;
import com.elroren.note.iphone.inote.R;
import ads.api.NativeAdProvider;
import ads.api.NativeLoadListener;

public class AppLovinBannerAd implements NativeAdProvider {

    public final String adUnitId;
    /**
     * The view built by the latest load and placed by render; each load destroys the old one
     * before replacing it.
     */
    private MaxAdView adView;

    public AppLovinBannerAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static AppLovinBannerAd create(String adUnitId) {
        return new AppLovinBannerAd(adUnitId);
    }

    @Override
    public NativeAdProvider load(Activity activity, NativeLoadListener listener) {
        if (adView != null)
            adView.destroy();
        // The MREC format pairs with the fixed 250 dp height set below.
        adView = new MaxAdView(adUnitId, MaxAdFormat.MREC, activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                // Passes this provider rather than the MaxAd, so the caller shows the ad through
                // render.
                if (listener != null)
                    listener.onLoaded(AppLovinBannerAd.this);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (listener != null)
                    listener.onFailed(error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });

        // Stretch to the width of the parent
        int width = FrameLayout.LayoutParams.MATCH_PARENT;

        // Medium rectangle height
        int heightPx = AppLovinSdkUtils.dpToPx(activity, 250);

        adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

        // Set on the SDK-wide settings before loadAd, so the mute flag affects every ad from that
        // SDK instance, not only this view.
        AppLovinSdk.getInstance(activity).getSettings().setMuted(AppSettings.AppConfig.muted);

        // The listener above reports the result: onLoaded once the SDK has loaded, onFailed when
        // it has not.
        adView.loadAd();
        // Returns before the ad has loaded, so callers must wait for the listener before calling
        // render.
        return this;
    }


    @Override
    public void render(TemplateView templateView) {
        // If the template has no view with this id, adFrame is null and nothing is added.
        FrameLayout adFrame = templateView.findViewById(R.id.shimmer_view_container);
        // Clearing first also detaches adView when an earlier render put it in this same frame, so
        // addView does not receive a view that already has a parent.
        if (adFrame != null)
            adFrame.removeAllViews();
        if (adFrame != null)
            adFrame.addView(adView);
    }
}
