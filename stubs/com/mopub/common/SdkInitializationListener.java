// Stand-in for the MoPub SDK, which is not rebuilt.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
