// Stand-in for the MoPub SDK, which is not rebuilt: a request completes with a blank native ad (or fails for a blank
// ad unit id).
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;

public class MoPubNative {
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void setLocalExtras(Map<String, Object> localExtras) {
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
    }

    public void makeRequest(RequestParameters requestParameters) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) listener.onNativeFail(NativeErrorCode.EMPTY_AD_RESPONSE);
            else listener.onNativeLoad(new NativeAd());
        });
    }
}
