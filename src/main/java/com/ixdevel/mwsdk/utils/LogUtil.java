package com.ixdevel.mwsdk.utils;

import android.util.Log;

/**
 * Writes debug-level lines to Android's log, under tag MWSDK unless another is given.
 */
public class LogUtil {
    private static final String TAG = "MWSDK";

    public static void debugLog(String msg) {
        debugLog(TAG, msg);
    }

    public static void debugLog(String tag, String msg) {
        Log.d(tag, msg);
    }
}
