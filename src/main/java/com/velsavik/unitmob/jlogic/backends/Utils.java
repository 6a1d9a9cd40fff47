/*
 * Small Android helpers for short toasts, string resources, a package check and the device's
 * Android ID. Each helper uses the context it is given, except the package check, which goes
 * through the StarApplication instance set in its onCreate.
 */
package com.velsavik.unitmob.jlogic.backends;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.Toast;

import com.velsavik.unitmob.popstar.StarApplication;

public class Utils {
    private static final String FB_PACKAGE = "com.facebook.katana";

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static String getResString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String getResString(Context context, int resId, String... args) {
        // The cast hands args to getString as its format-argument array, one value per placeholder
        // in the resource string.
        return context.getString(resId, (Object[]) args);
    }

    /**
     * Whether the Facebook app is installed on this device.
     */
    public static boolean isFBAppInstall() {
        try {
            // Only whether the lookup throws matters. getPackageInfo throws NameNotFoundException
            // when the package is absent, and the catch turns that into false.
            StarApplication.getApp().getPackageManager().getPackageInfo(FB_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
