/*
 * A single shared Resolver that maps any ad unit id to a fixed string and ignores its input.
 * MoPubNativeAd uses encode and MoPubInterstitialAd uses decode, and each method has a second
 * string for when enabled is false.
 */
package ads.mopub;

import app.ads.Resolver;

// Replaces ad unit ids with fixed ones while enabled
public class MoPubKeyProvider implements Resolver {
    /**
     * Created lazily by the first getInstance call and reused for every later call.
     */
    private static MoPubKeyProvider instance;
    /**
     * Starts true, and no shown code changes it, so each method returns its first string.
     */
    private boolean enabled = true;

    private MoPubKeyProvider() {
    }

    public static MoPubKeyProvider getInstance() {
        if (instance == null) {
            instance = new MoPubKeyProvider();
        }
        return instance;
    }

    @Override
    public String encode(String value) {
        if (enabled)
            return "YOUR_NATIVE_AD_UNIT_ID";
        else
            return "YOUR_FALLBACK_AD_UNIT_ID";
    }

    @Override
    public String decode(String value) {
        if (enabled)
            return "YOUR_INTERSTITIAL_AD_UNIT_ID";
        else
            return "YOUR_FALLBACK_AD_UNIT_ID";
    }
}
