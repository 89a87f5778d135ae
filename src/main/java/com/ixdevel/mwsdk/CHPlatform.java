/*
 * Single entry point for the game: it keeps the game's listener inside an SdkEventManager and
 * routes login, pay and exit to the channel's user and pay plug-ins. Before each call it asks the
 * plug-in whether it supports that call. init must run before login, pay or exit, because init is
 * what creates BaiduUser and BaiduPay. LifecycleManager fills in the Application at start-up.
 */
package com.ixdevel.mwsdk;

import android.app.Activity;
import android.app.Application;

import com.ixdevel.mwsdk.internal.IPay;
import com.ixdevel.mwsdk.internal.SdkEventManager;
import com.ixdevel.mwsdk.internal.UserAdapter;

/**
 * Where the game starts the SDK and calls the channel plug-ins.
 */
public class CHPlatform {
    /**
     * Created lazily on first use, then shared by every caller.
     */
    private static CHPlatform instance;
    private final SdkEventManager sdkEventManager = new SdkEventManager();
    private Application application;
    private Activity context;
    private UserAdapter user;
    private IPay pay;

    public static CHPlatform getInstance() {
        if (instance == null) {
            instance = new CHPlatform();
        }
        return instance;
    }

    public void init(Activity activity, ICHListener listener) {
        this.context = activity;
        sdkEventManager.setListener(listener);
        // The listener is stored before the plug-ins are built, so any result they report finds
        // it.
        user = new BaiduUser(activity);
        pay = new BaiduPay(activity);
    }

    public void login() {
        if (user.isSupportMethod(CHMethod.Login)) {
            user.login();
        }
    }

    /**
     * An unsupported call returns quietly and the listener hears nothing.
     */
    public void pay(PayParams params) {
        if (pay.isSupportMethod(CHMethod.Pay)) {
            pay.pay(params);
        }
    }

    public void exit() {
        if (user.isSupportMethod(CHMethod.Exit)) {
            user.exit();
        }
    }

    public SdkEventManager getSdkEventManager() {
        return sdkEventManager;
    }

    public Activity getContext() {
        return context;
    }

    public Application getApplication() {
        // Null until LifecycleManager.attachBaseContext sets it.
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }
}
