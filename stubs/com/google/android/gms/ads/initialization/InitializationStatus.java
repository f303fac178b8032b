// Stand-in for the Google Mobile Ads SDK, which is not rebuilt: an empty status.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
