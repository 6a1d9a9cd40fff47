/*
 * Android logging helpers: every message goes through String.valueOf, so a null message is logged
 * as the text "null" instead of failing, and calls without a tag use the fixed default tag.
 */
package com.velsavik.unitmob.jlogic.backends;

import android.util.Log;

/**
 * Log lines of the game under one default tag.
 */
public class CommonLog {
    private static final String TAG = "PopStar";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
