// Stand-in for the AppLovin MAX SDK, which is not rebuilt: an empty configuration.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
