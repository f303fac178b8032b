// Stand-in for the MoPub SDK, which is not rebuilt.
package com.mopub.nativeads;

public enum NativeErrorCode { EMPTY_AD_RESPONSE }
