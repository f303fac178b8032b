/*
 * Singleton Resolver that maps ad unit ids to fixed strings: encode, decode and getAppOpenUnitId
 * all ignore their argument and return one of two constants chosen by testMode.
 */
package com.elroren.common.ads.admob;

import app.ads.Resolver;

/**
 * Supplies Google's sample ad unit ids while test mode is on.
 */
public class DefaultAdUnitProvider implements Resolver {
    private static DefaultAdUnitProvider instance;

    /**
     * Starts true, and no method in this class changes it, so each method takes its test-mode
     * branch.
     */
    private boolean testMode = true;

    private DefaultAdUnitProvider() {

    }

    public static DefaultAdUnitProvider getInstance() {
        // Created lazily on the first call and reused afterwards.
        if (instance == null) instance = new DefaultAdUnitProvider();
        return instance;
    }

    @Override
    public String encode(String src) {
        if(testMode) {
            return "ca-app-pub-3940256099942544/2247696110";
        }
        return "123 12 3123 123 123 1 24534e1901884e39";
    }

    @Override
    public String decode(String src) {
        if(testMode) {
            return "ca-app-pub-3940256099942544/1033173712";
        }
        return "123 12 3123 123 123 1 24534e1901884e39";
    }

    public String getAppOpenUnitId(String format) {
        if(testMode) {
            return "ca-app-pub-3940256099942544/3419835294";
        }
        return "12312 3123 123 12 " + "ca-app-pub-3940256099942544/3419835294";
    }
}
