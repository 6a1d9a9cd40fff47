/*
 * Reports whether the device has a connected network, read from ConnectivityManager's active
 * network info.
 */
package com.velsavik.unitmob.popstar.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * False without a context or without an active, connected network.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so the null check must come
        // before isConnected.
        return info != null && info.isConnected();
    }
}
