package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the device-identifier library that CHApplication starts; the real one is not served
 * here. It starts nothing.
 */
public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
