/*
 * Requests one StartApp native ad and draws it into a TemplateView using its own inflated layout.
 * load keeps the StartAppNativeAd in a field. The load callback and render both read that field's
 * ad list. hasAds guards render, so a missing or empty list hides the view instead of binding
 * data. render therefore shows content only after a load has returned at least one ad.
 */
package ads.startapp;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.elroren.common.ads.interf.nativetemplates.TemplateView;

import com.elroren.note.iphone.inote.R;
import ads.api.NativeAdProvider;
import ads.api.NativeLoadListener;

import java.util.ArrayList;

public class StartAppNative implements NativeAdProvider {

    /**
     * Set by load and read by render and hasAds; it is null until load is first called.
     */
    private StartAppNativeAd nativeAd;

    private StartAppNative() {

    }

    public static StartAppNative create() {
        return new StartAppNative();
    }

    @Override
    public NativeAdProvider load(Activity activity, NativeLoadListener listener) {

        nativeAd = new StartAppNativeAd(activity);

        // Asks for a single ad and has the SDK download the bitmaps itself, so render can set them
        // straight into the ImageViews.
        NativeAdPreferences nativePrefs = new NativeAdPreferences()
                .setAdsNumber(1)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(2);

        AdEventListener adListener = new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // A success callback can still carry no ads. That case is reported as a failure
                // with a fixed message, so callers handle one failure path.
                ArrayList<NativeAdDetails> nativeAds = nativeAd.getNativeAds();
                if (nativeAds == null || nativeAds.isEmpty()) {
                    if (listener != null) {
                        listener.onFailed("START IO EMPTY ADS");
                    }
                    return;
                }
                if (listener != null) {
                    listener.onLoaded(StartAppNative.this);
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                if (listener != null) {
                    listener.onFailed(ad.getErrorMessage());
                }
                Log.e("StartioNative", "Error while loading Ad");
            }
        };

        nativeAd.loadAd(nativePrefs, adListener);

        // Returns immediately; the listener reports the result later.
        return this;
    }

    @Override
    public void render(TemplateView view) {
        
        // hasAds checks for both null and empty, so the get(0) below never runs on an empty list.
        if (!hasAds()) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);
        view.showAd();

        //Get Ad Detail from StartApp SDK
        NativeAdDetails adDetails = nativeAd.getNativeAds().get(0);

        //Build own Layout
        View adView = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_native_startapp, view, false);
        ImageView sImageView = adView.findViewById(R.id.sImageView);
        TextView sTitleView = adView.findViewById(R.id.sTitleView);
        TextView sDescriptionView = adView.findViewById(R.id.sDescriptionView);
        ImageView pImageView = adView.findViewById(R.id.pImageView);

        TextView adInstallsView = adView.findViewById(R.id.adInstallsView);
        Button btnCta = adView.findViewById(R.id.btnCta);
        TextView adCategoryView = adView.findViewById(R.id.adCategoryView);

        //Assign attributes
        sImageView.setImageBitmap(adDetails.getSecondaryImageBitmap());
        pImageView.setImageBitmap(adDetails.getImageBitmap());
        sTitleView.setText(adDetails.getTitle());
        sDescriptionView.setText(adDetails.getDescription());
        btnCta.setText(adDetails.getCallToAction());
        adCategoryView.setText(adDetails.getCategory());
        adInstallsView.setText(adDetails.getInstalls());
        // Only the call-to-action button is registered with the SDK for ad interaction; the other
        // views are not.
        adDetails.registerViewForInteraction(btnCta);

        //RegisterContainer
        FrameLayout nativeAdContainer = view.findViewById(R.id.nativeAdStartioContainer);
        if (nativeAdContainer != null) {
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(adView);
        }
    }

    /**
     * True only when load has run and the SDK has returned at least one ad.
     */
    public boolean hasAds() {
        return nativeAd != null && nativeAd.getNativeAds() != null && !nativeAd.getNativeAds().isEmpty();
    }
}
