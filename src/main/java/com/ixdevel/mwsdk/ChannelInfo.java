/*
 * Holds the middleware and channel settings read from SDKParams, and create is the only way to
 * build one. A null params gives an instance where only version is set and every other field keeps
 * its default. Otherwise CH_VERSION in the config must equal the built-in version or create throws
 * RuntimeException, so a config from another release fails at startup. The getters expose values
 * that never change after create, and toString formats them for logs.
 */
package com.ixdevel.mwsdk;

import android.text.TextUtils;

import com.ixdevel.mwsdk.internal.SDKParams;

public class ChannelInfo {
    //配置文件中的CH_VERSION 须与当前接入版本一致
    private String version = "1002006";
    private int appId;//中间键appid
    private String appKey;//中间键的 appkey
    private String authUrl;//信息验证地址
    private String sdkVersion;//中间键内部逻辑版本号
    private int channelId;//渠道的id编号
    private String channelName;//渠道的名称
    private int mod;
    private String channelApplyId;

    private String batchNumber;//包批次号


    private ChannelInfo() {
    }

    public static ChannelInfo create(SDKParams params) {
        if (params == null)
            return new ChannelInfo();
        ChannelInfo info = new ChannelInfo();
        info.appId = params.getInt("CH_APPID");
        info.appKey = params.getString("CH_APPKEY");
        info.authUrl = params.getString("CH_AUTH_URL");
        // The version is checked before the remaining keys are read, so a mismatch throws without
        // returning a partly filled instance.
        if (!params.getString("CH_VERSION").equals(info.version)) {
            throw new RuntimeException(String.format("请检查assets/ch_developer_config.properties 中的 'CH_VERSION' 是否和当前接入版本一致,当前版本为: %s", info.version));
        }
        info.sdkVersion = params.getString("CH_SDK_LOGIC_VERSION_CODE");
        info.channelId = params.getInt("CH_CHANNEL_ID");
        info.channelName = params.getString("CH_CHANNEL_NAME");
        info.channelApplyId = params.getString("CH_CHANNEL_APPLY_ID");
        info.mod = params.getInt("CH_MOD");
        info.batchNumber = params.getString("CH_BATCH_NUMBER");
        return info;
    }

    /**
     * True when CH_AUTH_URL is set; both null and an empty string count as no auth address.
     */
    public boolean isAutch() {
        return !TextUtils.isEmpty(authUrl);
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public int getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getVersion() {
        return version;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getMod() {
        return mod;
    }

    public String getChannelApplyId() {
        return channelApplyId;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    @Override
    public String toString() {
        return String.format("中间键信息_appId:%s, appKey:%s, version:%s;  渠道sdk信息_channelName:%s, channelId:%s, sdkVersion:%s, channelApplyId:%s, mod:%s",
                appId, appKey, version, channelName, channelId, sdkVersion, channelApplyId, mod);
    }
}
