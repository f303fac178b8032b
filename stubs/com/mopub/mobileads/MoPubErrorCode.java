// Stand-in for the MoPub SDK, which is not rebuilt.
package com.mopub.mobileads;

public enum MoPubErrorCode { MISSING_AD_UNIT_ID }
