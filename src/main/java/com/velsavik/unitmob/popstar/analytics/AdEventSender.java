/*
 * Reports a click action through AnaltyticsImpl only when the device has a network connection;
 * with no connection the event is dropped.
 */
package com.velsavik.unitmob.popstar.analytics;

import com.velsavik.unitmob.popstar.ads.NetworkUtils;
import com.velsavik.unitmob.popstar.ui.AndroidLauncher;

public class AdEventSender {
    public static void postAdEvent(String value) {
        if (NetworkUtils.isNetworkConnected(AndroidLauncher.getInstance())) {
            AnaltyticsImpl.reportClickAction(AndroidLauncher.getInstance(), value);
        }
    }

}
