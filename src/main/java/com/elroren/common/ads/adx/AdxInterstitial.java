package com.elroren.common.ads.adx;

import com.elroren.common.ads.admob.AdmobInterstitial;

/**
 * An Ad Manager interstitial; Ad Manager units load and show through the same Google Mobile Ads
 * calls as AdMob ones.
 */
public class AdxInterstitial extends AdmobInterstitial {

    public AdxInterstitial(String adUnitId) {
        super(adUnitId);
    }

    public static AdxInterstitial create(String adUnitId) {
        return new AdxInterstitial(adUnitId);
    }
}
