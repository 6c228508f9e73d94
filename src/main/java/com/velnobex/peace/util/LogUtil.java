package com.velnobex.peace.util;

import android.util.Log;

/**
 * Thin wrapper around android.util.Log; a null message is logged as "null" instead of throwing.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
