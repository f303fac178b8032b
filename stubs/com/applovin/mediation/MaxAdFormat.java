// Stand-in for the AppLovin MAX SDK, which is not rebuilt.
package com.applovin.mediation;

public enum MaxAdFormat { MREC }
