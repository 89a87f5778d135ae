/*
 * LifecycleManager forwards created, resumed and paused events here, through whichever instance
 * SdkEventManager holds.
 */
package com.ixdevel.mwsdk.internal;

import android.app.Activity;

/**
 * Receives the game's Activity lifecycle; does nothing until a channel overrides it.
 */
public class ActivityCallbackAdapter {
    public void onCreate(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }
}
