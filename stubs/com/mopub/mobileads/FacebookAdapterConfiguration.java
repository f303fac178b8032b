// Stand-in for the MoPub SDK, which is not rebuilt (its Facebook adapter configuration).
package com.mopub.mobileads;

public class FacebookAdapterConfiguration {
}
