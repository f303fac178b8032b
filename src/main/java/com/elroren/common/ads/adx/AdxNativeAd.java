package com.elroren.common.ads.adx;

import com.elroren.common.ads.admob.AdmobNative;

/**
 * An Ad Manager native ad; Ad Manager units load and render through the same Google Mobile Ads
 * calls as AdMob ones.
 */
public class AdxNativeAd extends AdmobNative {

    public AdxNativeAd(String adUnitId) {
        super(adUnitId);
    }

    public static AdxNativeAd create(String adUnitId) {
        return new AdxNativeAd(adUnitId);
    }
}
