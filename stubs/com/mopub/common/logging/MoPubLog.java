// Stand-in for the MoPub SDK, which is not rebuilt.
package com.mopub.common.logging;

public class MoPubLog {

    public enum LogLevel { DEBUG, INFO }
}
