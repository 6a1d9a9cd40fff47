/*
 * Forwards events to Firebase Analytics through one static instance that stays null until
 * initFirebase runs. Until then, every sendEvent overload returns early and the event is lost.
 * Parameter maps are flattened into a Bundle of strings.
 */
package com.velsavik.unitmob.popstar.analytics;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velsavik.unitmob.jlogic.backends.CommonLog;

import java.util.HashMap;
import java.util.Map;

public class FireBaseReporter {
    private static FirebaseAnalytics mFirebaseAnalytics;

    public static void initFirebase(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.setUserId(getAndroidId(context));
    }
    /**
     * A null Android ID becomes the empty string, so setUserId is never handed null.
     */
    private static String getAndroidId(Context cn) {
        String androidId = Settings.Secure.getString(cn.getContentResolver(),Settings.Secure.ANDROID_ID);
        if (null == androidId) {
            androidId = "";
        }
        return androidId;
    }
    /**
     * Logs before the null check, so events still appear in the log before init. A null map sends
     * the event with an empty Bundle.
     */
    public static void sendEvent(String eventName, Map<String, Object> parsm) {
        CommonLog.w(eventName + " params = " + parsm);
        if (mFirebaseAnalytics == null) {
            return;
        }
        Bundle params = new Bundle();
        if (parsm != null) {
            for (String key : parsm.keySet()) {
                // Every value is stored via toString, so a Long 5 arrives as "5" rather than as a
                // number.
                params.putString(key, parsm.get(key).toString());
            }
        }
        mFirebaseAnalytics.logEvent(eventName, params);
    }
    public static void sendEvent(String eventId) {
        CommonLog.w("eventId=" + eventId);
        if (mFirebaseAnalytics == null) {
            return;
        }

        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent( eventId, params);
    }
    /**
     * Returns without sending anything when eventId is null.
     */
    public static void sendEvent(String eventId, String key, Integer value) {
        if (eventId == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put(key, value.toString());
        sendEvent(eventId, params);

        if (mFirebaseAnalytics == null) {
            return;
        }

        Bundle params1 = new Bundle();
        params1.putInt(key, value);
        mFirebaseAnalytics.logEvent( eventId, params1);
    }
}
