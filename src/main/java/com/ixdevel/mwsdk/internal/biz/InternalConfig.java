/*
 * Process-wide holder. LifecycleManager.attachBaseContext stores the params first and then the
 * ChannelInfo derived from them, so both are null before start-up. The params stay null if the
 * config could not be read. Setting params later replaces what the next CHPlatform.init reads, as
 * failedInitKeepsLoginPending does.
 */
package com.ixdevel.mwsdk.internal.biz;

import com.ixdevel.mwsdk.ChannelInfo;
import com.ixdevel.mwsdk.internal.SDKParams;

/**
 * Holds the developer config and the ChannelInfo read from it at start-up.
 */
public class InternalConfig {
    private static InternalConfig instance;
    private SDKParams sdkParams;
    private ChannelInfo channelInfo;

    public static InternalConfig getInstance() {
        if (instance == null) {
            instance = new InternalConfig();
        }
        return instance;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void setSDKParams(SDKParams sdkParams) {
        this.sdkParams = sdkParams;
    }

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }
}
