/*
 * Links the Application's start-up to the SDK. attachBaseContext reads the developer config from
 * assets into InternalConfig, derives ChannelInfo from it and hands the Application to CHPlatform.
 * onCreate registers Activity lifecycle callbacks that pass created, resumed and paused on to
 * SdkEventManager's current activity callback. onTerminate removes them again. Android calls
 * attachBaseContext before onCreate, so the config is already in place when Activities start.
 */
package com.ixdevel.mwsdk.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import com.ixdevel.mwsdk.CHPlatform;
import com.ixdevel.mwsdk.ChannelInfo;
import com.ixdevel.mwsdk.internal.biz.InternalConfig;
import com.ixdevel.mwsdk.utils.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * The application's lifecycle manager, created by CHApplication.
 */
public class LifecycleManager {
    private static final String CONFIG_FILE = "ch_developer_config.properties";
    private final Application application;
    /**
     * One kept instance, so onTerminate unregisters the very object onCreate registered. Started,
     * stopped, save-state and destroyed events are ignored.
     */
    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // The adapter is looked up at each event rather than once, so a channel that replaces
            // it through setActivityCallback later still gets the events.
            CHPlatform.getInstance().getSdkEventManager().getActivityCallback().onCreate(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            CHPlatform.getInstance().getSdkEventManager().getActivityCallback().onResume(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            CHPlatform.getInstance().getSdkEventManager().getActivityCallback().onPause(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public LifecycleManager(Application application) {
        this.application = application;
    }

    /**
     * Loads the developer config and checks it; a wrong CH_VERSION throws out of start-up.
     */
    public void attachBaseContext(Context base) {
        // Done first, so CHPlatform.getApplication already returns this Application while the
        // config is read.
        CHPlatform.getInstance().setApplication(application);
        InternalConfig config = InternalConfig.getInstance();
        // May store null when the asset cannot be read.
        config.setSDKParams(load(base));
        // Built from the params just stored, so setSDKParams must come first. ChannelInfoTest
        // shows that null params give an info with app id 0 and no channel name, rather than an
        // exception.
        ChannelInfo info = ChannelInfo.create(config.getSDKParams());
        LogUtil.debugLog(info.toString());
        config.setChannelInfo(info);
    }

    public void onCreate() {
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        LogUtil.debugLog("onConfigurationChanged: " + newConfig);
    }

    public void onTerminate() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }

    // A config that can't be read gives null params.
    private SDKParams load(Context context) {
        // Try-with-resources closes the asset stream even when loading fails. The Reader decodes
        // UTF-8, whereas Properties.load on a raw InputStream would read ISO-8859-1.
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            Properties properties = new Properties();
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            return new SDKParams(properties);
        } catch (IOException e) {
            LogUtil.debugLog("config " + CONFIG_FILE + " not read: " + e);
            return null;
        }
    }
}
