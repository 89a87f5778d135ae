/*
 * Application subclass that, in attachBaseContext, calls JLibrary.InitEntry with the base context
 * and then creates a LifecycleManager. onCreate, configuration changes and termination are passed
 * to that manager after the superclass call. Android calls attachBaseContext before onCreate, so
 * the manager exists by then.
 */
package com.ixdevel.mwsdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.bun.miitmdid.core.JLibrary;
import com.ixdevel.mwsdk.internal.LifecycleManager;

public class CHApplication extends Application {
    private LifecycleManager lifeMgr;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        JLibrary.InitEntry(base);
        this.lifeMgr = new LifecycleManager(this);
        this.lifeMgr.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.lifeMgr.onCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.lifeMgr.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        this.lifeMgr.onTerminate();
    }
}
