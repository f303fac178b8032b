// Stand-in for the StartApp (Start.io) SDK, which is not rebuilt.
package com.startapp.sdk.adsbase;

public class Ad {

    public String getErrorMessage() {
        return null;
    }
}
