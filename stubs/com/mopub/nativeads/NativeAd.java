// Stand-in for the MoPub SDK, which is not rebuilt: a blank native ad.
package com.mopub.nativeads;

public class NativeAd {
}
