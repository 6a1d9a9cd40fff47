package com.velsavik.unitmob.jlogic.backends;

import android.os.Build;

import java.util.Locale;

/**
 * The device's language, locale and model.
 */
public class SystemUtils {

    /**
     * The language code as Android reports it, "in" for Indonesian.
     */
    public static String getCurrentSysLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCurrentLocale() {
        return Locale.getDefault().toString();
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }
}
