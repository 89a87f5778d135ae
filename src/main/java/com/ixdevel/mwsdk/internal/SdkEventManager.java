/*
 * CHPlatform owns the single instance. init sets the listener, and every result method forwards
 * straight to it on the calling thread, so results must not arrive before init; with no listener
 * set, each forward throws NullPointerException. The activity callback starts as a do-nothing
 * adapter, so lifecycle events before a channel installs its own are dropped. Setting it to null
 * would make LifecycleManager's forwards throw.
 */
package com.ixdevel.mwsdk.internal;

import com.ixdevel.mwsdk.ICHListener;
import com.ixdevel.mwsdk.InitResult;
import com.ixdevel.mwsdk.LoginResult;
import com.ixdevel.mwsdk.PayResult;

/**
 * Hands the channel's results on to the game's listener, and the Activity lifecycle on to the
 * channel's activity callback.
 */
public class SdkEventManager {
    private ICHListener listener;
    private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();

    public void setListener(ICHListener listener) {
        this.listener = listener;
    }

    public ActivityCallbackAdapter getActivityCallback() {
        return activityCallback;
    }

    public void setActivityCallback(ActivityCallbackAdapter activityCallback) {
        this.activityCallback = activityCallback;
    }

    public void onInitResult(InitResult result) {
        listener.onInitResult(result);
    }

    public void onLoginResult(LoginResult result) {
        listener.onLoginResult(result);
    }

    public void onSwitchAccount(LoginResult result) {
        listener.onSwitchAccount(result);
    }

    public void onPayResult(PayResult result) {
        listener.onPayResult(result);
    }

    public void onResult(int code, int state, String msg) {
        listener.onResult(code, state, msg);
    }

    public void onLogout() {
        listener.onLogout();
    }

    public void onExit() {
        listener.onExit();
    }
}
