/*
 * Sends the game's analytics to two backends, AppsFlyer first and then FireBaseReporter.
 * initAppsFlyer must run first: it sets up AppsFlyer and also initializes Firebase, and
 * FireBaseReporter drops any Firebase send made before that. The generic sendEvent(String, Map) is
 * the shared path for game-data and ad events. reportClickAction instead sends a bare event with
 * no parameters.
 */
package com.velsavik.unitmob.popstar.analytics;

import android.app.Application;
import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.velsavik.unitmob.jlogic.backends.CommonLog;
import com.velsavik.unitmob.jlogic.backends.SystemUtils;
import com.velsavik.unitmob.jlogic.backends.Utils;
import com.velsavik.unitmob.popstar.StarApplication;

import java.util.HashMap;
import java.util.Map;

public class AnaltyticsImpl {
    private static final String TAG = AnaltyticsImpl.class.getSimpleName();
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    public static void initAppsFlyer(Application context) {
        // The listener only logs what AppsFlyer returns. Conversion and attribution data are
        // printed one line per key, failures are printed as their message, and nothing is stored.
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
                for (String attrName : conversionData.keySet()) {
                    CommonLog.d("AppsFlyer_4.8.18", "attribute: " + attrName + " = " +
                            conversionData.get(attrName));

                }
            }

            @Override
            public void onInstallConversionFailure(String errorMessage) {
                CommonLog.d("AppsFlyer_4.8.18", "error getting conversion data: " + errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                for (String attrName : attributionData.keySet()) {
                    CommonLog.d("AppsFlyer_4.8.18", "attribute: " + attrName + " = " + attributionData.get(attrName));
                }
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                CommonLog.d("AppsFlyer_4.8.18", "error onAttributionFailure : " + errorMessage);

            }
        };
        // Setup runs in a fixed order: init with the key and listener, start tracking, set the
        // user id from Utils.getAndroidId and attach the base device params, and set up Firebase
        // last.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, context);
        AppsFlyerLib.getInstance().startTracking(context);
        AppsFlyerLib.getInstance().setDebugLog(false);
        AppsFlyerLib.getInstance().setCustomerUserId(Utils.getAndroidId(context));
        AppsFlyerLib.getInstance().setAdditionalData(getBaseParams());
        FireBaseReporter.initFirebase(context);
    }

    /**
     * Wraps one pair into a map whose key is also the event name, so sendEvent("level", "3") sends
     * event level with {level=3}.
     */
    public static void sendEvent(String key, String value) {
        Map<String, Object> param = new HashMap<>();
        param.put(key, value);
        sendEvent(key, param);
    }

    /**
     * Keys are sent as they stand, dverison included. Values are read from SystemUtils once, each
     * time initAppsFlyer runs.
     */
    private static HashMap getBaseParams() {
        HashMap baseParams = new HashMap();
        baseParams.put("lang", SystemUtils.getCurrentSysLanguage());
        baseParams.put("local", SystemUtils.getCurrentLocale());
        baseParams.put("device", SystemUtils.getDeviceName());
        baseParams.put("dverison", SystemUtils.getDeviceVersion());
        return baseParams;
    }

    /**
     * Passes StarApplication.getApp() to AppsFlyer rather than a caller's context. Firebase then
     * gets the same map with each value turned into a string.
     */
    public static void sendEvent(String eventName, Map<String, Object> params) {
        CommonLog.w(TAG, eventName + " params = " + params);
        AppsFlyerLib.getInstance().trackEvent( StarApplication.getApp(), eventName, params);
        FireBaseReporter.sendEvent(eventName, params);
    }

    /**
     * Any Throwable from either backend or the log is caught and ignored, so a click handler
     * calling this is never interrupted. A failure in AppsFlyer also skips the Firebase send.
     */
    public static void reportClickAction(Context context,String actionId) {
        try{
            AppsFlyerLib.getInstance().trackEvent(context, actionId, null);
            FireBaseReporter.sendEvent(actionId);
            CommonLog.w(TAG, "click event:" + actionId);
        }catch (Throwable t){}
    }

    public static void reportAppLaunch(Context context) {
        AppsFlyerLib.getInstance().trackAppLaunch(context, AF_DEV_KEY);
        CommonLog.w(TAG, "app launch***");
    }

    /**
     * The values stay longs in the map; Firebase receives them as strings, so score 1200 arrives
     * as "1200".
     */
    public static void reportGameData(long score, long level, long target, long best) {
        Map<String, Object> param = new HashMap<>();
        param.put(EventConst.PARAM_SCORE, score);
        param.put(EventConst.PARAM_LEVEL, level);
        param.put(EventConst.PARAM_TARGET, target);
        param.put(EventConst.PARAM_BEST, best);
        sendEvent(EventConst.EVENT_GAME, param);
    }

    /**
     * The two-step overload sets the channel to admob.
     */
    public static void reportAdEvent(String adId, String adType, String event) {
        reportAdEvent(adId, "admob", adType, event);
    }

    public static void reportAdEvent(String adId, String adChannel, String adType, String event) {
        Map<String, Object> param = new HashMap<>();
        param.put(EventConst.PARAM_AD_ID, adId);
        param.put(EventConst.PARAM_AD_CHANNEL, adChannel);
        param.put(EventConst.PARAM_AD_TYPE, adType);
        param.put(EventConst.PARAM_AD_EVENT, event);
        sendEvent(EventConst.EVENT_AD, param);
    }
}
