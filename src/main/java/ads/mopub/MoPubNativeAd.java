/*
 * Loads a MoPub native ad and renders it into a TemplateView. load starts a new MoPubNative
 * request with a static renderer and asks for six assets. It stores the returned NativeAd, or
 * clears it on failure, before telling the listener. render acts only when isReady holds, building
 * the ad view with AdapterHelper and swapping it into the template's shimmer container.
 */
package ads.mopub;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;
import com.elroren.common.ads.interf.nativetemplates.TemplateView;

import app.common.core.AppSettings;
import com.elroren.note.iphone.inote.R;
import app.ads.Resolver;
import ads.api.NativeAdProvider;
import ads.api.NativeLoadListener;
import lib.ads.core.util.AdLogger;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * A native ad laid out from R.layout.native_ad, with its views bound by the ids in viewBinder.
 */
public class MoPubNativeAd implements NativeAdProvider {

    public static final Resolver keys = MoPubKeyProvider.getInstance();
    public final String adUnitId;
    /**
     * The same binder is passed to the renderer in load and to getAdView in render, so both look
     * up views by these ids.
     */
    private final ViewBinder viewBinder = new ViewBinder.Builder(R.layout.native_ad)
            .mainImageId(R.id.main_image)
            .iconImageId(R.id.icon_image)
            .titleId(R.id.title)
            .textId(R.id.text)
            .callToActionId(R.id.call_to_action)
            .privacyInformationIconImageId(R.id.privacy_information_icon)
            .sponsoredTextId(R.id.sponsored_text)
            .build();
    /**
     * Set on success and cleared on failure, so a failed reload drops an earlier ad and makes
     * isReady false.
     */
    private NativeAd nativeAd;

    public MoPubNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MoPubNativeAd create(String nativeAdvertisementId) {
        if (AppSettings.AppConfig.isTestMode()) {
            // encode ignores its argument, so in test mode every native ad uses the same fixed id.
            return new MoPubNativeAd(keys.encode(nativeAdvertisementId));
        }
        return new MoPubNativeAd(nativeAdvertisementId);
    }

    @Override
    public NativeAdProvider load(Activity activity, NativeLoadListener listener) {
        // A new MoPubNative is built on each load; the anonymous listener captures the caller's
        // listener directly instead of storing it in a field.
        MoPubNative moPubNative = new MoPubNative(activity, adUnitId, new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd loadedAd) {
                // Stored before notifying, so a render called from onLoaded finds the ad.
                nativeAd = loadedAd;
                if (listener != null)
                    listener.onLoaded(MoPubNativeAd.this);
                AdLogger.log("MopubNativeAdvertisement", "onNativeLoad ");
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                nativeAd = null;
                if (listener != null)
                    listener.onFailed(errorCode.name());
                AdLogger.log("MopubNativeAdvertisement", "onNativeFail " + errorCode.name());
            }
        });
        Map<String, Object> localExtras = new HashMap<>();
        localExtras.put("native_banner", true);
        moPubNative.setLocalExtras(localExtras);
        // The renderer is registered before makeRequest is called.
        moPubNative.registerAdRenderer(new MoPubStaticNativeAdRenderer(viewBinder));
        // Six assets match the title, text, call-to-action, main image, icon and sponsored views
        // in viewBinder; the privacy icon view has no entry here.
        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.ICON_IMAGE,
                RequestParameters.NativeAdAsset.SPONSORED
        );
        RequestParameters requestParameters = new RequestParameters.Builder()
                .desiredAssets(desiredAssets)
                .build();
        // Returns without waiting; the outcome arrives through the callbacks above.
        moPubNative.makeRequest(requestParameters);
        return this;
    }


    @Override
    public void render(TemplateView templateView) {
        // Before a successful load, or after a failed one, render does nothing and the template is
        // left unchanged.
        if (isReady()) {
            templateView.showAd();
            AdapterHelper adapterHelper = new AdapterHelper(templateView.getContext(), 0, 3);
            FrameLayout adFrame = templateView.findViewById(R.id.shimmer_view_container);
            // The view is built before adFrame is checked, so a template without the container
            // still builds it but shows nothing.
            View nativeAdView = adapterHelper.getAdView(null, adFrame, nativeAd, viewBinder);
            // Clearing first leaves only the new ad view in the frame.
            if (adFrame != null)
                adFrame.removeAllViews();
            if (adFrame != null)
                adFrame.addView(nativeAdView);
        }
    }

    public boolean isReady() {
        // Example: with adUnitId null this returns false whatever nativeAd holds; with an id it
        // becomes true after onNativeLoad and false again after onNativeFail.
        return adUnitId != null && nativeAd != null;
    }
}
