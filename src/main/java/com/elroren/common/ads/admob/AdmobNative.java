/*
 * Loads one native ad for a unit id and copies its assets into a TemplateView. load builds an
 * AdLoader whose native-ad callback stores the ad in the public nativeAd field and reports this
 * provider to the listener; load failures go to the listener's onFailed instead. render does work
 * only while hasAd is true, so it must follow a successful load. It fills the template's text,
 * rating and icon views and assigns them to the NativeAdView found inside the template before
 * binding the ad to it.
 */
package com.elroren.common.ads.admob;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.elroren.common.ads.interf.nativetemplates.TemplateView;

import com.elroren.note.iphone.inote.R;
import app.common.core.AppSettings;
import app.ads.Resolver;
import lib.ads.core.util.AdLogger;
import ads.api.NativeAdProvider;
import ads.api.NativeLoadListener;

public class AdmobNative implements NativeAdProvider {
    public static final Resolver idProvider = DefaultAdUnitProvider.getInstance();
    public final String adUnitId;
    public NativeAd nativeAd;

    public AdmobNative(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * In test mode the id is swapped for whatever idProvider.encode returns; otherwise it is kept
     * as passed.
     */
    public static AdmobNative create(String adUnitId) {
        if(AppSettings.AppConfig.isTestMode()) {
            adUnitId = idProvider.encode(adUnitId);
        }
        return new AdmobNative(adUnitId);
    }

    @Override
    public NativeAdProvider load(Activity activity, NativeLoadListener listener) {
        AdLogger.log("Admob", "AdmobNativeAdvertisement load: " + adUnitId);
        // The listener is not stored: both the native-ad lambda and the failure callback capture
        // this call's parameter.
        AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
        // The lambda parameter shadows the field; onNativeLoaded is what writes it into
        // this.nativeAd.
        builder.forNativeAd(nativeAd -> onNativeLoaded(listener, nativeAd));
        AdListener adLoadListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                if(listener != null) {
                    listener.onFailed(adError.getMessage());
                }
                AdLogger.log("Admob", "AdmobNativeAdvertisement onNativeFailed: " + adError.getMessage());
            }
        };
        builder.withAdListener(adLoadListener);

        // No options beyond the builder defaults are requested.
        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
        AdLoader adLoader = builder.build();
        AdRequest request = new AdmobAdRequestBuilder().build();
        adLoader.loadAd(request);
        return this;

    }

    private void onNativeLoaded(NativeLoadListener listener, NativeAd nativeAd) {
        // A later successful load overwrites the previous ad in place.
        this.nativeAd = nativeAd;
        if (listener != null) {
            listener.onLoaded(this);
        }
        AdLogger.log("Admob", "AdmobNativeAdvertisement onNativeLoaded: " + adUnitId);
    }

    @Override
    public void render(TemplateView templateView) {
        try {
            // Without a unit id or a loaded ad, render does nothing and leaves the template as it
            // was.
            if (hasAd()) {
                AdLogger.log("Admob", "AdmobNativeAdvertisement show: ");
                templateView.showAd();
                // body starts as the store text, and the branch below may replace it with the
                // advertiser name or an empty string. The ad's own body text is kept in
                // description and goes to advertiserView further down.
                String body = nativeAd.getStore();
                String advertiser = nativeAd.getAdvertiser();
                String headline = nativeAd.getHeadline();
                String description = nativeAd.getBody();
                String cta = nativeAd.getCallToAction();
                Double starRating = nativeAd.getStarRating();
                NativeAd.Image icon = nativeAd.getIcon();

                // Both views are looked up by id inside the template and can be null when the
                // layout lacks them.
                NativeAdView adView = templateView.findViewById(R.id.native_ad_view);
                MediaView mediaView = templateView.findViewById(R.id.media_view);

                if (adView != null) {
                    adView.setCallToActionView(templateView.callToActionView);
                    adView.setHeadlineView(templateView.headlineView);
                    if (mediaView != null) {
                        adView.setMediaView(mediaView);
                    }
                }

                if (templateView.bodyView != null) {
                    templateView.bodyView.setVisibility(View.VISIBLE);
                }
                // The body slot becomes the store view when there is a store but no advertiser, the
                // advertiser text when that is non-empty, and otherwise empty. In the first case
                // body keeps the store text.
                if (templateView.hasOnlyStore(nativeAd)) {
                    adView.setStoreView(templateView.bodyView);

                } else if (!TextUtils.isEmpty(advertiser)) {
                    adView.setAdvertiserView(templateView.bodyView);
                    body = advertiser;
                } else {
                    body = "";
                }

                if (templateView.headlineView != null) templateView.headlineView.setText(headline);
                if (templateView.callToActionView != null) {
                    templateView.callToActionView.setText(cta);
                }

                // A positive rating takes the body slot's place. For example, a rating of 4.5
                // hides bodyView and shows the bar at 4.5 of 5, so no store or advertiser text is
                // shown. A null or 0 rating writes body into bodyView and hides the bar instead.
                if (starRating != null && starRating > 0) {
                    if(templateView.bodyView != null) {
                        templateView.bodyView.setVisibility(View.GONE);
                    }
                    if (templateView.ratingBar != null) {
                        templateView.ratingBar.setVisibility(View.VISIBLE);
                    }
                    if (templateView.ratingBar != null) {
                        templateView.ratingBar.setMax(5);
                        templateView.ratingBar.setRating(starRating.floatValue());
                    }
                    if (adView != null && templateView.ratingBar != null) {
                        adView.setStarRatingView(templateView.ratingBar);
                    }

                } else {
                    if (templateView.bodyView != null) templateView.bodyView.setText(body);
                    if (templateView.bodyView != null) templateView.bodyView.setVisibility(View.VISIBLE);
                    if (templateView.ratingBar != null) {
                        templateView.ratingBar.setVisibility(View.GONE);
                    }
                }

                // The icon view is shown only when the ad supplies an icon; otherwise it is
                // collapsed with GONE so it takes no space.
                if (icon != null) {
                    if (templateView.iconView != null) templateView.iconView.setVisibility(View.VISIBLE);
                    if (templateView.iconView != null) templateView.iconView.setImageDrawable(icon.getDrawable());
                } else {
                    if (templateView.iconView != null) templateView.iconView.setVisibility(View.GONE);
                }
                // advertiserView receives the ad's body text and is registered as the body view,
                // while bodyView carries the store or advertiser text.
                if (templateView.advertiserView != null) {
                    templateView.advertiserView.setText(description);
                    if (adView != null) {
                        adView.setBodyView(templateView.advertiserView);
                    }
                }

                // Binding comes last, after every asset view has been assigned to adView, so the
                // ad is bound with the full set of views.
                if (adView != null) {
                    adView.setNativeAd(nativeAd);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasAd() {
        // True only when a unit id was given and a native ad has arrived; a failed load leaves any
        // earlier ad in place.
        return adUnitId != null && nativeAd != null;
    }
}
