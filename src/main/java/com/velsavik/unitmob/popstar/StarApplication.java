package com.velsavik.unitmob.popstar;

import android.app.Application;

import com.velsavik.unitmob.popstar.ads.AdManager;
import com.velsavik.unitmob.popstar.analytics.AnaltyticsImpl;

/**
 * The process's Application: starts analytics and the ad SDK, and is reachable through getApp.
 */
public class StarApplication extends Application {

    private static StarApplication app;

    public static StarApplication getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        AnaltyticsImpl.initAppsFlyer(this);
        AdManager.initAds(this);
    }
}
