// Stand-in for the Facebook mediation adapter of Google Mobile Ads, which is not rebuilt.
package com.google.ads.mediation.facebook;

public class FacebookAdapter {
}
