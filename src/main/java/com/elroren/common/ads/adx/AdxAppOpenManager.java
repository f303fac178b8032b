/*
 * Process-wide app-open manager that reports AD_MANAGER as its network. init must run before
 * getInstance, which throws until then. Each init call replaces the held instance with a new one.
 */
package com.elroren.common.ads.adx;

import android.app.Application;

import com.elroren.common.ads.admob.AppOpenManager;

import app.ads.AdNetwork;

/**
 * The app-open ad of the key's Ad Manager ("adx") unit.
 */
public class AdxAppOpenManager extends AppOpenManager {
    private static AdxAppOpenManager instance;

    private AdxAppOpenManager(Application application) {
        super(application);
    }

    public static AdxAppOpenManager getInstance() {
        if (instance == null) {
            throw new RuntimeException("AdxAppOpenManager was not be initial");
        }
        return instance;
    }

    public static void init(Application application) {
        instance = new AdxAppOpenManager(application);
    }

    @Override
    protected AdNetwork network() {
        return AdNetwork.AD_MANAGER;
    }
}
