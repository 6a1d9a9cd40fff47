// Stand-in for the AppsFlyer SDK, served only as an Android AAR and reporting to servers that are
// not reached: it logs every call it receives, with the event's name and values, under the tag
// "AppsFlyer".
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        Log.i(TAG, "init " + devKey);
        return this;
    }

    public void startTracking(Application application) {
        Log.i(TAG, "startTracking " + application.getPackageName());
    }

    public void setDebugLog(boolean debug) {
        Log.i(TAG, "setDebugLog " + debug);
    }

    public void setCustomerUserId(String id) {
        Log.i(TAG, "setCustomerUserId " + id);
    }

    public void setAdditionalData(Map<String, Object> data) {
        Log.i(TAG, "setAdditionalData " + data);
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> values) {
        Log.i(TAG, "trackEvent " + eventName + " " + values);
    }

    public void trackAppLaunch(Context context, String devKey) {
        Log.i(TAG, "trackAppLaunch " + context.getPackageName());
    }
}
